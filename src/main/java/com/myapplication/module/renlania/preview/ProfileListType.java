/*
 * Gson type token describing a list of MyProfileRes profiles.
 */
package com.myapplication.module.renlania.preview;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyProfileRes;

import java.util.List;

public final class ProfileListType extends TypeToken<List<? extends MyProfileRes>> {}
