/*
 * Drives the help screen's three support flows in Robolectric against the backend held by the
 * Backend rule, then reads back what was stored with Orders.supportRequests. The order-related
 * flows first place one order with Orders.placeOne, pick it from the screen's order list and end
 * in a request carrying its OrderID, while the payment flow needs only a phone number. Each flow
 * is guarded on help finishing before the stored rows are read. Native graphics mode is set so the
 * photo flow can write a real PNG with Bitmap.compress.
 */
package com.myapplication.module.help;

import static testsupport.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Orders;

/** Support requests from the help screen, stored by the backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpActivityTest {
    /**
     * The same rule instance is passed to Orders.supportRequests, so the rows read back are the
     * ones this test's screens sent.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Path: the other-issue entry, the third order list, then its only row, which shows the
     * llOtherMain form; submitting stores a request with Query "General", the typed message, the
     * order's ID and the number the order was placed with.
     */
    @Test
    public void anIssueAboutAnOrderIsSentAndStored() throws Exception {
        String orderId = Orders.placeOne("9000000041");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.tvOtherIssue).performClick();
        RecyclerView orders = help.findViewById(R.id.rvHelpAllOrders3);
        // The row click needs the adapter set and exactly one child laid out, the single order
        // placed above, so the test is guarded by until on both first.
        until(() -> orders.getAdapter() != null && orders.getChildCount() == 1);
        orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainCard).performClick();
        assertEquals(View.VISIBLE, help.findViewById(R.id.llOtherMain).getVisibility());
        ((EditText) help.findViewById(R.id.etOtherIssue)).setText("The print is faded");
        help.findViewById(R.id.btnSubmitOther).performClick();
        // The toast and the stored row are checked only once help is finishing after the submit.
        until(help::isFinishing);

        assertEquals("We will get back to you soon !", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> stored = Orders.supportRequests(backend);
        assertEquals(1, stored.size());
        assertEquals("General", stored.get(0).get("Query"));
        assertEquals(orderId, stored.get(0).get("OrderID"));
        assertEquals("The print is faded", stored.get(0).get("Message"));
        assertEquals("9000000041", stored.get(0).get("Phone"));
    }

    /**
     * The delivery-related entry leads to the phone-number form, and its request is stored under
     * Query "Payment".
     */
    @Test
    public void aPaymentCallBackNeedsATenDigitNumber() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.tvDeliveryRelatedQuery).performClick();
        ((EditText) help.findViewById(R.id.etPhoneNumber)).setText("98765");
        help.findViewById(R.id.btnSubmitNumber).performClick();
        assertEquals("Enter Valid Mobile Number !", ShadowToast.getTextOfLatestToast());
        assertFalse(help.isFinishing());

        ((EditText) help.findViewById(R.id.etPhoneNumber)).setText("9876543210");
        help.findViewById(R.id.btnSubmitNumber).performClick();
        until(help::isFinishing);
        assertTrue(help.isFinishing());
        // No order is placed in this test, so only the query and the phone are checked.
        assertEquals("Payment", Orders.supportRequests(backend).get(0).get("Query"));
        assertEquals("9876543210", Orders.supportRequests(backend).get(0).get("Phone"));
    }

    /**
     * The product entry, the second order list and its only row lead to a dialog whose positive
     * button starts a content pick; the picked file then goes through PreviewSupportImage before
     * help stores a "CoverDamaged" request naming the order and an image ending in ".png".
     */
    @Test
    public void aPhotoOfADamagedCoverIsUploadedWithTheOrder() throws Exception {
        String orderId = Orders.placeOne("9000000042");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.tvProductQuery).performClick();
        RecyclerView orders = help.findViewById(R.id.rvHelpAllOrders2);
        until(() -> orders.getAdapter() != null && orders.getChildCount() == 1);
        orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainCard).performClick();
        // The storage permission is granted before the photo card is tapped, so a permission check
        // on the way to the picker finds it held.
        shadowOf(help.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DexterActivity.class).setup().destroy(); // lets a request an earlier screen left open finish
        help.findViewById(R.id.subCard1).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnPositive).performClick();
        // peekNextStartedActivity only looks, so the guard does not consume the intent that
        // getNextStartedActivityForResult takes next.
        until(() -> shadowOf(help).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult pick = shadowOf(help).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // A 40 by 60 ARGB_8888 bitmap is written as PNG into the cache dir, giving the returned
        // URI a real file; PNG ignores the quality of 100.
        File photo = new File(help.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker request with RESULT_OK and the file's URI, as a content picker would;
        // help then starts the preview for result.
        shadowOf(help).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult preview = shadowOf(help).getNextStartedActivityForResult();
        // The preview is built from the very intent help started, so it gets whatever help put
        // into it about the picked image.
        PreviewSupportImage previewScreen = Robolectric.buildActivity(PreviewSupportImage.class, preview.intent).setup().get();
        previewScreen.findViewById(R.id.btnSubmit).performClick();
        // Robolectric does not route one activity's result to another, so the preview's result
        // code and intent are handed back to help by hand.
        shadowOf(help).receiveResult(preview.intent, shadowOf(previewScreen).getResultCode(), shadowOf(previewScreen).getResultIntent());
        until(help::isFinishing);

        Map<String, Object> stored = Orders.supportRequests(backend).get(0);
        assertEquals("CoverDamaged", stored.get("Query"));
        assertEquals(orderId, stored.get("OrderID"));
        // Only the ".png" suffix is checked, not the whole stored name.
        assertTrue(String.valueOf(stored.get("image")).endsWith(".png"));
    }
}
