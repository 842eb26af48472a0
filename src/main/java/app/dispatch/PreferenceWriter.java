package app.dispatch;

import com.myapplication.MyApplication;

/**
 * Writes one string into a SharedPreferences file of the app (the "casecover" settings).
 */
public final class PreferenceWriter {
    /**
     * checkMsg is the text of the null check the caller's Kotlin source carried; it is not used.
     */
    public static void writeString(String prefsName, int mode, String checkMsg, String key, String value) {
        MyApplication.getAppContext().getSharedPreferences(prefsName, mode).edit().putString(key, value).apply();
    }
}
