package editor;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.myapplication.module.renlania.RenlaNiaActivity;

/**
 * The edit-text dialog of the cover editor was cancelled (back or outside tap): the keyboard it
 * forced open is hidden again.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final RenlaNiaActivity activity;

    public DialogCancelListener(RenlaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }
}
