/*
 * Gson type token that keeps List<? extends MyOrderPojo> after type erasure.
 */
package orders;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyOrderPojo;

import java.util.List;

public final class OrderListTypeToken extends TypeToken<List<? extends MyOrderPojo>> {
  public OrderListTypeToken() { }
}
