/*
 * Gson type token that keeps the generic type List of MyOrderPojo for the other-issue section.
 */
package help.orders;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyOrderPojo;

import java.util.List;

public final class OtherOrdersTypeToken extends TypeToken<List<? extends MyOrderPojo>> {
}
