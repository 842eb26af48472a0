/*
 * Click handler that dismisses its dialog; every kind value, whether 0, 1 or any other, ends in
 * the same dismiss call.
 */
package app.cover2;

import android.app.Dialog;
import android.view.View;

import com.myapplication.module.home.NavigationActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = this.dialog;

                // A null dialog makes onClick throw NullPointerException.
                dialog.dismiss();
                return;
            }

            case 1: {
                Dialog dialog = this.dialog;

                dialog.dismiss();

                return;
            }

            default: {
                Dialog dialog = this.dialog;

                dialog.dismiss();
            }
        }

    }

    /**
     * Any int is accepted for kind, and it has no effect on behaviour.
     */
    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
