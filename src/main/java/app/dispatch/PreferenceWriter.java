package app.dispatch;

import com.myapplication.MyApplication;

/**
 * Stores one string in a preferences file; checkMsg only names the expression that opened it.
 */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static void write(String prefsName, int mode, String checkMsg, String key, String value) {
        MyApplication.getAppContext().getSharedPreferences(prefsName, mode).edit().putString(key, value).apply();
    }
}
