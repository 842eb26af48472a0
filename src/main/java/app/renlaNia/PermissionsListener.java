/*
 * Handles the result of a Dexter multi-permission request. When every permission is granted it
 * makes sure the fonts folder exists, and when any permission is permanently denied it shows a
 * dialog whose buttons lead to DialogClickListener or cancel. The two checks are independent, so a
 * single report is tested against both.
 */
package app.renlaNia;

import androidx.appcompat.app.AlertDialog;

import app.checkout.DialogClickListener;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.RenlaNiaActivity;

import java.io.File;
import java.util.List;

/**
 * Creates the fonts folder once all permissions are granted, and offers to open the
 * settings when a permission was permanently denied.
 */
public final class PermissionsListener implements MultiplePermissionsListener {

    private final RenlaNiaActivity activity;

    public PermissionsListener(RenlaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            try {
                File file = new File(MyApplication.getFontsPath());
                // mkdirs also creates missing parent folders; an existing folder is left as it is.
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", new DialogClickListener(activity));
            builder.setNegativeButton("Cancel", CancelDialogListener.instance);
            builder.create().show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                   PermissionToken token) {
        // Continues the request without showing an explanation first.
        token.continuePermissionRequest();
    }
}
