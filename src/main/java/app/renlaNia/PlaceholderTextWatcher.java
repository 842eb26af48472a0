/*
 * Copies text typed in the editor field to the focused sticker. Text exactly equal to the
 * placeholder, trailing space included, is ignored. Any other text has the placeholder string
 * removed before it is set.
 */
package app.renlaNia;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.colorpicker2.StickerTextView;
import checks.ParamChecks;
import com.myapplication.module.renlania.RenlaNiaActivity;
import text.ReplaceUtilsKt;

public final class PlaceholderTextWatcher implements TextWatcher {
    public final RenlaNiaActivity activity;

    public PlaceholderTextWatcher(RenlaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!ParamChecks.areEqual(s == null ? null : s.toString(), "Enter Text Here ")) {
            View view = activity.focusedView;
            // With no focused view, the edit is dropped. A null sequence still reaches setText as
            // null.
            if (view != null) {
                // Passes the typed text to the focused sticker without the placeholder.
                ((StickerTextView) view).setText(s == null ? null : ReplaceUtilsKt.replace(s.toString(), "Enter Text Here ", "", false));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
