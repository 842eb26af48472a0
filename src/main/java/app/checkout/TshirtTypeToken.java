/*
 * Gson type token that describes a single TshirtPojo.
 */
package app.checkout;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.TshirtPojo;

public final class TshirtTypeToken extends TypeToken<TshirtPojo> {}
