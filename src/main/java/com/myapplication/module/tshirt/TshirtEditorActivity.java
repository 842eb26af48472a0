/*
 * Lets the user place a chosen picture on a T-shirt mockup and add it to the cart. The T-shirt
 * comes from JSON stored under KEY_TSHIRT_EDITOR_POJO, and the same parsed object drives both the
 * mockup image and the add-to-cart listener. Picking an image goes through pickImage, which checks
 * storage permission and starts either the system picker or CropImage's picker. onActivityResult
 * stores the chosen URI, and setupCropView puts it in a gesture crop view bounded by cropRect.
 * showProgress and dismissProgress share the non-cancelable progressDialog built in onCreate.
 */
package com.myapplication.module.tshirt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.background.ViewUpdateTask;
import app.cover.ui.PrefsReader;
import com.yalantis.ucrop.view.GestureCropImageView;
import app.tshirt.TshirtEditorClickListener;
import accessories.ActionClickListener;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.CustomFrameLayout;
import com.myapplication.pojos.TshirtPojo;
import com.theartofdev.edmodo.cropper.CropImage;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.util.List;

public final class TshirtEditorActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_EDITOR;

    /**
     * Built in onCreate and never replaced. showProgress and dismissProgress do nothing until it
     * is set.
     */
    public ProgressDialog progressDialog;
    /**
     * Set only in onActivityResult, right before setupCropView reads it.
     */
    public Uri selectedImageUri;
    /**
     * These are the crop bounds given to each new crop view. setupCropView copies them into a
     * RectF, so later changes to this Rect do not move a crop view that already exists.
     */
    public final Rect cropRect = new Rect();

    /**
     * Static, so other classes can close the dialog given only the activity. The null and
     * isShowing checks make extra calls harmless.
     */
    public static final void dismissProgress(TshirtEditorActivity activity) {
        if (activity.progressDialog != null) {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows the dialog only if it exists and is not already up, so repeated calls do not re-apply
     * the fullscreen flag.
     */
    public final void showProgress() {
        if (this.progressDialog != null) {
            if (!this.progressDialog.isShowing()) {
                this.progressDialog.show();

                try {
                    final ProgressDialog dialog = this.progressDialog;
                    final Window progressWindow = dialog.getWindow();
                    final View decorView = progressWindow.getDecorView();
                    // getWindow() may return null, so errors are caught and logged.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK. A SUCCESS message with the logged-in flag set replays the add-to-cart
        // tap, so the user does not have to press it again.
        if (resultCode == -1 && requestCode == 5433) {
            // String.valueOf turns a missing extra into the text "null", which never equals
            // SUCCESS.
            final String message = String.valueOf(data == null ? null : data.getStringExtra("MESSAGE"));
            if ("SUCCESS".equals(message)) {
                final SharedPreferences preferences = MyApplication.getAppContext()
                                                                   .getSharedPreferences("casecover", Context.MODE_PRIVATE);
                if (preferences.getBoolean("IS_LOGGED_IN2", false)) {
                    ((CardView) findViewById(R.id.brnAddToCart)).performClick();
                }
            }
        } else if (requestCode == 1245) {
            if (resultCode == -1 && data != null) {
                this.selectedImageUri = data.getData();
                setupCropView();
            }
        } else if (requestCode == 200 && resultCode == -1) {
            this.selectedImageUri = CropImage.getPickImageResultUri(this, data);
            setupCropView();
        }

        // super runs after every branch, including request codes that match none of them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_tshirt_editor);

        // Permission is asked once on open. A refusal only shows a toast, and pickImage asks again
        // before picking.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions,
                            PermissionToken token
                    ) {
                        // Continuing the request lets the system prompt appear again after a
                        // rationale case.
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (!report.areAllPermissionsGranted()) {
                            Toast.makeText(TshirtEditorActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).check();

        // Not shown here. Because it is non-cancelable, neither the back button nor a tap outside
        // can dismiss it; only dismissProgress can.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        ((ImageView) findViewById(R.id.ivBack))
                .setOnClickListener(new TshirtEditorClickListener(this, 0));

        // The TypeToken gives Gson the target type for the stored T-shirt JSON.
        final Type tshirtType = new TshirtPojoTypeToken().getType();
        final Gson gson = new Gson();
        final String tshirtJson = PrefsReader.readString("casecover", Context.MODE_PRIVATE,
                "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_TSHIRT_EDITOR_POJO", "");
        final TshirtPojo tshirtPojo = (TshirtPojo) gson.fromJson(tshirtJson, tshirtType);

        com.bumptech.glide.Glide.with(this)
                .load(tshirtPojo.getMockUp())
                .into((ImageView) findViewById(R.id.ivMockup));

        ((TextView) findViewById(R.id.brnSelectImage))
                .setOnClickListener(new TshirtEditorClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.llChooseImg))
                .setOnClickListener(new TshirtEditorClickListener(this, 2));

        ((ImageView) findViewById(R.id.ivBackground)).post(new ViewUpdateTask(this));

        ((CardView) findViewById(R.id.brnAddToCart))
                .setOnClickListener(new ActionClickListener(this, tshirtPojo));
    }

    /**
     * Replaces any earlier crop view with a new one for selectedImageUri, so picking again starts
     * from a fresh view.
     */
    @SuppressLint("RestrictedApi")
    public final void setupCropView() {
        try {
            // A failure while clearing the frame is logged, and the new crop view is still added.
            try {
                ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).removeAllViews();
                ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).setBackgroundColor(Color.WHITE);
            } catch (final Exception e) {
                e.printStackTrace();
            }

            final GestureCropImageView cropView = new GestureCropImageView(this);
            cropView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            // The crop bounds come from cropRect as it stands at this call.
            cropView.setCropRect(new RectF(this.cropRect));
            ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).addView(cropView);

            final Uri uri = this.selectedImageUri;
            cropView.setImageUri(uri, Uri.parse(""));

            // Keeps the image covering the crop bounds after the user's gestures.
            cropView.setImageToWrapCropBounds(true);
            // Clearing the frame's click listener and hiding llChooseImg stop taps on the placed
            // image from acting as a chooser.
            cropView.setCropBoundsChangeListener(null);
            ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).setOnClickListener(null);
            ((LinearLayout) findViewById(R.id.llChooseImg)).setVisibility(View.GONE);
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Checks storage permission again on each call, since it may have been refused or revoked
     * after onCreate.
     */
    public final void pickImage() {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionRationaleShouldBeShown(
                                    List<PermissionRequest> permissions,
                                    PermissionToken token
                            ) {
                                token.continuePermissionRequest();
                            }

                            @Override
                            @SuppressLint("IntentReset")
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    // Q is API 29. From there on, the system picker is used with
                                    // request code 1245. Older versions go through CropImage.startPickImageActivity.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        // If no app handles ACTION_GET_CONTENT, the exception is
                                        // logged and nothing opens.
                                        try {
                                            final Intent intent = new Intent();
                                            intent.setType("image/*");
                                            intent.setAction(Intent.ACTION_GET_CONTENT);
                                            TshirtEditorActivity.this.startActivityForResult(intent, 1245);
                                        } catch (final Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Its result arrives in onActivityResult under request
                                        // code 200.
                                        CropImage.startPickImageActivity(TshirtEditorActivity.this);
                                    }
                                } else {
                                    // A refusal only shows a toast, and no picker starts.
                                    Toast.makeText(TshirtEditorActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                ).check();
    }

    static {
        REQUEST_CODE_EDITOR = 0;
    }
}
