package listeners;

import android.content.Intent;
import android.view.View;

import com.myapplication.module.help.PreviewSupportImage;

/**
 * Buttons of the support photo preview: 0 back, 1 submit (returns MESSAGE=DONE to the help screen).
 */
public final class PreviewClickListener implements View.OnClickListener {

    public final PreviewSupportImage activity;
    public final int action;

    public PreviewClickListener(PreviewSupportImage activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        activity.setResult(PreviewSupportImage.RESULT_OK, new Intent().putExtra("MESSAGE", "DONE"));
        activity.finish();
    }
}
