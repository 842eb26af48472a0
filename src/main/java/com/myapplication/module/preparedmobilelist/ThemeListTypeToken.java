/*
 * Captures the generic list type at runtime so Gson can deserialize stored theme templates.
 */
package com.myapplication.module.preparedmobilelist;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.ThemeMainPojo;

import java.util.List;

public final class ThemeListTypeToken extends TypeToken<List<? extends ThemeMainPojo>> {
}
