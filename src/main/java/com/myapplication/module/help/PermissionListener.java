/*
 * Dexter listener that opens the image picker for HelpActivity once every requested permission is
 * granted, and shows a toast otherwise. The picker's result comes back to
 * HelpActivity.onActivityResult.
 */
package com.myapplication.module.help;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.List;

import checks.ParamChecks;

public final class PermissionListener implements MultiplePermissionsListener {


    public final HelpActivity activity;

    public PermissionListener(final HelpActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        ParamChecks.checkNotNullParameter(permissions, "permissions");
        ParamChecks.checkNotNullParameter(token, "token");
        // Continues the request straight away, so the system prompt appears again with no
        // explanation screen first.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        ParamChecks.checkNotNullParameter(report, "report");
        // Every permission must be granted; a single denial, permanent or not, leads to the toast.
        if (report.areAllPermissionsGranted()) {
            CropImage.startPickImageActivity(activity);
        } else {
            Toast.makeText(activity, "Please Allow Permission", Toast.LENGTH_SHORT).show();
        }

    }


}
