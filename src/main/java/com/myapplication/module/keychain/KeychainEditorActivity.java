/*
 * Lets the user place a photo on a keychain mockup and add the result to the cart. onCreate parses
 * the keychain from the intent, loads its mockup, hands the clicks to KeychainClickListener kinds
 * 0 to 3, and posts KeychainEditorTask 0 to measure the photo area into rootRect. A picked photo
 * comes back to onActivityResult under request 1245 or 200; it is stored in selectedImageUri and
 * shown by showCropView, whose crop bounds come from rootRect. When a login comes back as 5433,
 * the add-to-cart button's click runs again.
 */
package com.myapplication.module.keychain;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.myapplication.module.renlania.CustomFrameLayout;
import com.myapplication.pojos.PillowKeychainPojo;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.List;

import base.BaseActivity;
import keychain.KeychainClickListener;
import keychain.KeychainEditorTask;
import net.idik.lib.cipher.so.CipherClient;

/**
 * Editor of a custom keychain (extra "keychainData"): the user's photo is placed and cropped on
 * the keychain's mockup, then added to the cart as Keychain_CUST (KeychainClickListener 3).
 */
public final class KeychainEditorActivity extends BaseActivity {
    public static final int ZERO = 0;
    public ProgressDialog progressDialog;
    /** The visible frame of the photo area, read by KeychainEditorTask 0; it bounds the crop. */
    public final Rect rootRect = new Rect();
    public Uri selectedImageUri;
    public PillowKeychainPojo keychainData;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pillow_editor);
        // The extra must hold the JSON of a PillowKeychainPojo, because its name and mockup file
        // are read right below.
        keychainData = new Gson().fromJson(getIntent().getStringExtra("keychainData"), PillowKeychainPojo.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        // With both cancel paths off, back presses and outside taps leave the dialog up; only
        // dismissProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.ts_editor_lbl)).setText(keychainData.getName());
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new KeychainClickListener(this, 0));
        // The mockup address is the common domain, then "DataUploadAdmin/Keychain/", then the
        // keychain's mockup file name.
        Glide.with(this).load(CipherClient.getDomainCommon() + "DataUploadAdmin/Keychain/" + keychainData.getMockupUrl())
                .centerCrop().into((ImageView) findViewById(R.id.ivMockup));
        ((TextView) findViewById(R.id.brnSelectImage)).setOnClickListener(new KeychainClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.llChooseImg)).setOnClickListener(new KeychainClickListener(this, 2));
        ((ImageView) findViewById(R.id.ivBackground)).post(new KeychainEditorTask(this, 0));
        ((CardView) findViewById(R.id.brnAddToCart)).setOnClickListener(new KeychainClickListener(this, 3));
    }

    /**
     * Static so code that holds only the activity can close the dialog; the isShowing check makes
     * a second call do nothing.
     */
    public static void dismissProgress(KeychainEditorActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Guarded by isShowing so repeated calls never stack the dialog or show it twice.
     */
    public final void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Storage permission, then the picker: GET_CONTENT (1245) from API 29, else the cropper's (200). */
    public final void requestImagePick() {
        // READ_EXTERNAL_STORAGE is requested every time, and the picker opens only from
        // onPermissionsChecked.
        Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // The request goes on without showing the user any rationale screen first.
                permissionToken.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // If any permission is refused, the user gets a toast and no picker opens.
                if (!report.areAllPermissionsGranted()) {
                    Toast.makeText(KeychainEditorActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                } else if (Build.VERSION.SDK_INT >= 29) {
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1245);
                } else {
                    // Below API 29 the cropper library's picker is used, and its result arrives
                    // under request 200.
                    CropImage.startPickImageActivity(KeychainEditorActivity.this);
                }
            }
        }).check();
    }

    /** Puts the chosen photo in a crop view over the photo area and hides the chooser. */
    public final void showCropView() {
        CustomFrameLayout frame = findViewById(R.id.frameZomableImage);
        // Clearing the frame first means a second pick replaces the earlier crop view instead of
        // stacking a new one on it.
        frame.removeAllViews();
        GestureCropImageView cropView = new GestureCropImageView(this);
        cropView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The crop rectangle is copied from rootRect, so it depends on KeychainEditorTask 0 having
        // filled rootRect already.
        cropView.setCropRect(new RectF(rootRect));
        frame.addView(cropView);
        cropView.setImageUri(selectedImageUri, Uri.parse(""));
        // Makes the image always cover the crop bounds, so the area holds no empty gaps.
        cropView.setImageToWrapCropBounds(true);
        // The frame stops answering clicks once a photo is placed, so the crop view's gestures are
        // not cut short by a click.
        frame.setOnClickListener(null);
        findViewById(R.id.llChooseImg).setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 5433 is the login. The add to cart is repeated only when the result says
        // "SUCCESS" and the "casecover" preferences mark the user as logged in.
        if (resultCode == RESULT_OK && requestCode == 5433) {
            // Back from the login: repeat the add to cart once logged in.
            if ("SUCCESS".equals(data == null ? null : data.getStringExtra("MESSAGE"))
                    && getSharedPreferences("casecover", Context.MODE_PRIVATE).getBoolean("IS_LOGGED_IN2", false)) {
                // Runs KeychainClickListener 3 again, just as if the user had tapped the button.
                findViewById(R.id.brnAddToCart).performClick();
            }
        } else if (requestCode == 1245 && resultCode == RESULT_OK && data != null) {
            // The GET_CONTENT result carries the image Uri directly in its data.
            selectedImageUri = data.getData();
            showCropView();
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // The cropper's helper pulls the Uri from its picker result, which can be a gallery
            // pick or a camera shot.
            selectedImageUri = CropImage.getPickImageResultUri(this, data);
            showCropView();
        }
        // super is called after the activity's own handling, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
