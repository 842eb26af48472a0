/*
 * Records the chosen size on the editor's T-shirt data. If the user has picked an image, it shows
 * progress and starts TshirtUploadTask in mode 0 on a new thread; if not, it asks for an image.
 */
package app.tshirt;

import android.widget.Toast;

import com.myapplication.module.tshirt.TshirtEditorActivity;
import com.myapplication.pojos.TshirtPojo;

public final class EditorSizeListener implements OnSizeSelectedListener {

  private final TshirtPojo pojo;

  private final TshirtEditorActivity activity;

  public EditorSizeListener(TshirtPojo pojo, TshirtEditorActivity activity) {
    this.pojo = pojo;
    this.activity = activity;
  }

  @Override public void onSizeSelected(String size) {
    pojo.setSize(size);
    TshirtEditorActivity activity = this.activity;
    try {
      if (activity.selectedImageUri == null) {
        Toast.makeText(activity, "Please choose image !", Toast.LENGTH_SHORT).show();
      } else {
        activity.showProgress();
        // Mode 0 compresses the picked image off the UI thread before the upload step runs.
        new Thread(new TshirtUploadTask(activity, pojo, 0)).start();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
