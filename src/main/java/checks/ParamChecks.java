/*
 * Static wrappers that forward to Kotlin's Intrinsics, with several names per check. areEqual and
 * isEqual share one check. checkNotNullParameter, checkParameterNotNull, requireNotNullParam,
 * requireParameter and requireValue all run checkNotNullParameter.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks and string joins that Kotlin's compiler emits (kotlin.jvm.internal.Intrinsics), under the names
 * the decompiled callers use.
 */
public final class ParamChecks {
    /**
     * Private, so no instance can be made outside the class.
     */
    private ParamChecks() {
    }

    /**
     * Null-safe equality: two nulls are equal, otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Throws when value is null; otherwise returns with no effect.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNotNullParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireValue(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * The expression text goes into the exception message when value is null.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Both sides go through String.valueOf, so concat(null, 5) gives "null5".
     */
    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
