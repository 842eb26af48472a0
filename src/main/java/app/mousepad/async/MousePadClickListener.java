/*
 * Dispatches clicks on the mousepad editor screen by the kind fixed at construction. Kind 0
 * forwards to the activity's back-press dispatcher, and kinds 1 and 2 open the gallery picker. Any
 * other kind starts the order: it reads a login flag from the "casecover" preferences and sends
 * the user to the login screen when the flag is unset. Otherwise, once an image has been chosen,
 * it shows a progress dialog and runs MousePadUploadTask in mode 1 on a new thread.
 */
package app.mousepad.async;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.myapplication.MyApplication;
import com.myapplication.module.login.LoginRegisterNewActivity;
import com.myapplication.module.mousepad.MousePadEditorActivity;

public final class MousePadClickListener implements View.OnClickListener {

    /**
     * Every value other than 0, 1 and 2 falls into the upload branch.
     */
    public final int kind;

    public final MousePadEditorActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ComponentActivity componentActivity = activity;
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1:
                activity.pickImageFromGallery();
                return;
            case 2:
                activity.pickImageFromGallery();
                return;
            default: {
                SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                if (sharedPreferences.getBoolean("IS_LOGGED_IN2", false)) {
                    try {
                        // With no image chosen, the user only sees a toast and no dialog or upload
                        // starts.
                        if (activity.imageUri == null) {
                            Toast.makeText(activity, "Please choose image !", Toast.LENGTH_SHORT).show();
                        } else {
                            activity.showProgressDialog();
                            // Mode 1 compresses the image off the UI thread, and the dialog shown
                            // just above stays up until UploadCallback dismisses it.
                            new Thread(new MousePadUploadTask(activity, 1)).start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Request code 5433 lets the activity recognize the login screen's result when
                    // it returns.
                    activity.startActivityForResult(new Intent(activity, LoginRegisterNewActivity.class), 5433);
                }
                return;
            }
        }
    }

    public MousePadClickListener(MousePadEditorActivity mousePadEditorActivity, int i) {
        this.kind = i;
        this.activity = mousePadEditorActivity;
    }
}
