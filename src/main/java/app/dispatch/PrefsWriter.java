package app.dispatch;

import com.myapplication.MyApplication;

/**
 * Stores one string in a preferences file, in the argument order the product screens' callers use:
 * the parameter names and the check message only name what the values are.
 */
public final class PrefsWriter {
    private PrefsWriter() {
    }

    public static void write(String keyName, String keyLabel, String unused, String valueLabel, String prefsName, int mode,
                             String checkMsg, String key, String value) {
        MyApplication.getAppContext().getSharedPreferences(prefsName, mode).edit().putString(key, value).apply();
    }

    public static void writePrefs(String keyName, String keyLabel, String unused, String valueLabel, String prefsName, int mode,
                                  String checkMsg, String key, String value) {
        write(keyName, keyLabel, unused, valueLabel, prefsName, mode, checkMsg, key, value);
    }
}
