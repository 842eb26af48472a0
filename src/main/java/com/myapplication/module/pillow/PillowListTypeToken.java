/*
 * A Gson type token for List<? extends Pillow>, which PillowActivity uses to parse the stored
 * pillow listing.
 */
package com.myapplication.module.pillow;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.Pillow;

import java.util.List;

public final class PillowListTypeToken extends TypeToken<List<? extends Pillow>> {
}
