/*
 * Reads one string from a named SharedPreferences file through the application context. The Kotlin
 * null checks throw when the file or the result is null, so a missing key with a null defValue
 * throws.
 */
package app.cover.ui;

import android.content.SharedPreferences;

import com.myapplication.MyApplication;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsReader {

    public static String readString(String prefsName, int mode, String checkMsg, String key, String defValue) {
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(prefsName, mode);
        Intrinsics.checkNotNullExpressionValue(prefs, checkMsg);
        String result = prefs.getString(key, defValue);
        Intrinsics.checkNotNull(result);
        return result;
    }
}
