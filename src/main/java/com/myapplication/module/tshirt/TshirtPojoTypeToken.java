/*
 * Gives Gson the TshirtPojo type for parsing the editor's stored JSON.
 */
package com.myapplication.module.tshirt;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.TshirtPojo;

public final class TshirtPojoTypeToken extends TypeToken<TshirtPojo> {
}
