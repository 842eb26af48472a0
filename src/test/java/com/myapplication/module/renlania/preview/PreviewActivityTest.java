/*
 * Drives the preview screen under Robolectric against the Backend rule's test server. The @Before
 * step writes a red JPEG capture to the cache directory and stores its path and a model name in
 * the "casecover" preferences, as the editor would. The confirm helper opens the screen, waits for
 * both images, taps place order and then the dialog's positive button. Each test sets the login
 * state in the same preferences, before or after confirming. It then checks where the screen goes
 * next, what the server's cart holds, and what the user is told when the upload is refused.
 */
package com.myapplication.module.renlania.preview;

import static testsupport.Backend.nextScreen;
import static testsupport.Backend.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.login.LoginRegisterNewActivity;
import com.myapplication.pojos.CartPojo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Orders;

/** The design preview: confirming the model sends the cover with both images to that number's cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {
    /**
     * The rule supplies the server the screen talks to; its server.url() is also where the first
     * test reads the uploaded images back.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Same preferences file the activity reads; the capture path, model, login flag, user data and
     * cart items are all written here before the screen is built.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE);

    /**
     * Written in editorSaved; the first test compares the uploaded original against this file byte
     * for byte.
     */
    private File capture;

    /** What the editor leaves behind: the compressed capture and the chosen model. */
    @Before
    public void editorSaved() throws Exception {
        // The capture is a 60 by 80 red bitmap, and confirm asserts the shown design is 60 wide,
        // so the two sizes must stay in step.
        capture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "capture.jpg");
        try (FileOutputStream out = new FileOutputStream(capture)) {
            Bitmap design = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            design.eraseColor(Color.RED);
            // JPEG at quality 80 is lossy, so the original is compared to the file's bytes rather
            // than to the bitmap, and the preview's colour is checked within a margin.
            design.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // commit writes synchronously, so both values are in place before any test builds the
        // activity.
        prefs.edit().putString("KEY_COMPRESSED_FILE_PATH", capture.getPath())
                .putString("KEY_SELECTED_COMAPNY_MODEL", "Galaxy M31").commit();
    }

    /**
     * Shared by all three tests. It returns right after the confirmation click without waiting for
     * any upload, and each test then checks what the click led to.
     */
    private static PreviewActivity confirm() throws InterruptedException {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        // The saved design over the model's mockup.
        ImageView design = preview.findViewById(R.id.frameRawPhoto), mockup = preview.findViewById(R.id.ivCover);
        // Both drawables are waited for rather than checked right after setup; the 60 checked next
        // is the capture's width, which shows the design is the saved file.
        until(() -> design.getDrawable() != null && mockup.getDrawable() != null);
        assertEquals(60, design.getDrawable().getIntrinsicWidth());
        assertTrue(mockup.getDrawable() != null);
        // Placing the order opens a confirmation dialog; its positive button is what leads to the
        // upload or the login.
        preview.findViewById(R.id.btnPlaceOrders).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPositive).performClick();
        return preview;
    }

    @Test
    public void confirmingTheModelPutsTheCoverInThatNumbersCart() throws Exception {
        // A non-empty KEY_CART_ITEMS lets the test show it is cleared to "" once the cart opens;
        // the Number in USER_DATA is the key the server cart is read under.
        prefs.edit().putBoolean("IS_LOGGED_IN2", true).putString("KEY_CART_ITEMS", "[{}]")
                .putString("USER_DATA", "[{\"Name\":\"Asha\",\"Number\":\"9000000001\"}]").commit();
        PreviewActivity preview = confirm();

        // On success the next screen is the cart and the preview is finishing.
        Intent next = nextScreen(preview);
        assertEquals(CartActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(preview.isFinishing());
        assertEquals("", prefs.getString("KEY_CART_ITEMS", null));

        // Reads the server's cart for the number in USER_DATA; exactly one item means one cover
        // per confirmation.
        List<CartPojo> items = Orders.cart("9000000001");
        assertEquals(1, items.size());
        CartPojo cover = items.get(0);
        assertEquals("MobileCover", cover.getItem());
        assertEquals("Galaxy M31", cover.getModel());
        assertEquals("Asha", cover.getName());
        assertEquals(1, cover.getQuantity());
        // The stored photo goes up as the original; the preview is the snapshot of the design, red through the mockup's print window.
        try (InputStream original = new URL(backend.server.url() + "WebServices/MobileApp/OriginalImages/" + cover.getOriginalImage()).openStream()) {
            // Byte for byte: the uploaded original must be the capture file itself, not a
            // re-encoded copy.
            assertArrayEquals(Files.readAllBytes(capture.toPath()), original.readAllBytes());
        }
        try (InputStream snapshot = new URL(backend.server.url() + "WebServices/MobileApp/PreviewImages/" + cover.getPreviewImage()).openStream()) {
            Bitmap shot = BitmapFactory.decodeStream(snapshot);
            // Centre pixel of the snapshot, with a margin for JPEG noise: a pixel like 0xfff01010
            // passes (red 240, green and blue 16), but a mockup colour at the centre fails. The
            // hex string is the failure message.
            int pixel = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        }
    }

    @Test
    public void withoutALoginTheConfirmationOpensTheLoginAndUploadsAfterIt() throws Exception {
        // IS_LOGGED_IN2 is never set here, so confirming starts the login for a result instead of
        // uploading.
        PreviewActivity preview = confirm();
        ShadowActivity.IntentForResult login = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(LoginRegisterNewActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(5433, login.requestCode);

        // The login state is written before the result is delivered, so the upload after it finds
        // a logged-in user with a number.
        prefs.edit().putBoolean("IS_LOGGED_IN2", true)
                .putString("USER_DATA", "[{\"Name\":\"Asha\",\"Number\":\"9000000002\"}]").commit();
        // receiveResult delivers RESULT_OK with MESSAGE "SUCCESS" to the activity's
        // onActivityResult for the request started above.
        shadowOf(preview).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "SUCCESS"));
        Intent next = nextScreen(preview);
        // filterEquals compares action, data, type, component and categories but not extras, so it
        // recognises the login intent itself.
        if (login.intent.filterEquals(next)) {
            next = nextScreen(preview); // the login's start may still be listed among the started screens
        }
        assertEquals(CartActivityNew.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void whenTheServerRefusesTheCoverItSaysSoAndStays() throws Exception {
        // Without a model the server refuses the cover (any answer but its upload message is a failure).
        prefs.edit().putBoolean("IS_LOGGED_IN2", true).putString("KEY_SELECTED_COMAPNY_MODEL", "")
                .putString("USER_DATA", "[{\"Name\":\"Asha\",\"Number\":\"9000000001\"}]").commit();
        PreviewActivity preview = confirm();
        // Refused: there is no next screen, a toast explains, the progress dialog is dismissed and
        // the activity stays open. progressDialog is read as a field, so it must stay visible to
        // this package.
        assertNull(nextScreen(preview));
        assertEquals("Something went wrong ! Try Again !", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.progressDialog.isShowing());
        assertFalse(preview.isFinishing());
    }
}
