/*
 * Shows a screen where the user picks and crops a cover picture and sends a query. onCreate hooks
 * the back, choose-picture and send-query views to OrderClickListener instances, which are told
 * apart only by the integer codes 0, 1 and 2. When a crop result arrives with request code 203,
 * onActivityResult stores the cropped Uri in croppedImageUri and displays it in ivCoverPic through
 * Glide.
 */
package com.myapplication.module.orderonwhatsapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import base.BaseActivity;
import app.cover2.SoftKeyboardResizer;
import order.OrderClickListener;

public final class OrderOnWhatsAppActivity extends BaseActivity {
    /**
     * Base value for the listener codes: back gets 0, choose-picture gets DEFAULT_FLAGS + 1 = 1
     * and send-query gets DEFAULT_FLAGS + 2 = 2.
     */
    public static final int DEFAULT_FLAGS = 0;

    public Uri croppedImageUri;

    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        // CODE to crop single image
        if (requestCode == 203) {
            // The crop outcome is read from the "CROP_IMAGE_EXTRA_RESULT" extra and stays null
            // when no Intent came back.
            final CropImageView.CropResult result = data == null ? null
                    : (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");

            if (resultCode == RESULT_OK) {
                // Kept in a public field so the picked image outlives this callback.
                croppedImageUri = result.getUri();

                // Displaying the cropped image to the user
                final ImageView imageView = findViewById(R.id.ivCoverPic);
                // The preview view is made visible before Glide loads into it.
                imageView.setVisibility(View.VISIBLE);
                Glide.with(this).load(croppedImageUri).centerCrop().into(imageView);
            }
        }
        // Every result, including those with other request codes, is still passed to the base
        // class.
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
        setContentView(R.layout.activity_order_on_whats_app);

        // The resizer is built only for the side effects of its constructor, and its reference is
        // never used; a failure there is logged so the screen still opens.
        try
        {
            //noinspection unused
            final SoftKeyboardResizer softKeyboardResize = new SoftKeyboardResizer(this);
        }
        catch(final Exception e) {
            e.printStackTrace();
        }


        //Back click event handling
        findViewById(R.id.ivBack).setOnClickListener(new OrderClickListener(this, DEFAULT_FLAGS));

        // Click listener for user to choose the image
        findViewById(R.id.btnChoosePic).setOnClickListener(
                new OrderClickListener(this, DEFAULT_FLAGS + 1)
        );

        // Handling clicks on the send query button
        findViewById(R.id.btnSendQuery).setOnClickListener(
                new OrderClickListener(this, DEFAULT_FLAGS + 2)
        );
    }
}
