/*
 * Gson type token for List<? extends Courier>, used to parse the stored courier list.
 */
package app.chatbot.order;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.Courier;

import java.util.List;

public final class CourierListType extends TypeToken<List<? extends Courier>> {
}
