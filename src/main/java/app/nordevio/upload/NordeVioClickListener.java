/*
 * Routes a click in the editor to back navigation, image picking or the upload flow, chosen by the
 * action code fixed at construction. Values 1 and 2 both open the image picker, and any value
 * other than 0, 1 or 2 starts the upload. The upload path first checks a login flag in the
 * "casecover" preferences. It then requires a selected image before it shows a progress dialog and
 * starts NordeVioUploadTask with action 1 on a new thread.
 */
package app.nordevio.upload;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.myapplication.MyApplication;
import com.myapplication.module.login.LoginRegisterNewActivity;
import com.myapplication.module.nordevio.NordeVioEditorActivity;

// One listener class serves several buttons of the editor; action selects which one.
public final class NordeVioClickListener implements View.OnClickListener {
    public final int action;
    public final NordeVioEditorActivity activity;

    public NordeVioClickListener(NordeVioEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                activity.pickImage();
                return;
            case 2:
                activity.pickImage();
                return;
            default:
                {
                    SharedPreferences sharedPreferences =
                            MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    // The flag defaults to false when absent, so a user who never logged in is
                    // sent to the login screen with request code 5433.
                    if (sharedPreferences.getBoolean("IS_LOGGED_IN2", false)) {
                        try {
                            if (activity.selectedImageUri == null) {
                                Toast.makeText(activity, "Please choose image !", Toast.LENGTH_SHORT).show();
                            } else {
                                // NordeVioUploadCallback dismisses this dialog on both a response
                                // and a failure.
                                activity.showProgressDialog();
                                // Action 1 compresses the captured image off the UI thread, then
                                // posts action 2 back to the UI thread to send the request.
                                new Thread(new NordeVioUploadTask(activity, 1)).start();
                            }
                        } catch (Exception e) {
                            // Exceptions are printed and swallowed, so a failed click simply does
                            // nothing more.
                            e.printStackTrace();
                        }
                    } else {
                        activity.startActivityForResult(new Intent(activity, LoginRegisterNewActivity.class), 5433);
                    }
                    return;
                }
        }
    }
}
