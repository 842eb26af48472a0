/*
 * Click handler for a two-button dialog. The kind passed at construction chooses whether
 * onNegative or onPositive is called on the optional callback, and the dialog is dismissed in both
 * cases.
 */
package app.cover2;

import android.app.Dialog;
import android.view.View;

import app.cover2.AppUtils.AppHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final AppHelper.DialogCallback callback;
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(AppHelper.DialogCallback dialogCallback, Dialog dialog, int kind) {
        this.kind = kind;
        this.callback = dialogCallback;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        // Kind 0 (the positive button) calls onNegative, and any other kind (the negative button)
        // calls onPositive.
        switch (kind) {
            case 0: {
                AppHelper.DialogCallback dialogCallback = this.callback;
                Dialog dialog = this.dialog;

                // A null callback is allowed, and the dialog is still dismissed.
                if (dialogCallback != null) {
                    dialogCallback.onNegative();
                }
                // Dismissal comes after the callback returns, so the callback runs while the
                // dialog is still showing; the dialog must not be null.
                dialog.dismiss();
                return;
            }

            default: {
                AppHelper.DialogCallback dialogCallback = this.callback;
                Dialog dialog = this.dialog;

                if (dialogCallback != null) {
                    dialogCallback.onPositive();
                }
                dialog.dismiss();
            }
        }

    }
}
