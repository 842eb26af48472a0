/*
 * Dialog callback whose positive and negative handlers both do nothing.
 */
package help.orders;

import app.cover2.AppUtils;

public final class NoOpCallbackOne implements AppUtils.Companion.DialogCallback {
    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
    }
}
