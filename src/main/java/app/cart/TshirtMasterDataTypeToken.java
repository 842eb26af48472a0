/*
 * Gson TypeToken capturing TshirtMasterDataRes, used to parse ready-made T-shirt data.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.TshirtMasterDataRes;

public final class TshirtMasterDataTypeToken extends TypeToken<TshirtMasterDataRes> {}
