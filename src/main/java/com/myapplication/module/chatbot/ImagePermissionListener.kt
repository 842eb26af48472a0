/*
 * Receives the result of ChatActivity's storage-permission request and, when every permission is
 * granted, opens an image picker whose result returns to ChatActivity.onActivityResult. On API 29
 * and above it sends a system content request with code 1245; on earlier versions it starts the
 * cropper's chooser, whose result is handled under code 200. A denial only shows a toast.
 */
package com.myapplication.module.chatbot

import android.content.Intent
import android.os.Build
import android.widget.Toast

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.theartofdev.edmodo.cropper.CropImage

class ImagePermissionListener(val activity: ChatActivity) : MultiplePermissionsListener {
    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
        // Proceeds to the system permission dialog without showing a custom rationale.
        token.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            // Android 10+ picks through the system content picker
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    // If no activity can take the intent, the exception is printed and no picker
                    // opens.
                    activity.startActivityForResult(intent, 1245)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                CropImage.startPickImageActivity(activity)
            }
        } else {
            Toast.makeText(activity, "Please Allow Permission", Toast.LENGTH_SHORT).show()
        }
    }
}
