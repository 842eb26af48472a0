/*
 * Sends a tap either to the activity's back dispatcher or to its image picker, chosen by the
 * action fixed at construction.
 */
package pillowui;

import android.view.View;

import com.myapplication.module.pillow.PillowEditorActivity;

/**
 * Buttons of the pillow editor: 0 back, 1 and 2 pick a photo.
 */
public final class EditorClickListener implements View.OnClickListener {

    public final PillowEditorActivity activity;
    public final int action;

    public EditorClickListener(PillowEditorActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Only 0 means back; every other value, not just 1 and 2, opens the picker.
        if (action == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.openImagePicker();
        }
    }
}
