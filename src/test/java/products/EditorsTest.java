/*
 * Runs each photo editor end to end against the Backend rule's server. Each test signs in and
 * builds an editor, directly, from its list screen or from the home tile. It feeds the editor a
 * picked photo through onActivityResult and taps add to cart. addToCart then checks that the cart
 * screen opens and the server's cart holds one item with both images. showsThePhoto downloads the
 * preview and checks its centre is red. The T-shirt test goes through a size dialog instead of
 * addToCart, then checks the preview the same way.
 */
package products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.home.NavigationActivity;
import com.myapplication.module.keychain.KeychainEditorActivity;
import com.myapplication.module.mousepad.MousePadEditorActivity;
import com.myapplication.module.nordevio.NordeVioEditorActivity;
import com.myapplication.module.pillow.PillowActivity;
import com.myapplication.module.pillow.PillowEditorActivity;
import com.myapplication.module.tshirt.TshirtCategoryActivity;
import com.myapplication.module.tshirt.TshirtEditorActivity;
import com.myapplication.pojos.CartPojo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

/** The editors: a picked photo, add to cart, the photo and the design reach the server's cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {
    @Rule
    public Backend backend = new Backend();

    /** The user allowed the editors' photo permission (Dexter asks for it on start). */
    @Before
    public void allowPhotos() {
        // Granted on the application's shadow before each test builds an editor.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** What the gallery hands back: a result carrying the Uri of a photo on the device. */
    private static Intent picked(Activity activity) throws Exception {
        // A 300 by 400 solid red PNG in the activity's files directory. PNG is lossless, so the
        // quality value has no effect and the photo itself carries no colour loss.
        File photo = new File(activity.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only the data Uri is set, as a gallery result carries it; every test passes this with
        // request code 1245 and RESULT_OK.
        return new Intent().setData(Uri.fromFile(photo));
    }

    /**
     * Once the mockup is there, taps add to cart; the cart screen opens and the server's cart holds the one item with both
     * images, and the preview (a capture of the editor) shows the photo's red through the mockup's print window.
     */
    private static CartPojo addToCart(Activity editor) throws Exception {
        // waitFor returns the mockup drawable once it is set; assertNotNull fails the test if it
        // never appears.
        assertNotNull(Backend.waitFor(((ImageView) editor.findViewById(R.id.ivMockup))::getDrawable));
        editor.findViewById(R.id.brnAddToCart).performClick();
        assertEquals(CartActivityNew.class.getName(), Backend.nextScreen(editor).getComponent().getClassName());
        List<CartPojo> cart = Shop.serverCart();
        assertEquals(1, cart.size());
        // Only that the original's file name is non-empty is checked here; the preview's content
        // is checked in showsThePhoto.
        assertFalse(cart.get(0).getOriginalImage().isEmpty());
        showsThePhoto(cart.get(0));
        return cart.get(0);
    }

    /** The item's uploaded preview (a capture of the editor) shows the photo's red through the mockup's print window. */
    private static void showsThePhoto(CartPojo item) throws Exception {
        assertFalse(item.getPreviewImage().isEmpty());
        // The download URL is CipherClient.getDomain() followed by the PreviewImages path and the
        // item's file name.
        try (InputStream in = new URL(CipherClient.getDomain() + "WebServices/MobileApp/PreviewImages/" + item.getPreviewImage()).openStream()) {
            Bitmap preview = BitmapFactory.decodeStream(in);
            // Centre pixel with a margin: red above 200, green and blue below 60. A photo showing
            // through the print window passes, while a mockup or blank centre fails; the hex
            // colour is the failure message.
            int pixel = preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2);
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        }
    }

    @Test
    public void mousePad() throws Exception {
        Shop.signIn();
        MousePadEditorActivity editor = Robolectric.buildActivity(MousePadEditorActivity.class).setup().get();
        // The editor's own onActivityResult is called directly with the picked photo, so no real
        // gallery is opened.
        editor.onActivityResult(1245, Activity.RESULT_OK, picked(editor));
        CartPojo item = addToCart(editor);
        assertEquals("CUSTOM_mousepad", item.getItem());
        assertEquals("Customized Mousepad", item.getModel());
    }

    @Test
    public void pillowFromTheList() throws Exception {
        Shop.signIn();
        Shop.prefs().edit().putString("KEY_PILLOW_LISTING", "[{\"name\":\"Square Pillow\",\"price\":\"349\",\"points\":\"0,0,400,400\","
                + "\"catImg\":\"c.png\",\"mockupUrl\":\"pillow_square.png\"}]").commit();
        PillowActivity pillows = Robolectric.buildActivity(PillowActivity.class).setup().get();
        // Tapping row 0 starts the editor; the test builds it from that intent, so the chosen
        // pillow's data reaches the editor only through it.
        Shop.tapRow(pillows.findViewById(R.id.rvList), 0);
        Intent next = Backend.nextScreen(pillows);
        assertEquals(PillowEditorActivity.class.getName(), next.getComponent().getClassName());
        PillowEditorActivity editor = Robolectric.buildActivity(PillowEditorActivity.class, next).setup().get();
        editor.onActivityResult(1245, Activity.RESULT_OK, picked(editor));
        CartPojo item = addToCart(editor);
        assertEquals("Pillow", item.getItem());
        assertEquals("Square Pillow", item.getModel());
        // The list entry's price travels into the cart item inside tsData.
        assertTrue(item.getTsData().contains("\"price\":\"349\""));
    }

    @Test
    public void nordeVio() throws Exception {
        Shop.signIn();
        NordeVioEditorActivity editor = Robolectric.buildActivity(NordeVioEditorActivity.class).setup().get();
        editor.onActivityResult(1245, Activity.RESULT_OK, picked(editor));
        CartPojo item = addToCart(editor);
        assertEquals("CUSTOM_Nordevio", item.getItem());
        assertEquals("Customized Nordevio", item.getModel());
    }

    @Test
    public void keychain() throws Exception {
        Shop.signIn();
        // The keychain editor takes its item as JSON in the "keychainData" extra; its name becomes
        // the cart model.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeychainEditorActivity.class).putExtra("keychainData",
                "{\"name\":\"Round Keychain\",\"price\":\"99\",\"points\":\"0,0,200,200\",\"catImg\":\"c.png\",\"mockupUrl\":\"keychain_round.png\"}");
        KeychainEditorActivity editor = Robolectric.buildActivity(KeychainEditorActivity.class, intent).setup().get();
        editor.onActivityResult(1245, Activity.RESULT_OK, picked(editor));
        CartPojo item = addToCart(editor);
        assertEquals("Keychain_CUST", item.getItem());
        assertEquals("Round Keychain", item.getModel());
    }

    @Test
    public void tshirtFromTheHomeTileInTheChosenSize() throws Exception {
        Shop.signIn();
        // What the splash stores from the server's config.
        Shop.prefs().edit().putString("KEY_HOME_LISTING", "[{\"name\":\"CUSTOM_Tshirt\",\"url\":\"\"}]").putString("KEY_HOME_STORY", "[]")
                .putString("KEY_HOME_LISTING_SPAN_COUNT", "2").putString("KEY_TSHIRT_COLLAR_PRICE", "499").commit();
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Row 0 is the only tile, CUSTOM_Tshirt, which opens the T-shirt category screen.
        Shop.tapRow(home.findViewById(R.id.rvViewHomeButtons), 0);
        Intent next = Backend.nextScreen(home);
        assertEquals(TshirtCategoryActivity.class.getName(), next.getComponent().getClassName());
        TshirtCategoryActivity categories = Robolectric.buildActivity(TshirtCategoryActivity.class, next).setup().get();
        categories.findViewById(R.id.btnCustomize).performClick();
        // The customize dialog's collar button picks the collar variant, which shows as "Collar"
        // in the cart model.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCollar).performClick();
        next = Backend.nextScreen(categories);
        assertEquals(TshirtEditorActivity.class.getName(), next.getComponent().getClassName());
        TshirtEditorActivity editor = Robolectric.buildActivity(TshirtEditorActivity.class, next).setup().get();
        editor.onActivityResult(1245, Activity.RESULT_OK, picked(editor));
        // For the T-shirt, add to cart opens a size dialog first; row 3 is M, as the model and
        // TSSize checks show, and the positive button confirms it.
        editor.findViewById(R.id.brnAddToCart).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        Shop.row(sizes.findViewById(R.id.rvTshirtSize), 3).findViewById(R.id.tvSize).performClick();
        sizes.findViewById(R.id.btnPositive).performClick();
        assertEquals(CartActivityNew.class.getName(), Backend.nextScreen(editor).getComponent().getClassName());
        List<CartPojo> cart = Shop.serverCart();
        assertEquals(1, cart.size());
        assertEquals("TS_CUST", cart.get(0).getItem());
        assertEquals("Customized Collar White Tshirt (Size : M)", cart.get(0).getModel());
        assertEquals("M", cart.get(0).getTSSize());
        // The size dialog rules out addToCart here, so the preview is checked directly.
        showsThePhoto(cart.get(0));
    }
}
