package listeners;

import android.view.View;

import com.myapplication.module.renlania.preview.PreviewActivity;

/**
 * Buttons of the design preview: 0 (back arrow) leaves the preview for the editor; 1 (proceed) and
 * 2 (place order) ask to confirm the phone model before the design goes to the cart.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewActivity activity;
    public final int action;

    public PreviewClickListener(PreviewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.finish();
        } else {
            activity.showConfirmationDialog();
        }
    }
}
