/*
 * Null-checks the first argument, then compares the third, passed through StringUtils.trim, with
 * the fourth.
 */
package app.background;

import text.StringUtils;
import checks.ParamChecks;

public final class StringMatcher {

    public static boolean trimmedEquals(String responseData, String it, String s, String string) {
        ParamChecks.checkNotNullExpressionValue(responseData, it);
        return ParamChecks.areEqual(StringUtils.trim(s).toString(), string);
    }
}
