/*
 * Keeps the List element type at runtime so Gson can parse stored cover lists.
 */
package com.myapplication.module.readymadecover;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.ReadymadeCoverPojo;

import java.util.List;

public final class CaseListTypeToken extends TypeToken<List<? extends ReadymadeCoverPojo>> {
}
