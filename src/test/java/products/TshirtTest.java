/*
 * Walks a ready-made T-shirt from category to list, detail, size dialog and cart against the local
 * server, building each screen from the intent the previous one started, then checks the item as
 * the server stored it.
 */
package products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.tshirt.TshirtCategoryActivity;
import com.myapplication.module.tshirt.TshirtDetailActivity;
import com.myapplication.module.tshirt.TshirtListActivity;
import com.myapplication.pojos.CartPojo;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

/** Ready-made T-shirts: category, list, detail, a size, the cart. */
@RunWith(RobolectricTestRunner.class)
public class TshirtTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aReadyTshirtInTheChosenSizeGoesToTheServersCart() throws Exception {
        // Signed in, so the add goes straight to the server instead of the login screen.
        Shop.signIn();
        TshirtCategoryActivity categories = Robolectric.buildActivity(TshirtCategoryActivity.class).setup().get();
        RecyclerView categoryList = categories.findViewById(R.id.rvTshirtCategory);
        // The two categories come from the server, so the test waits for the adapter before
        // counting.
        assertEquals(2, Backend.waitFor(categoryList::getAdapter).getItemCount());
        Shop.tapRow(categoryList, 0);
        Intent list = Backend.nextScreen(categories);
        TshirtListActivity tees = Robolectric.buildActivity(TshirtListActivity.class, list).setup().get();
        Shop.tapRow(tees.findViewById(R.id.rvTshirt), 0);
        Intent detail = Backend.nextScreen(tees);
        assertEquals(TshirtDetailActivity.class.getName(), detail.getComponent().getClassName());
        TshirtDetailActivity tee = Robolectric.buildActivity(TshirtDetailActivity.class, detail).setup().get();
        tee.findViewById(R.id.btnAddToCart).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        // Row 1 of the size list is the size "M", which the cart check below expects.
        Shop.row(sizes.findViewById(R.id.rvTshirtSize), 1).findViewById(R.id.tvSize).performClick();
        sizes.findViewById(R.id.btnPositive).performClick();
        assertEquals(CartActivityNew.class.getName(), Backend.nextScreen(tee).getComponent().getClassName());
        List<CartPojo> cart = Shop.serverCart();
        assertEquals(1, cart.size());
        // "TS_REDY" is the item code for a ready-made T-shirt, the same code Orders uses for its
        // seeded order.
        assertEquals("TS_REDY", cart.get(0).getItem());
        assertEquals("Mountain Tee", cart.get(0).getModel());
        assertEquals("M", cart.get(0).getTSSize());
        // The T-shirt data holds the server path of the shirt's front image.
        assertTrue(cart.get(0).getTsData().contains("DataUploadAdmin/Tshirt/ts_501_front.png"));
    }
}
