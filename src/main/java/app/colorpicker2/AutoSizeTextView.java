/*
 * Text view that scales its text uniformly with the default auto-size settings so it fits its
 * bounds, and that can never take focus, whether by keys or by touch.
 */
package app.colorpicker2;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSizeTextView extends AppCompatTextView {
    public AutoSizeTextView(Context context) {
        super(context, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {

            setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
        } else {
            setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }

        this.clearFocus();
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
    }
}
