package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.myapplication.module.help.PreviewSupportImage;
import com.myapplication.module.renlania.preview.PreviewActivity;

/**
 * Buttons of two previews. The design preview: 0 (back arrow) leaves the preview for the editor; 1
 * (proceed) and 2 (place order) ask to confirm the phone model before the design goes to the cart.
 * The support photo preview: 0 back, 1 submit (returns MESSAGE=DONE to the help or chat screen).
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public PreviewClickListener(PreviewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    public PreviewClickListener(PreviewSupportImage activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof PreviewSupportImage) {
            if (action == 0) {
                ((PreviewSupportImage) activity).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "DONE"));
            activity.finish();
        } else if (action == 0) {
            activity.finish();
        } else {
            ((PreviewActivity) activity).showConfirmationDialog();
        }
    }
}
