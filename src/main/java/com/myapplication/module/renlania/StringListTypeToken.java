/*
 * Gson type token that lets Gson parse JSON into List<? extends String>.
 */
package com.myapplication.module.renlania;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
