/*
 * Click handler for the editor screen whose action is fixed by mode: 0 goes back through the
 * back-pressed dispatcher, and every other value opens the image picker.
 */
package app.tshirt;

import android.view.View;

import com.myapplication.module.tshirt.TshirtEditorActivity;

public final class TshirtEditorClickListener implements View.OnClickListener {

  private final int mode;

  private final TshirtEditorActivity activity;

  public TshirtEditorClickListener(TshirtEditorActivity activity, int mode) {
    this.mode = mode;

    this.activity = activity;
  }

  @Override public final void onClick(View view) {
    switch (mode) {
      case 0:
        // Going through the dispatcher lets any registered back callbacks run before the screen
        // closes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        break;
      case 1:
        activity.pickImage();
        break;
      default:
        activity.pickImage();
        break;
    }
  }
}
