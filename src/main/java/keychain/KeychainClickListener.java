/*
 * The upload path first reads the IS_LOGGED_IN2 flag from the casecover preferences and, when it
 * is unset, opens the login screen instead of uploading. With a login present it needs an image
 * already chosen, then shows progress and starts KeychainEditorTask with id 1 on a new thread,
 * which does the capture, compression and network request.
 */
package keychain;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.myapplication.MyApplication;
import com.myapplication.module.keychain.KeychainEditorActivity;
import com.myapplication.module.login.LoginRegisterNewActivity;

/**
 * One listener type shared by several buttons: actionId 0 goes back (the back-press dispatcher), 1 and 2 open the image
 * picker, and any other value uploads.
 */
public final class KeychainClickListener implements View.OnClickListener {
    public final KeychainEditorActivity editor;
    public final int actionId;

    public KeychainClickListener(KeychainEditorActivity editor, int actionId) {
        this.actionId = actionId;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ComponentActivity editor = this.editor;
                editor.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                KeychainEditorActivity activity1 = this.editor;
                activity1.requestImagePick();
                return;
            case 2:
                KeychainEditorActivity activity2 = this.editor;
                activity2.requestImagePick();
                return;
            default:
                KeychainEditorActivity activity3 = this.editor;
                SharedPreferences settings =
                        MyApplication.getAppContext().getSharedPreferences("casecover",
                                0);
                // A missing IS_LOGGED_IN2 flag counts as logged out; the login screen is started
                // for result with request code 5433.
                if (!settings.getBoolean("IS_LOGGED_IN2", false)) {
                    Intent intentLogin = new Intent(activity3, LoginRegisterNewActivity.class);
                    activity3.startActivityForResult(intentLogin, 5433);
                    return;
                }
                try {
                    // Checked before showProgress, so no progress indicator is shown when no image
                    // was chosen.
                    if (activity3.selectedImageUri == null) {
                        Toast.makeText(activity3, "Please choose image !", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    activity3.showProgress();
                    // Capture and compression run off the UI thread; task 1 then posts task 2 back
                    // through runOnUiThread.
                    new Thread(new KeychainEditorTask(activity3, 1)).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
