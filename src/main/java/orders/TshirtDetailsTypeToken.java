/*
 * Gson type token for TshirtPojo, used by ItemPreviewClickListener to parse TsData.
 */
package orders;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.TshirtPojo;

public final class TshirtDetailsTypeToken extends TypeToken<TshirtPojo> {
  public TshirtDetailsTypeToken() { }
}
