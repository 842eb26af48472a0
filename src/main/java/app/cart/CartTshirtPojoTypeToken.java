/*
 * Gson TypeToken capturing TshirtPojo, used by CartAdapter's TS_CUST branch.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.TshirtPojo;

public final class CartTshirtPojoTypeToken extends TypeToken<TshirtPojo> {}
