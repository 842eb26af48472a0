/*
 * Runs the full-screen editor for a custom nordevio. It asks for storage read permission, prepares
 * a progress dialog the user can't cancel, shows the mockup and hands taps to
 * NordeVioClickListener objects numbered 0 to 3. Picking goes through pickImage, which opens
 * either a system GET_CONTENT picker or the cropper library's picker. onActivityResult stores the
 * returned URI in selectedImageUri and calls showCropper, which fills the zoomable frame with a
 * gesture crop view bounded by cropRect. progressDialog stays null until onCreate, so the show and
 * dismiss helpers do nothing before then.
 */
package com.myapplication.module.nordevio;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import base.BaseActivity;

import checks.ParamChecks;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.CustomFrameLayout;
import com.theartofdev.edmodo.cropper.CropImage;

import com.yalantis.ucrop.view.GestureCropImageView;


import java.util.List;

import app.nordevio.upload.NordeVioClickListener;
import app.nordevio.upload.NordeVioUploadTask;

/**
 * Screen for building a custom nordevio: the user picks an image, it is shown in a cropper over
 * the mockup, and the add-to-cart button goes on from there.
 */
public final class NordeVioEditorActivity extends BaseActivity {
    /**
     * showCropper copies this rectangle, as floats, into each new crop view's bounds, so whatever
     * it holds at that moment sets the crop area.
     */
    public final Rect cropRect = new Rect();
    public ProgressDialog progressDialog;
    public Uri selectedImageUri;

    /**
     * Static and taking the activity, so code that only holds an activity reference can close the
     * dialog. It dismisses only a created dialog that is showing, so a second call, or a call
     * before onCreate, does nothing.
     */
    public static final void dismissProgressDialog(NordeVioEditorActivity activity) {
        ProgressDialog progressDialog = activity.progressDialog;
        if (progressDialog != null) {
            ParamChecks.checkNotNull(progressDialog);
            if (progressDialog.isShowing()) {
                ProgressDialog progressDialog2 = activity.progressDialog;
                ParamChecks.checkNotNull(progressDialog2);
                progressDialog2.dismiss();
            }
        }
    }

