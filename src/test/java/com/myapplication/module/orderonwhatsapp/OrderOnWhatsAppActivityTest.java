/*
 * Robolectric tests for the screen that sends a picture and a typed query to WhatsApp. Choosing a
 * picture starts the cropper for a result, and that result is fed back through receiveResult. The
 * send button then builds an ACTION_SEND intent aimed at the WhatsApp package, with the trimmed
 * query as text and the cropped picture's Uri as stream. An empty query shows a toast and starts
 * nothing.
 */
package com.myapplication.module.orderonwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import com.dprint.customize.mobile.cover.photo.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderOnWhatsAppActivityTest {
    /** The cropper's answer as it arrives from its screen (parcelled across). */
    private static Intent cropped(Uri uri) {
        Parcel parcel = Parcel.obtain();
        // Only the Uri is written, with flags 0, for createFromParcel to read back.
        parcel.writeParcelable(uri, 0);
        // Rewinds to the start; otherwise the read would begin after the written data.
        parcel.setDataPosition(0);
        CropImage.ActivityResult result = CropImage.ActivityResult.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once the result has been read from it.
        parcel.recycle();
        return new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result);
    }

    @Test
    public void aCroppedPictureAndTheQueryGoToWhatsApp() {
        OrderOnWhatsAppActivity activity = Robolectric.buildActivity(OrderOnWhatsAppActivity.class).setup().get();
        activity.findViewById(R.id.btnChoosePic).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);

        Uri picture = Uri.parse("file:///data/cache/cropped1.jpg");
        // Delivered as if the cropper had finished with RESULT_OK. The intent argument matches the
        // recorded start, so its request code is used.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropped(picture));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCoverPic).getVisibility());

        ((EditText) activity.findViewById(R.id.etQuery)).setText("  Redmi Note 9, my photo  ");
        activity.findViewById(R.id.btnSendQuery).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        // Leading and trailing spaces are trimmed from the text.
        assertEquals("Redmi Note 9, my photo", send.getStringExtra(Intent.EXTRA_TEXT));
        // The stream is the same Uri that the crop result carried.
        assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", send.getType());
    }

    @Test
    public void anEmptyQueryIsNotSent() {
        OrderOnWhatsAppActivity activity = Robolectric.buildActivity(OrderOnWhatsAppActivity.class).setup().get();
        activity.findViewById(R.id.btnSendQuery).performClick();
        assertEquals("Please enter your query", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
