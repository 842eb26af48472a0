/*
 * Drives the phone-cover flow through real activities against the Backend rule's local server. A
 * brand is picked on the company list, then a model on the model list, and the model list decides
 * where to go next. Robolectric only records each started intent, so every test builds the next
 * activity itself from the intent that Backend.nextScreen returns. The model screen hands its
 * choice to the readymade screens through the shared "casecover" prefs. The add-to-cart result is
 * checked on the server's side through Shop.serverCart, not on screen.
 */
package products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.companylist.CompanyListingActivity;
import com.myapplication.module.companymodellisting.ModelListingActivity;
import com.myapplication.module.readymadecover.ReadymadeCasesActivity;
import com.myapplication.module.readymadecover.ReadymadeCoverDetailActivity;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.preparedmobilelist.PreparedMobileListActivity;
import com.myapplication.pojos.CartPojo;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import common.SelectableAdapter;
import company.CompanyAdapter;
import testsupport.Backend;

/** Phone covers: brand, model, the model's readymade covers, one of them to the cart. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCoverTest {
    /**
     * A fresh server runs for each test, and backend.url is set before the test and cleared after
     * it.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Opens the company list, checks the server's three brands in their served order, taps the
     * named brand, and returns the model list built from the intent that tap started.
     */
    private static ModelListingActivity brand(String name) throws InterruptedException {
        CompanyListingActivity companies = Robolectric.buildActivity(CompanyListingActivity.class).setup().get();
        RecyclerView grid = companies.findViewById(R.id.rvCategory);
        // The adapter is only set once the server's answer reaches the main looper. waitFor idles
        // the looper for up to 200 rounds of 50 ms and gives null if nothing comes, so the cast
        // and the assert then fail.
        CompanyAdapter adapter = (CompanyAdapter) Backend.waitFor(grid::getAdapter);
        assertEquals(Arrays.asList("Samsung", "Apple", "Xiaomi"), adapter.companies);
        // A name that is not listed gives index -1, which matches no row, so the test fails in the
        // tap instead of clicking some other brand.
        Shop.tapRow(grid, adapter.companies.indexOf(name));
        Intent next = Backend.nextScreen(companies);
        assertEquals(ModelListingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ModelListingActivity.class, next).setup().get();
    }

    /**
     * Unlike brand, this does not wait: the model grid's adapter must already hold its items when
     * it is called.
     */
    private static Intent pick(ModelListingActivity models, String model) throws InterruptedException {
        RecyclerView grid = models.findViewById(R.id.rvCategory);
        Shop.tapRow(grid, ((SelectableAdapter) grid.getAdapter()).items.indexOf(model));
        return Backend.nextScreen(models);
    }

    @Test
    public void aBrandsModelWithReadymadeCoversOpensThem() throws Exception {
        ModelListingActivity models = brand("Samsung");
        ((EditText) models.findViewById(R.id.etSearchBrand)).setText("m 31");
        // The assert follows setText directly, so the search has to narrow the list to the one
        // model as the text changes.
        assertEquals(Arrays.asList("Galaxy M31"), ((SelectableAdapter) ((RecyclerView) models.findViewById(R.id.rvCategory)).getAdapter()).items);
        Intent next = pick(models, "Galaxy M31");
        assertEquals(ReadymadeCasesActivity.class.getName(), next.getComponent().getClassName());
        // The default values are the opposite of the expected ones. With the boolean defaulting to
        // true, a false can only come from a stored value, and an empty default makes the contains
        // check fail if no cases were stored.
        assertEquals("Galaxy M31", Shop.prefs().getString("KEY_SELECTED_COMAPNY_MODEL", ""));
        assertFalse(Shop.prefs().getBoolean("KEY_SELECTED_COMAPNY_MODEL_HAS_ONLY_READYMADE", true));
        assertTrue(Shop.prefs().getString("KEY_READYMADE_CASE", "").contains("\"401\""));
    }

    @Test
    public void aModelPickedOfflineSaysSoAndStopsLoading() throws Exception {
        ModelListingActivity models = brand("Samsung");
        // A null active network makes the app's connectivity check fail. No server call is made,
        // so the toast and the hidden loader are asserted right after the tap, without waiting.
        shadowOf((ConnectivityManager) models.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecyclerView grid = models.findViewById(R.id.rvCategory);
        Shop.tapRow(grid, ((SelectableAdapter) grid.getAdapter()).items.indexOf("Galaxy M31"));
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, models.findViewById(R.id.lottieSearch).getVisibility());
    }

    @Test
    public void aModelWithoutReadymadeCoversOpensTheDesigner() throws Exception {
        // In the server seed, this model has no readymade covers, so the app goes to the list
        // screen instead of the cases screen.
        Intent next = pick(brand("Apple"), "iPhone 12");
        assertEquals(PreparedMobileListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aReadymadeCoverGoesToTheServersCart() throws Exception {
        // Without these prefs the add would go to the login screen (see ProductRulesTest), not to
        // the server.
        Shop.signIn();
        // Stores what the model screen would have written, so the cases screen opens directly. The
        // cover lists two images, separated by a comma.
        Shop.prefs().edit().putString("KEY_SELECTED_COMAPNY_MODEL", "Galaxy M31").putString("KEY_READYMADE_CASE",
                "[{\"id\":\"401\",\"model\":\"Galaxy M31\",\"company\":\"Samsung\",\"type\":\"Silicon\",\"similar\":\"\",\"rating\":\"4.5\","
                        + "\"ratingCount\":\"12\",\"stock\":\"5\",\"price\":\"249\",\"img\":\"m31_silicon_1.png,m31_silicon_2.png\"}]").commit();
        ReadymadeCasesActivity cases = Robolectric.buildActivity(ReadymadeCasesActivity.class).setup().get();
        // The row is kept so that its shown price can be compared with the detail screen's price.
        View row = Shop.row(cases.findViewById(R.id.rvReadymadeCover), 0);
        row.performClick();
        Intent detail = Backend.nextScreen(cases);
        assertEquals(ReadymadeCoverDetailActivity.class.getName(), detail.getComponent().getClassName());
        ReadymadeCoverDetailActivity screen = Robolectric.buildActivity(ReadymadeCoverDetailActivity.class, detail).setup().get();
        assertEquals(screen.getString(R.string.cover_details), ((TextView) screen.findViewById(R.id.tvHeader)).getText().toString());
        assertEquals(((TextView) row.findViewById(R.id.tvOfferPrice)).getText().toString(), ((TextView) screen.findViewById(R.id.tvOfferPrice)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tvDes).getVisibility());
        screen.findViewById(R.id.btnAddToCart).performClick();
        assertEquals(CartActivityNew.class.getName(), Backend.nextScreen(screen).getComponent().getClassName());
        // This is read from the server, so it proves the add was sent and not only that the cart
        // screen opened.
        List<CartPojo> cart = Shop.serverCart();
        assertEquals(1, cart.size());
        assertEquals("MP_COVER", cart.get(0).getItem());
        assertEquals("401", cart.get(0).getProductId());
        // The stored model name is the model "Galaxy M31" followed by " Case".
        assertEquals("Galaxy M31 Case", cart.get(0).getModel());
    }
}
