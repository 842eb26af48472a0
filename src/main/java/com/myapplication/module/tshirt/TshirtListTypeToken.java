/*
 * Captures the generic List-of-TshirtMasterDataRes type so Gson's fromJson builds typed list
 * elements.
 */
package com.myapplication.module.tshirt;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.TshirtMasterDataRes;

import java.util.List;

public final class TshirtListTypeToken extends TypeToken<List<? extends TshirtMasterDataRes>> {
}
