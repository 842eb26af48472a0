// Stands in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageActivity: picks an
// image with the system picker, lets the user place the crop rectangle, and on OK writes the
// cropped image to a cache file whose Uri it returns in CropImage.ActivityResult.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropImageView = new CropImageView(this);
        cropImageView.setAspectRatio(getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0),
                getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> crop());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(cropImageView, new LinearLayout.LayoutParams(-1, 0, 1));
        layout.addView(ok);
        setContentView(layout);
        // Any source Uri in the intent is ignored and the picker always opens on first creation;
        // the library's activity crops a source passed in CROP_IMAGE_EXTRA_SOURCE and opens the
        // picker only when none is given.
        if (savedInstanceState == null) {
            CropImage.startPickImageActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            return;
        }
        Uri uri = CropImage.getPickImageResultUri(this, data);
        try {
            if (resultCode == RESULT_OK && uri != null) {
                cropImageView.setImageUri(uri);
                return;
            }
        } catch (IOException e) {
            Log.e("CropImageActivity", "cannot load " + uri, e);
        }
        finish();
    }

    private void crop() {
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                    new CropImage.ActivityResult(Uri.fromFile(file))));
        } catch (IOException e) {
            Log.e("CropImageActivity", "cannot write the crop", e);
        }
        finish();
    }
}
