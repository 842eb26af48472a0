/*
 * Gson type token for reading the stored USER_DATA as a list of MyProfileRes.
 */
package com.myapplication.module.dalnetor;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyProfileRes;

import java.util.List;

public final class ProfileListType extends TypeToken<List<? extends MyProfileRes>> {
}