    /**
     * Shows the dialog only if it exists and is not already up, so repeated calls don't reopen it.
     */
    public final void showProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            ParamChecks.checkNotNull(progressDialog);
            if (!progressDialog.isShowing()) {
                ProgressDialog progressDialog2 = this.progressDialog;
                ParamChecks.checkNotNull(progressDialog2);
                progressDialog2.show();
                try {
                    ProgressDialog progressDialog3 = this.progressDialog;
                    ParamChecks.checkNotNull(progressDialog3);
                    Window window = progressDialog3.getWindow();
                    ParamChecks.checkNotNull(window);
                    View decorView = window.getDecorView();
                    ParamChecks.checkNotNullExpressionValue(decorView, "progressDoalog!!.getWindow()!!.getDecorView()");
                    // The full-screen flag keeps the status bar hidden while the dialog is up,
                    // matching the fullscreen activity. A failure here is only logged, and the
                    // dialog stays shown.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Routes results by request code, where -1 is Activity.RESULT_OK: 5433 with a SUCCESS message,
     * 1245 from the GET_CONTENT picker, and 200 resolved through the cropper library.
     */
    public void onActivityResult(int i2, int i3, Intent intent) {
        if (i3 == -1 && i2 == 5433) {
            // String.valueOf turns a missing intent or extra into the text "null", so those cases
            // fail the comparison instead of throwing.
            if (ParamChecks.areEqual(String.valueOf(intent != null ? intent.getStringExtra("MESSAGE") : null), "SUCCESS")) {
                ParamChecks.checkNotNullParameter("IS_LOGGED_IN2", "key");
                SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                // The flag defaults to false, so add-to-cart is replayed by a programmatic click
                // only when a stored login flag is true.
                if (sharedPreferences.getBoolean("IS_LOGGED_IN2", false)) {
                    ((CardView) findViewById(R.id.brnAddToCart)).performClick();
                }
            }
        } else if (i2 == 1245) {
            // A cancelled pick or a null intent keeps the previous image and leaves the cropper
            // untouched.
            if (i3 == -1 && intent != null) {
                this.selectedImageUri = intent.getData();
                showCropper();
            }
        } else if (i2 == 200 && i3 == -1) {
            // The library helper resolves the chosen image URI from this result before the cropper
            // is rebuilt.
            this.selectedImageUri = CropImage.getPickImageResultUri(this, intent);
            showCropper();
        }
        // Every result, handled here or not, still reaches the superclass.
        super.onActivityResult(i2, i3, intent);
    }

    public void onCreate(Bundle savedamodel) {
        super.onCreate(savedamodel);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_nordevio_editor);
        // Permission is asked up front. A refusal only shows a toast, and pickImage asks again
        // before opening any picker.
        Dexter.withActivity(this).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                ParamChecks.checkNotNullParameter(permissions, "permissions");
                ParamChecks.checkNotNullParameter(token, "token");
                // Continuing the request lets the system prompt appear without a custom rationale
                // screen.
                token.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                ParamChecks.checkNotNullParameter(report, "report");
                if (!report.areAllPermissionsGranted()) {
                    Toast.makeText(NordeVioEditorActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                }
            }
        }).check();
        NordeVioEditorActivity nordeVioEditorActivity = this;
        this.progressDialog = new ProgressDialog(nordeVioEditorActivity);
        ProgressDialog progressDialog = this.progressDialog;
        ParamChecks.checkNotNull(progressDialog);
        progressDialog.setMessage("Please Wait..");
        ProgressDialog progressDialog2 = this.progressDialog;
        ParamChecks.checkNotNull(progressDialog2);
        // Style 0 is the spinner. With both cancel options off, the dialog closes only through
        // code such as dismissProgressDialog.
        progressDialog2.setProgressStyle(0);
        ProgressDialog progressDialog3 = this.progressDialog;
        ParamChecks.checkNotNull(progressDialog3);
        progressDialog3.setCancelable(false);
        ProgressDialog progressDialog4 = this.progressDialog;
        ParamChecks.checkNotNull(progressDialog4);
        progressDialog4.setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.ts_editor_lbl)).setText("Customized Nordevio");
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new NordeVioClickListener(this, 0));
        Glide.with(nordeVioEditorActivity).load(Integer.valueOf(R.drawable.nordevio_mockup)).centerCrop().into((ImageView) findViewById(R.id.ivMockup));
        ((TextView) findViewById(R.id.brnSelectImage)).setOnClickListener(new NordeVioClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.llChooseImg)).setOnClickListener(new NordeVioClickListener(this, 2));
        ((ImageView) findViewById(R.id.ivBackground)).post(new NordeVioUploadTask(this, 0));
        ((CardView) findViewById(R.id.brnAddToCart)).setOnClickListener(new NordeVioClickListener(this, 3));
    }

    /**
     * Rebuilds the crop view on every pick. The frame is cleared first so earlier crop views don't
     * pile up, the new view fills the frame with cropRect as bounds, and the chooser prompt is
     * hidden once an image is shown.
     */
    @SuppressLint({"RestrictedApi"})
    public final void showCropper() {
        // Any failure, checked or not, is rethrown unchanged through sneakyThrow rather than
        // wrapped.
        try {
            // A failure while clearing the frame is only logged and does not stop the rebuild.
            try {
                ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).removeAllViews();
                ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).setBackgroundColor(-1);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            GestureCropImageView cropImageView = new GestureCropImageView(this);
            // -1 is MATCH_PARENT in both directions, so the crop view fills the frame.
            cropImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            cropImageView.setCropRect(new RectF(this.cropRect));
            ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).addView(cropImageView);
            Uri uri = this.selectedImageUri;
            // selectedImageUri must already be set; onActivityResult sets it just before each
            // call.
            ParamChecks.checkNotNull(uri);
            cropImageView.setImageUri(uri, Uri.parse(""));
            // With wrapping on, the crop view keeps the image covering the crop bounds after
            // gestures.
            cropImageView.setImageToWrapCropBounds(true);
            // No bounds listener and no frame click handler are kept, so later crop changes and
            // taps on the frame trigger nothing here.
            cropImageView.setCropBoundsChangeListener(null);
            ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).setOnClickListener(null);
            ((LinearLayout) findViewById(R.id.llChooseImg)).setVisibility(View.GONE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks storage read permission each time before opening a picker. On refusal only a toast
     * appears and nothing opens.
     */
    public final void pickImage() {
        Dexter.withActivity(this).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                ParamChecks.checkNotNullParameter(permissions, "permissions");
                ParamChecks.checkNotNullParameter(token, "token");
                token.continuePermissionRequest();
            }

            @Override
            @SuppressLint("IntentReset")
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                ParamChecks.checkNotNullParameter(report, "report");
                if (report.areAllPermissionsGranted()) {
                    // From API 29, a GET_CONTENT intent for any image type goes out with code
                    // 1245. Older versions use the cropper library's picker, whose result
                    // onActivityResult reads with getPickImageResultUri.
                    if (Build.VERSION.SDK_INT >= 29) {
                        try {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction("android.intent.action.GET_CONTENT");
                            NordeVioEditorActivity.this.startActivityForResult(intent, 1245);
                        } catch (Exception e2) {
                            // If no app handles the intent, startActivityForResult throws and the
                            // error is only logged, so the tap shows nothing.
                            e2.printStackTrace();
                        }
                    } else {
                        CropImage.startPickImageActivity(NordeVioEditorActivity.this);
                    }
                } else {
                    Toast.makeText(NordeVioEditorActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                }
            }
        }).check();
    }

    // Rethrows any exception unchanged, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast runs and the original throwable
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
