/*
 * Gson type token that keeps List<? extends Courier> after type erasure.
 */
package orders;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.Courier;

import java.util.List;

public final class CourierListTypeToken extends TypeToken<List<? extends Courier>> {
  public CourierListTypeToken() { }
}
