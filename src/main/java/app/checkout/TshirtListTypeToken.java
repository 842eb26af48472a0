/*
 * Gson type token for a single TshirtPojo, used to parse cart tsData.
 */
package app.checkout;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.TshirtPojo;

public final class TshirtListTypeToken extends TypeToken<TshirtPojo> {
}
