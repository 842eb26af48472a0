/*
 * Checks the rules the product screens enforce, each against a fresh local server. Some screens
 * are opened directly from prefs or a hand-built intent, without walking through the lists first.
 * The rules covered are login before adding to the cart, stock, the readymade-only flag, variation
 * choice, the photo check and server failures. Backend.down points the app at a closed port to
 * simulate an unreachable server. Where a result comes from the server, the test waits through
 * Backend; checks done inside a click handler are asserted at once.
 */
package products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.accessories.AccessoriesActivity;
import com.myapplication.module.accessories.AccessoriesDetailActivity;
import com.myapplication.module.accessories.MultipleAccessoriesActivity;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.login.LoginRegisterNewActivity;
import com.myapplication.module.mousepad.MousePadEditorActivity;
import com.myapplication.module.readymadecover.ReadymadeCasesActivity;
import com.myapplication.module.readymadecover.ReadymadeCoverDetailActivity;
import com.myapplication.module.tshirt.TshirtCategoryActivity;
import com.myapplication.pojos.CartPojo;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import accessories.AccessoriesAdapter;
import testsupport.Backend;

/** The rules the product screens rest on: login first, stock, the readymade-only flag, variations, errors. */
@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest {
    /**
     * Each test gets its own server, and backend.url is reset after the test even if down() was
     * called.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * A cover JSON template: the first %s is the id and the second %s is the stock count.
     */
    private static final String COVER = "{\"id\":\"%s\",\"model\":\"Galaxy S10\",\"company\":\"Samsung\",\"type\":\"Hard Case\","
            + "\"similar\":\"\",\"rating\":\"4.1\",\"ratingCount\":\"7\",\"stock\":\"%s\",\"price\":\"299\",\"img\":\"s10_hard_1.png\"}";

    /**
     * Builds the detail intent by hand for cover 402 with stock 2, so no cases list is needed.
     */
    private static Intent coverDetail() {
        return new Intent(RuntimeEnvironment.getApplication(), ReadymadeCoverDetailActivity.class)
                .putExtra("CoverDetailPojo", String.format(COVER, "402", "2"));
    }

    @Test
    public void aReadymadeOnlyModelHidesTheDesignerAndAnOutOfStockCoverDoesNotOpen() throws Exception {
        // Two covers: 410 is out of stock (stock "0") in row 0, and 402 has stock "2" in row 1.
        // The readymade-only flag is true.
        Shop.prefs().edit().putString("KEY_SELECTED_COMAPNY_MODEL", "Galaxy S10").putBoolean("KEY_SELECTED_COMAPNY_MODEL_HAS_ONLY_READYMADE", true)
                .putString("KEY_READYMADE_CASE", "[" + String.format(COVER, "410", "0") + "," + String.format(COVER, "402", "2") + "]").commit();
        ReadymadeCasesActivity cases = Robolectric.buildActivity(ReadymadeCasesActivity.class).setup().get();
        // The readymade-only flag hides the button that leads to the designer.
        assertEquals(View.GONE, cases.findViewById(R.id.ivGotoCustumized).getVisibility());
        assertEquals("Galaxy S10", ((TextView) cases.findViewById(R.id.tvModelName)).getText().toString());
        Shop.tapRow(cases.findViewById(R.id.rvReadymadeCover), 0);
        // The out-of-stock row starts nothing. The check runs in the click itself, so there is no
        // waiting.
        assertNull(shadowOf(cases).getNextStartedActivity());
        Shop.tapRow(cases.findViewById(R.id.rvReadymadeCover), 1);
        assertTrue(shadowOf(cases).getNextStartedActivity().getStringExtra("CoverDetailPojo").contains("\"402\""));
    }

    @Test
    public void addingToTheCartSignedOutAsksForTheLoginAndGoesOnAfterIt() throws Exception {
        // No signIn here, so the add must first ask for the login.
        ReadymadeCoverDetailActivity detail = Robolectric.buildActivity(ReadymadeCoverDetailActivity.class, coverDetail()).setup().get();
        detail.findViewById(R.id.btnAddToCart).performClick();
        assertEquals(LoginRegisterNewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        // The login screen is started for a result with this request code, and that code is needed
        // to deliver the result below.
        assertEquals(5433, login.requestCode);
        // The user is signed in before the result is delivered, so that the add goes on as a
        // signed-in user.
        Shop.signIn();
        // This is the answer the login screen gives on success.
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "SUCCESS"));
        assertEquals(CartActivityNew.class.getName(), Backend.nextScreen(detail).getComponent().getClassName());
        assertEquals(1, Shop.serverCart().size());
    }

    @Test
    public void withTheServerDownTheAddSaysSoAndStays() throws Exception {
        // down() points backend.url at a port that was opened and then closed, so the connection
        // fails. The sign-in only writes prefs, so it still works.
        backend.down();
        Shop.signIn();
        ReadymadeCoverDetailActivity detail = Robolectric.buildActivity(ReadymadeCoverDetailActivity.class, coverDetail()).setup().get();
        detail.findViewById(R.id.btnAddToCart).performClick();
        // The toast only comes after the failed call returns to the main looper, hence waitFor.
        assertEquals("Something went wrong ! Try Again !", Backend.waitFor(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void withTheServerDownTheTshirtCategoriesSaySoAndClose() throws Exception {
        backend.down();
        // The categories load during setup, so the failure shows without any tap.
        TshirtCategoryActivity categories = Robolectric.buildActivity(TshirtCategoryActivity.class).setup().get();
        assertEquals("Please try again !!", Backend.waitFor(ShadowToast::getTextOfLatestToast));
        // On this failure the screen finishes itself.
        assertTrue(categories.isFinishing());
    }

    @Test
    public void anEditorWithoutAPhotoSendsNothing() throws Exception {
        Shop.signIn();
        MousePadEditorActivity editor = Robolectric.buildActivity(MousePadEditorActivity.class).setup().get();
        // The editor's button id is "brnAddToCart", spelled exactly as in the layout.
        editor.findViewById(R.id.brnAddToCart).performClick();
        assertEquals("Please choose image !", ShadowToast.getTextOfLatestToast());
        // The server's cart is empty for the signed-in number, so nothing was sent.
        assertTrue(Shop.serverCart().isEmpty());
    }

    @Test
    public void aStorysGroupedItemsOpenOneByOneHighestRankFirst() throws Exception {
        // Clears the banner key and stores a story whose q holds two terms, "earphone,earbuds".
        Shop.prefs().edit().putString("KEY_SELECTED_ACCESSORIES_HOME_BANNER", "")
                .putString("KEY_SELECTED_ACCESSORIES_HOME_STORY", "{\"name\":\"Audio\",\"type\":\"accessories\",\"q\":\"earphone,earbuds\"}").commit();
        AccessoriesActivity story = Robolectric.buildActivity(AccessoriesActivity.class).setup().get();
        assertEquals("Audio", ((TextView) story.findViewById(R.id.tvCategoryName)).getText().toString());
        RecyclerView grid = story.findViewById(R.id.rvAccessories);
        // waitFor only waits for the adapter to exist. The one row is the group holding both
        // terms' items.
        assertEquals(1, Backend.waitFor(grid::getAdapter).getItemCount());
        Shop.tapRow(grid, 0);
        Intent group = Backend.nextScreen(story);
        assertEquals(MultipleAccessoriesActivity.class.getName(), group.getComponent().getClassName());

        MultipleAccessoriesActivity items = Robolectric.buildActivity(MultipleAccessoriesActivity.class, group).setup().get();
        RecyclerView list = items.findViewById(R.id.rvAccessories);
        AccessoriesAdapter adapter = (AccessoriesAdapter) list.getAdapter();
        // The grouped screen lists the two items in this order, taken from the server seed.
        assertEquals(Arrays.asList("Wired Earphones", "Wireless Earbuds"), Arrays.asList(adapter.items.get(0).getName(), adapter.items.get(1).getName()));
        Shop.tapRow(list, 1);
        // No wait: the tap starts the detail screen directly from the loaded list.
        Intent detail = shadowOf(items).getNextStartedActivity();
        assertEquals(AccessoriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("accessoriesPojo").contains("\"id\":\"612\""));
    }

    @Test
    public void anItemWithVariationsAsksForOneAndSendsIt() throws Exception {
        Shop.signIn();
        // "Silver,Black" gives two options, Silver at index 0 and Black at index 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccessoriesDetailActivity.class).putExtra("accessoriesPojo",
                "{\"id\":\"601\",\"name\":\"Metal Keychain\",\"isMultiple\":\"false\",\"detailImages\":\"kc_601_1.png\",\"price\":\"299\","
                        + "\"offerprice\":\"149\",\"extrashipping\":\"0\",\"rating\":\"4.3\",\"ratingCount\":\"21\",\"variation\":\"Silver,Black\"}");
        AccessoriesDetailActivity detail = Robolectric.buildActivity(AccessoriesDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.btnBuyNow).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals("Select Option", ((TextView) options.findViewById(R.id.tvTitle)).getText().toString());
        // Confirming with no option chosen only shows a toast, and the dialog stays open.
        options.findViewById(R.id.btnPositive).performClick();
        assertEquals("Please Select Option !", ShadowToast.getTextOfLatestToast());
        // Row 1 is "Black", the second value in the variation string.
        Shop.row(options.findViewById(R.id.rvTshirtSize), 1).findViewById(R.id.tvSize).performClick();
        options.findViewById(R.id.btnPositive).performClick();
        assertEquals(CartActivityNew.class.getName(), Backend.nextScreen(detail).getComponent().getClassName());
        List<CartPojo> cart = Shop.serverCart();
        // The chosen variation reaches the server inside the item's marketplace data.
        assertTrue(cart.get(0).getMarketPlaceData().contains("\"selectedVariation\":\"Black\""));
    }
}
