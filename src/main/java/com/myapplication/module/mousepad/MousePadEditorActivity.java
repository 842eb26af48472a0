/*
 * Lets the user pick a gallery image and frame it in a gesture crop view for a mousepad design.
 * onCreate asks for storage read permission and prepares a non-cancelable progress dialog. It
 * hands the back button, select-image controls and add-to-cart card to MousePadClickListener
 * instances, and posts a MousePadUploadTask to the background image view. Picking goes through
 * pickImageFromGallery, whose result returns to onActivityResult; that stores the image Uri and
 * calls showCropView to rebuild the crop frame. imageUri and cropRect are the state these steps
 * share, and showCropView needs imageUri set first.
 */
package com.myapplication.module.mousepad;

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

import base.BaseActivity;
import checks.ParamChecks;
import app.mousepad.async.MousePadClickListener;
import app.mousepad.async.MousePadUploadTask;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.List;

public final class MousePadEditorActivity extends BaseActivity {
    /**
     * Created in onCreate and null before that, which is why the show and dismiss helpers check it
     * first.
     */
    public ProgressDialog progressDialog;
    /**
     * Source of the crop view's crop area; being final, it can only be filled in place, never
     * replaced.
     */
    public final Rect cropRect = new Rect();
    /**
     * Uri of the chosen image, set in onActivityResult just before showCropView reads it.
     */
    public Uri imageUri;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_pillow_editor);
        // A refusal here only shows a toast; pickImageFromGallery asks again before opening a
        // picker.
        Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {

            @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                ParamChecks.checkNotNullParameter(list, "permissions");
                ParamChecks.checkNotNullParameter(permissionToken, "token");
                // Continuing lets the system permission dialog appear instead of stopping at the
                // rationale step.
                permissionToken.continuePermissionRequest();
            }

            @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                ParamChecks.checkNotNullParameter(multiplePermissionsReport, "report");
                if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                    Toast.makeText(MousePadEditorActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                }
            }
        }).check();
        this.progressDialog = new ProgressDialog(this);
        ProgressDialog progressDialog2 = this.progressDialog;
        ParamChecks.checkNotNull(progressDialog2);
        progressDialog2.setMessage("Please Wait..");
        ProgressDialog progressDialog3 = this.progressDialog;
        ParamChecks.checkNotNull(progressDialog3);
        // Style 0 is ProgressDialog.STYLE_SPINNER, an indeterminate spinner.
        progressDialog3.setProgressStyle(0);
        ProgressDialog progressDialog4 = this.progressDialog;
        ParamChecks.checkNotNull(progressDialog4);
        // Together with the next setting, back presses and outside taps cannot close the dialog;
        // only dismissProgressDialog can.
        progressDialog4.setCancelable(false);
        ProgressDialog progressDialog5 = this.progressDialog;
        ParamChecks.checkNotNull(progressDialog5);
        progressDialog5.setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.ts_editor_lbl)).setText("Customized Mousepad");
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new MousePadClickListener(this, 0));
        // The four listeners share this activity but each carries its own code, 0 to 3, to tell
        // them apart.
        Glide.with(this).load(Integer.valueOf((int) R.drawable.mousepad_mockup_new)).centerCrop().into((ImageView) findViewById(R.id.ivMockup));
        ((TextView) findViewById(R.id.brnSelectImage)).setOnClickListener(new MousePadClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.llChooseImg)).setOnClickListener(new MousePadClickListener(this, 2));
        ((ImageView) findViewById(R.id.ivBackground)).post(new MousePadUploadTask(this, 0));
        ((CardView) findViewById(R.id.brnAddToCart)).setOnClickListener(new MousePadClickListener(this, 3));
    }

    /**
     * Static so it can be called with any instance. It dismisses only a dialog that exists and is
     * showing, so repeated calls or calls before onCreate do nothing.
     */
    public static final void dismissProgressDialog(MousePadEditorActivity mousePadEditorActivity) {
        ProgressDialog progressDialog2 = mousePadEditorActivity.progressDialog;
        if (progressDialog2 != null) {
            ParamChecks.checkNotNull(progressDialog2);
            if (progressDialog2.isShowing()) {
                ProgressDialog progressDialog3 = mousePadEditorActivity.progressDialog;
                ParamChecks.checkNotNull(progressDialog3);
                progressDialog3.dismiss();
            }
        }
    }

    /**
     * Shows the dialog only if it exists and is not already visible. It then sets full-screen on
     * the dialog's own window, which does not take the activity's window flags.
     */
    public final void showProgressDialog() {
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            ParamChecks.checkNotNull(progressDialog2);
            if (!progressDialog2.isShowing()) {
                ProgressDialog progressDialog3 = this.progressDialog;
                ParamChecks.checkNotNull(progressDialog3);
                progressDialog3.show();
                try {
                    ProgressDialog progressDialog4 = this.progressDialog;
                    ParamChecks.checkNotNull(progressDialog4);
                    Window window = progressDialog4.getWindow();
                    ParamChecks.checkNotNull(window);
                    View decorView = window.getDecorView();
                    ParamChecks.checkNotNullValue(decorView, "progressDoalog!!.getWindow()!!.getDecorView()");
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                } catch (Exception e) {
                    // A failure here is only logged, so the dialog stays shown without
                    // full-screen.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On API 29 and up it opens a GET_CONTENT chooser under request code 1245. Below that it uses
     * CropImage's picker, whose result onActivityResult handles under code 200. A refusal shows a
     * toast.
     */
    public final void pickImageFromGallery() {
        Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {

            @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                ParamChecks.checkNotNullParameter(list, "permissions");
                ParamChecks.checkNotNullParameter(permissionToken, "token");
                permissionToken.continuePermissionRequest();
            }

            @SuppressLint({"IntentReset"})
            @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                ParamChecks.checkNotNullParameter(multiplePermissionsReport, "report");
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        try {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction("android.intent.action.GET_CONTENT");
                            MousePadEditorActivity.this.startActivityForResult(intent, 1245);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        CropImage.startPickImageActivity(MousePadEditorActivity.this);
                    }
                } else {
                    Toast.makeText(MousePadEditorActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                }
            }
        }).check();
    }

    /**
     * Rebuilds the crop area from scratch: it clears the frame, adds a fresh GestureCropImageView
     * bounded by cropRect and loads imageUri into it. It then hides the choose-image prompt. Any
     * throwable, including the null check on imageUri, reaches the caller unchanged.
     */
    @SuppressLint({"RestrictedApi"})
    public final void showCropView() {
        try {
            try {
                ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).removeAllViews();
                ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).setBackgroundColor(-1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            GestureCropImageView cropImageView = new GestureCropImageView(this);
            // -1 is MATCH_PARENT, so the view fills the frame in both directions.
            cropImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // RectF copies the values, so later changes to cropRect do not move this view's crop
            // bounds.
            cropImageView.setCropRect(new RectF(this.cropRect));
            ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).addView(cropImageView);
            Uri uri = this.imageUri;
            ParamChecks.checkNotNull(uri);
            cropImageView.setImageUri(uri, Uri.parse(""));
            // Makes the view move the image back so it covers the crop bounds.
            cropImageView.setImageToWrapCropBounds(true);
            cropImageView.setCropBoundsChangeListener(null);
            ((CustomFrameLayout) findViewById(R.id.frameZomableImage)).setOnClickListener(null);
            ((LinearLayout) findViewById(R.id.llChooseImg)).setVisibility(View.GONE);
        } catch (Throwable thrown) {
            // rethrow lets a checked throwable pass through without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // -1 is RESULT_OK. If intent is null, String.valueOf yields "null", which never equals
        // "SUCCESS", so nothing happens.
        if (i2 == -1 && i == 5433) {
            if (ParamChecks.areEqual(String.valueOf(intent == null ? null : intent.getStringExtra("MESSAGE")), "SUCCESS")) {
                ParamChecks.checkNotNullParameter("IS_LOGGED_IN2", "key");
                SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullValue(sharedPreferences, "MyApplication.instance()…ME, Context.MODE_PRIVATE)");
                // When the 5433 result reports success and the flag is set, the add-to-cart click
                // is replayed.
                if (sharedPreferences.getBoolean("IS_LOGGED_IN2", false)) {
                    ((CardView) findViewById(R.id.brnAddToCart)).performClick();
                }
            }
        } else if (i == 1245) {
            // A canceled pick or missing data leaves imageUri and the crop view unchanged.
            if (i2 == -1 && intent != null) {
                this.imageUri = intent.getData();
                showCropView();
            }
        } else if (i == 200 && i2 == -1) {
            // CropImage works out the chosen image's Uri from the returned intent.
            this.imageUri = CropImage.getPickImageResultUri(this, intent);
            showCropView();
        }
        // Called last so every result, handled here or not, also reaches the base class.
        super.onActivityResult(i, i2, intent);
    }

    // Rethrows any throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs. The RuntimeException return
        // type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
