package app.dispatch;

/**
 * The same string write as PreferenceWriter in the argument order of the other inlined helper: key and
 * value with their parameter names, then the file, its mode, the check text, and key and value again.
 */
public final class PrefsWriter {
    public static void write(String key, String keyName, String value, String valueName, String prefsName, int mode,
                             String checkMsg, String key2, String value2) {
        PreferenceWriter.writeString(prefsName, mode, checkMsg, key2, value2);
    }
}
