/*
 * Acts on the outcome of a multi-permission request made to save a cover image. If every
 * permission is granted, it writes the bitmap to the file, points the activity's selected image at
 * that path and shows the image frame. Otherwise it shows a toast asking the user to allow the
 * permission.
 */
package com.myapplication.module.renlania;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

import network.ImageFileUtils;

public final class CoverSavePermissionListener
        implements MultiplePermissionsListener {
    public final RenlaNiaActivity activity;
    public final File file;
    public final Bitmap bitmap;

    public CoverSavePermissionListener(File file, Bitmap bitmap, RenlaNiaActivity activity) {
        this.file = file;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing without a rationale lets the system permission dialog appear straight away.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            ImageFileUtils.saveBitmap(this.file, this.bitmap, Boolean.FALSE);
            // The URI is parsed from a bare path, so it has no scheme.
            this.activity.selectedImageUri = Uri.parse(this.file.getAbsolutePath());
            this.activity.showImageFrame(true);
        } else {
            // A single denied permission skips the save entirely.
            Toast.makeText(this.activity, "Please Allow Permission", Toast.LENGTH_SHORT).show();
        }
    }
}
