package app.renlaNia;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * Closes the dialog without any further action when the user picks Cancel.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public void onClick(@NonNull DialogInterface dialog, int id) {
        // Cancels the dialog rather than dismissing it, so any cancel listener on the dialog also
        // runs.
        dialog.cancel();
    }
}
