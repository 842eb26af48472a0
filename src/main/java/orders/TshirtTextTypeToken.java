/*
 * Gson type token for TshirtPojo, whose type OrderListAdapter obtains in the T-shirt name branch.
 */
package orders;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.TshirtPojo;

public final class TshirtTextTypeToken extends TypeToken<TshirtPojo> {
  public TshirtTextTypeToken() { }
}
