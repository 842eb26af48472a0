/*
 * A second Gson type token for the same List<? extends String> type.
 */
package com.myapplication.module.renlania;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeTokenAlt
        extends TypeToken<List<? extends String>> {
}
