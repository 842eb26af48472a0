// Stands in for uCrop's com.yalantis.ucrop.UCropActivity (com.yalantis:ucrop): crops the image of
// the InputUri extra (shape from the AspectRatioX/Y extras) with a UCropView and, on OK, writes the
// crop to the OutputUri extra's file in the asked format and quality and returns that Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yalantis.ucrop.view.UCropView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final String EXTRA = "com.yalantis.ucrop.";

    private UCropView uCropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uCropView = new UCropView(this);
        float aspectX = intent.getFloatExtra(EXTRA + "AspectRatioX", 0);
        float aspectY = intent.getFloatExtra(EXTRA + "AspectRatioY", 0);
        if (aspectX > 0 && aspectY > 0) {
            uCropView.setTargetAspectRatio(aspectX / aspectY);
        }
        Uri output = intent.getParcelableExtra(EXTRA + "OutputUri");
        uCropView.getCropImageView().setImageUri(intent.getParcelableExtra(EXTRA + "InputUri"), output);
        // An image that cannot be loaded just ends the activity, so the caller gets
        // RESULT_CANCELED; uCrop's activity answers UCrop.RESULT_ERROR with the exception in its
        // Error extra.
        if (uCropView.getCropImageView().getDrawable() == null) {
            finish();
            return;
        }
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> crop(output));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(uCropView, new LinearLayout.LayoutParams(-1, 0, 1));
        layout.addView(ok);
        setContentView(layout);
    }

    private void crop(Uri output) {
        String format = getIntent().getStringExtra(EXTRA + "CompressionFormatName");
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            uCropView.getCropImageView().getCroppedBitmap().compress(
                    format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                    getIntent().getIntExtra(EXTRA + "CompressionQuality", 90), out);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
        } catch (IOException e) {
            // A failed write likewise only logs and ends with RESULT_CANCELED instead of
            // UCrop.RESULT_ERROR.
            Log.e("UCropActivity", "cannot write " + output, e);
        }
        finish();
    }
}
