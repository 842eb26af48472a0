/*
 * A Gson type token for a single Pillow, used by PillowEditorActivity to parse the stored editor
 * object.
 */
package com.myapplication.module.pillow;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.Pillow;

public final class PillowTypeToken extends TypeToken<Pillow> {
}
