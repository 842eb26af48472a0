/*
 * Gson type token for TshirtPojo, used by OrderListAdapter to parse a row image's TsData.
 */
package orders;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.TshirtPojo;

public final class TshirtImageTypeToken extends TypeToken<TshirtPojo> {
  public TshirtImageTypeToken() { }
}
