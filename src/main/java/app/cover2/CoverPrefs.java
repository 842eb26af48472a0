/*
 * Key-value storage in the "casecover" SharedPreferences file. The outer class's static methods
 * forward to one shared Companion instance, reachable under three field names, which looks up the
 * preferences through the application context on every call. Writes go through an editor committed
 * with apply. Reads fall back to the caller's default when a key is absent.
 */
package app.cover2;

import android.content.Context;
import android.content.SharedPreferences;

import com.myapplication.MyApplication;

import java.util.Objects;

public final class CoverPrefs {
    public static final Companion Companion = new Companion(null);
    // The same helper under the other names the callers use.
    public static final Companion companion = Companion;
    public static final Companion prefs = Companion;

    /**
     * Declares the three operations that Companion implements and that the outer static methods
     * forward to.
     */
    public abstract static class PrefsHelper {
        public abstract void putString(String key, String value);

        public abstract void putBoolean2(String key, boolean value);

        public abstract String getString2(String key, String defaultValue);
    }

    public static void putBoolean2(String key, boolean value) {
        Companion.putBoolean2(key, value);
    }

    public static String getString2(String key, String defaultValue) {
        return Companion.getString2(key, defaultValue);
    }

    public static void putString(String key, String value) {
        Companion.putString(key, value);
    }

    public static final class Companion extends PrefsHelper {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Alias for getString2, and getBoolean and putBoolean below are aliases of the same kind.
         */
        public final String getString(String key, String defaultValue) {
            return getString2(key, defaultValue);
        }

        public final boolean getBoolean(String key, boolean defaultValue) {
            return getBoolean2(key, defaultValue);
        }

        public final void putBoolean(String key, boolean value) {
            putBoolean2(key, value);
        }

        public final SharedPreferences getPrefs() {
            // The preferences are fetched afresh on each call, but the platform returns one
            // instance per file name, so all callers share a single store.
            SharedPreferences sharedPref = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
            return sharedPref;
        }

        public final void putBoolean2(String key, boolean value) {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putBoolean(key, value);
            // apply updates memory at once and writes to disk in the background, so a read
            // straight after sees the new value.
            edit.apply();
        }

        public final String getString2(String key, String defaultValue) {
            String value = getPrefs().getString(key, defaultValue);
            // This throws NullPointerException only when the key is absent and defaultValue is
            // null.
            Objects.requireNonNull(value);
            return value;
        }

        public final boolean getBoolean2(String key, boolean defaultValue) {
            // Throws ClassCastException if the key holds a value that isn't a boolean.
            return getPrefs().getBoolean(key, defaultValue);
        }

        public final void putString(String key, String value) {
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.putString(key, value);
            edit.apply();
        }
        
    }
}
