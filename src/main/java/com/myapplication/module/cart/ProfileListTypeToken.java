/*
 * Gson type token for a list of MyProfileRes, used when parsing stored user data.
 */
package com.myapplication.module.cart;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyProfileRes;

import java.util.List;

public final class ProfileListTypeToken extends TypeToken<List<? extends MyProfileRes>> {
}
