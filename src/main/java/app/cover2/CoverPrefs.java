package app.cover2;

import android.content.SharedPreferences;

import com.myapplication.MyApplication;

import java.util.Objects;

public final class CoverPrefs {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(s5.a_2 marker) {
        }

        /**
         * Every call looks up the "casecover" file, the same one CoverConfig and the T-shirt
         * listeners use.
         */
        public final SharedPreferences getPrefs() {
            SharedPreferences sharedPref = MyApplication.getAppContext().getSharedPreferences("casecover", 0);
            return sharedPref;
        }

        public final void putBoolean2(String key, boolean value) {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putBoolean(key, value);
            // apply() updates memory at once and writes to disk in the background. A caller that
            // needs the write finished must use commit.
            edit.apply();
        }

        public final String getString2(String key, String defaultValue) {
            String value = getPrefs().getString(key, defaultValue);
            // This throws only when defaultValue is null and the key is absent.
            Objects.requireNonNull(value);
            return value;
        }

        public final boolean getBoolean2(String key, boolean defaultValue) {
            return getPrefs().getBoolean(key, defaultValue);
        }

        public final void putString(String key, String value) {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putString(key, value);
            edit.apply();
        }
        
    }
}
