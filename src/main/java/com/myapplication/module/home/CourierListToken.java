/*
 * Captures the generic type List<? extends Courier> so Gson can deserialize such lists.
 */
package com.myapplication.module.home;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.Courier;

import java.util.List;

public final class CourierListToken extends TypeToken<List<? extends Courier>> {
}
