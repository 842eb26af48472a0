/*
 * Drives the accessories screen with the home's Keychain banner chosen, against the Backend rule's
 * server. openKeychainTile writes the banner, an empty story and one custom keychain to
 * preferences, then builds the screen. The first test expects the custom keychain in row 0,
 * opening the keychain editor, and a server item in row 1, opening its detail page. That page's
 * add to cart puts one item in the server's cart. With the server down, the loading view hides and
 * no adapter is set.
 */
package products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.accessories.AccessoriesActivity;
import com.myapplication.module.accessories.AccessoriesDetailActivity;
import com.myapplication.module.keychain.KeychainEditorActivity;
import com.myapplication.pojos.CartPojo;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** A home tile's accessories: the list from the server, one item to the cart. */
@RunWith(RobolectricTestRunner.class)
public class AccessoriesTest {
    @Rule
    public Backend backend = new Backend();

    /** The home's Keychain banner chosen, with one custom keychain saved: the screen it opens. */
    private static AccessoriesActivity openKeychainTile() {
        // Written with commit, so the values are in place when the activity is built on the next
        // line.
        Shop.prefs().edit().putString("KEY_SELECTED_ACCESSORIES_HOME_BANNER", "Keychain").putString("KEY_SELECTED_ACCESSORIES_HOME_STORY", "")
                .putString("KEY_KEYCHAIN", "[{\"name\":\"Round Keychain\",\"price\":\"99\",\"points\":\"0,0,200,200\","
                        + "\"catImg\":\"c.png\",\"mockupUrl\":\"keychain_round.png\"}]").commit();
        return Robolectric.buildActivity(AccessoriesActivity.class).setup().get();
    }

    @Test
    public void theKeychainTileListsCustomKeychainsFirstAndAddsAnItemToTheCart() throws Exception {
        Shop.signIn();
        AccessoriesActivity accessories = openKeychainTile();
        assertEquals("Keychain", ((TextView) accessories.findViewById(R.id.tvCategoryName)).getText().toString());
        RecyclerView grid = accessories.findViewById(R.id.rvAccessories);
        // Two rows: the saved custom keychain first, then what the server lists; waitFor returns
        // the adapter once it is set.
        assertEquals(2, Backend.waitFor(grid::getAdapter).getItemCount());
        Shop.tapRow(grid, 0);
        assertEquals(KeychainEditorActivity.class.getName(), Backend.nextScreen(accessories).getComponent().getClassName());
        Shop.tapRow(grid, 1);
        Intent detail = Backend.nextScreen(accessories);
        assertEquals(AccessoriesDetailActivity.class.getName(), detail.getComponent().getClassName());

        AccessoriesDetailActivity item = Robolectric.buildActivity(AccessoriesDetailActivity.class, detail).setup().get();
        item.findViewById(R.id.btnAddToCart).performClick();
        // The toast is waited for; once it shows, the cart badge must read 1.
        assertEquals("Added to cart !", Backend.waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals("1", ((TextView) item.findViewById(R.id.tvCartCount)).getText().toString());
        List<CartPojo> cart = Shop.serverCart();
        assertEquals(1, cart.size());
        // The server item goes into the cart as type "MP", with its product id and name as the
        // server gives them.
        assertEquals("MP", cart.get(0).getItem());
        assertEquals("601", cart.get(0).getProductId());
        assertEquals("Metal Keychain", cart.get(0).getModel());
    }

    @Test
    public void withTheServerDownTheKeychainTileStopsLoadingAndListsNothing() throws Exception {
        backend.down();
        AccessoriesActivity accessories = openKeychainTile();
        // Waits until the loading animation is gone, then expects no adapter at all rather than an
        // empty one.
        Backend.until(() -> accessories.findViewById(R.id.lottieLoading).getVisibility() == View.GONE);
        assertNull(((RecyclerView) accessories.findViewById(R.id.rvAccessories)).getAdapter());
    }
}
