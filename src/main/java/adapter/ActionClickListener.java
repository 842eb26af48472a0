/*
 * Handles taps on the model list's header controls, one listener per action code. Each tap looks
 * up the activity's views afresh and switches which of header, search icon and search box are
 * visible.
 */
package adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.companymodellisting.ModelListingActivity;

import app.background.ViewUpdateTask;

/**
 * Buttons of the model list: 0 and 2 back, 1 clear and close the search, 3 open the search with
 * the keyboard.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final ModelListingActivity activity;
    public final int action;

    public ActionClickListener(ModelListingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 1:
                ((EditText) activity.findViewById(R.id.etSearchBrand)).setText("");
                activity.findViewById(R.id.ivCloseSearch).setVisibility(View.GONE);
                return;
            case 3:
                ((ImageView) activity.findViewById(R.id.ivSearch)).setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.tvHeader)).setVisibility(View.GONE);
                ((FrameLayout) activity.findViewById(R.id.frameSearch)).setVisibility(View.VISIBLE);
                // The field is focused first, then ViewUpdateTask is posted to it, so the task
                // runs on the UI thread after these visibility changes have been applied.
                activity.findViewById(R.id.etSearchBrand).requestFocus();
                activity.findViewById(R.id.etSearchBrand).post(new ViewUpdateTask(activity));
                return;
            // Any other code, including 0 and 2, goes through the back dispatcher, so registered
            // back callbacks get the chance to handle it before the default back behaviour.
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
