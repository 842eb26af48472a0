/*
 * Fetches a string resource by id and passes it, with the given label, to
 * ParamChecks.checkNotNullExpressionValue before returning it.
 */
package app.util.resources;

import android.content.Context;

import checks.ParamChecks;

public final class ResourceStrings {
    public static String getString(Context context2, int i, String str) {
        String string = context2.getResources().getString(i);
        ParamChecks.checkNotNullExpressionValue(string, str);
        return string;
    }
}
