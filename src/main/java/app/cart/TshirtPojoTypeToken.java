/*
 * Gson TypeToken subclass capturing the TshirtPojo type for JSON deserialization.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.TshirtPojo;

public final class TshirtPojoTypeToken extends TypeToken<TshirtPojo> {}
