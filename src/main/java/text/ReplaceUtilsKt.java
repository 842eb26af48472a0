package text;

import kotlin.text.StringsKt;

/** Kotlin's replace (kotlin.text.StringsKt) as the decompiled callers name them; `mask` marks defaulted arguments. */
public final class ReplaceUtilsKt {
    private ReplaceUtilsKt() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
