/*
 * Lets the user place a picked photo on a pillow mockup and add it to the cart. onCreate parses
 * the Pillow stored under "KEY_PILLOW_EDITOR_POJO" and sets the title, the mockup image and the
 * click listeners. openImagePicker chooses one of two pickers by Android version, and
 * onActivityResult routes each result into imageUri and then setupCropView. setupCropView rebuilds
 * the zoomable crop view from imageUri and cropRect. A separate request code, 5433, re-triggers
 * the add-to-cart click after a successful login result.
 */
package com.myapplication.module.pillow;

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

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.CustomFrameLayout;
import com.myapplication.pojos.Pillow;
import com.theartofdev.edmodo.cropper.CropImage;

import base.BaseActivity;
import accessories.ActionClickListener;
import com.yalantis.ucrop.view.GestureCropImageView;
import pillowui.EditorClickListener;
import app.cover.ui.PrefsReader;
import app.background.ViewUpdateTask;

import java.lang.reflect.Type;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

public final class PillowEditorActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Created in onCreate; the show and dismiss helpers below check it for null, so calling them
     * before onCreate does nothing.
     */
    public ProgressDialog progressDialog;


    /**
     * setupCropView copies this Rect into a new RectF, so changing it afterwards does not move a
     * crop view that already exists.
     */
    public final Rect cropRect = new Rect();
    /**
     * Set by both picker branches of onActivityResult and read by setupCropView right after.
     */
    public Uri imageUri;

    /**
     * The dialog is dismissed only when it exists and is showing, so a repeated call is a no-op.
     */
    public static final void dismissProgressDialog(
            final PillowEditorActivity mInstance
    ) {
        if ((mInstance.progressDialog != null) && mInstance.progressDialog.isShowing()) {
            mInstance.progressDialog.dismiss();
        }
    }

    /**
     * The dialog is shown only when it exists and is hidden, so a repeated call does not stack it.
     */
    public final void showProgressDialog() {
        if ((progressDialog != null) && !progressDialog.isShowing()) {
            progressDialog.show();
            try {
                // The dialog's window is forced to full screen to match the activity; a failure
                // here is only logged.
                progressDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        // Request 5433 counts only when the result Intent carries MESSAGE "SUCCESS".
        if ((resultCode == RESULT_OK) && (requestCode == 5433)) {
            // String.valueOf turns a missing Intent or extra into "null", so the comparison fails
            // instead of throwing.
            if (String.valueOf(data == null ? null : data.getStringExtra(
                    "MESSAGE"
            )).equals("SUCCESS")) {
                final SharedPreferences sharedPreferences =
                        MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                // When the stored login flag is true, add-to-cart is clicked on the user's behalf,
                // so the interrupted action resumes.
                if (sharedPreferences.getBoolean("IS_LOGGED_IN2", false)) {
                    findViewById(R.id.brnAddToCart).performClick();
                }
            }
        }
        else if (((resultCode == RESULT_OK) && (requestCode == 1245)) && (data != null)) {
            imageUri = data.getData();
            setupCropView();
        }
        else if ((resultCode == RESULT_OK) && (requestCode == 200)) {
            imageUri = CropImage.getPickImageResultUri(this, data);
            setupCropView();
        }
        // The base class still receives every result, whichever branch ran.
        super.onActivityResult(
                requestCode,
                resultCode,
                data
        );
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_pillow_editor);

        // Checking for storage permission
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(
                    final List<PermissionRequest> permissions,
                    final PermissionToken token
            ) {
                // Continuing the request at once shows the system dialog without a custom
                // rationale.
                token.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(final MultiplePermissionsReport report) {
                if (!report.areAllPermissionsGranted())
                    Toast.makeText(PillowEditorActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
            }
        }).check();

        // Creating progress dialog and setting properties
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through
        // dismissProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Getting the editor specific object using SharedPreference
        final Type jsonPillowTypeToken = new com.myapplication.module.pillow.PillowTypeToken().getType();
        final String pillowObjectJson = PrefsReader.readString("casecover", Context.MODE_PRIVATE,
                "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_PILLOW_EDITOR_POJO", "");
        // The same Pillow instance drives the title, the mockup URL and the add-to-cart listener
        // below.
        final Pillow pillow = new Gson().fromJson(pillowObjectJson, jsonPillowTypeToken);

        // Setting up title of the activity
        ((TextView) findViewById(R.id.ts_editor_lbl)).setText(
                ("" + pillow.getName()));

        // Back click event handler
        findViewById(R.id.ivBack).setOnClickListener(new EditorClickListener(this, DEFAULT_FLAGS));
        // Loading the pillow mockup
        Glide.with(this).load(
                CipherClient.getDomainCommon() + "DataUploadAdmin/Pillow/" + pillow.getMockupUrl()
        ).centerCrop().into((ImageView) findViewById(R.id.ivMockup));

        // Click listeners to select an image
        ((TextView) findViewById(R.id.brnSelectImage)).setOnClickListener(new EditorClickListener(this, DEFAULT_FLAGS + 1));
        ((LinearLayout) findViewById(R.id.llChooseImg)).setOnClickListener(new EditorClickListener(this, DEFAULT_FLAGS + 2));
        ((ImageView) findViewById(R.id.ivBackground)).post(new ViewUpdateTask(this));

        // Click listener to add the current mockup to the user cart
        ((CardView) findViewById(R.id.brnAddToCart)).setOnClickListener(new ActionClickListener(this, pillow));
    }

    /**
     * Runs after every successful pick, so each new image replaces the previous crop view; a
     * failure while clearing the frame is only logged, and the new view is still added.
     */
    @SuppressLint("RestrictedApi")
    public final void setupCropView() {
        try {
            ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).removeAllViews();
            ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).setBackgroundColor(Color.WHITE);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        // Creating the crop view and loading the picked image into it
        final GestureCropImageView cropView = new GestureCropImageView(this);
        // The crop view fills the whole frame.
        cropView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        cropView.setCropRect(new RectF(cropRect));
        ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).addView((View) cropView);
        cropView.setImageUri(imageUri, Uri.parse(""));
        // Keeping the image wrapped around the crop bounds
        cropView.setImageToWrapCropBounds(true);
        // Setting listener
        cropView.setCropBoundsChangeListener(null);

        ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).setOnClickListener(null);
        // The choose-image prompt is hidden once an image is shown.
        findViewById(R.id.llChooseImg).setVisibility(View.GONE);
    }

    public final void openImagePicker() {
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(
                    final List<PermissionRequest> permissions,
                    final PermissionToken token
            ) {
                token.continuePermissionRequest();
            }

            @SuppressLint("IntentReset")
            @Override
            public void onPermissionsChecked(final MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Picking the image from storage
                        try {
                            final Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);

                            // If nothing can handle the intent, the exception is logged and no
                            // picker opens.
                            startActivityForResult(
                                    intent,
                                    1245
                            );
                        }
                        catch(final Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        // Opening image picker
                        CropImage.startPickImageActivity(PillowEditorActivity.this);
                    }
                }
                else
                    Toast.makeText(PillowEditorActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
            }
        }).check();
    }
}
