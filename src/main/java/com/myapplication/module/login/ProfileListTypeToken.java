/*
 * Captures the list-of-profile-records type at runtime so Gson can build typed elements.
 */
package com.myapplication.module.login;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyProfileRes;

import java.util.List;

public final class ProfileListTypeToken extends TypeToken<List<? extends MyProfileRes>> {
}
