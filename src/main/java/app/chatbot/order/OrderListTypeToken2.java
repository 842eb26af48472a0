/*
 * Gson type token capturing List<? extends MyOrderPojo>, keeping the generic list type at runtime.
 */
package app.chatbot.order;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyOrderPojo;

import java.util.List;

public final class OrderListTypeToken2 extends TypeToken<List<? extends MyOrderPojo>> {
}
