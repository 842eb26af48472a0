/*
 * Walks the glass flow across three screens, each built from the intent the previous one started:
 * brands, the first brand's models, then the glass types for the first model. The price list in
 * KEY_DALNETOR_PRICE_LIST names three types. The type screen lists only the two the chosen model
 * has, and a row's add to cart sends that glass to the server's cart and opens the cart.
 */
package products;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.dalnetor.DalnetorCompanyListingActivity;
import com.myapplication.module.dalnetor.DalnetorModelListingActivity;
import com.myapplication.module.dalnetor.DalnetorTypeListingActivity;
import com.myapplication.pojos.CartPojo;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dalnetor.listing.CategoryListAdapter;
import testsupport.Backend;

/** Dalnetor glass: brand, model, the glass types of that model, one to the cart. */
@RunWith(RobolectricTestRunner.class)
public class DalnetorTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aModelsGlassGoesToTheServersCart() throws Exception {
        Shop.signIn();
        // Three types, ids 1 to 3, each with a name, price, offer price, description and image.
        Shop.prefs().edit().putString("KEY_DALNETOR_PRICE_LIST", "[{\"type\":1,\"name\":\"Tempered Glass\",\"price\":399,\"offerPrice\":199,"
                + "\"desc\":\"9H\",\"img\":\"g1.png\"},{\"type\":2,\"name\":\"Matte Glass\",\"price\":499,\"offerPrice\":249,\"desc\":\"Matte\","
                + "\"img\":\"g2.png\"},{\"type\":3,\"name\":\"Privacy Glass\",\"price\":599,\"offerPrice\":299,\"desc\":\"\",\"img\":\"g3.png\"}]").commit();
        DalnetorCompanyListingActivity brands = Robolectric.buildActivity(DalnetorCompanyListingActivity.class).setup().get();
        RecyclerView brandList = brands.findViewById(R.id.rvCategory);
        // categories is read as a field of the adapter; the brand order comes from the server, and
        // row 0 is the first brand.
        assertEquals(Arrays.asList("Samsung", "Apple"), ((CategoryListAdapter) Backend.waitFor(brandList::getAdapter)).categories);
        Shop.tapRow(brandList, 0);
        Intent next = Backend.nextScreen(brands);
        assertEquals(DalnetorModelListingActivity.class.getName(), next.getComponent().getClassName());
        DalnetorModelListingActivity models = Robolectric.buildActivity(DalnetorModelListingActivity.class, next).setup().get();
        Shop.tapRow(models.findViewById(R.id.rvCategory), 0);
        next = Backend.nextScreen(models);
        assertEquals(DalnetorTypeListingActivity.class.getName(), next.getComponent().getClassName());

        DalnetorTypeListingActivity types = Robolectric.buildActivity(DalnetorTypeListingActivity.class, next).setup().get();
        RecyclerView typeList = types.findViewById(R.id.rvDalnetor);
        // Galaxy M31 has types 1 and 2 only.
        assertEquals(2, typeList.getAdapter().getItemCount());
        // Row 1 is the model's second glass type. The checks below expect product id "302" and a
        // cart model made of the phone model followed by " Dalnetor".
        Shop.row(typeList, 1).findViewById(R.id.btnAddToCart).performClick();
        assertEquals(CartActivityNew.class.getName(), Backend.nextScreen(types).getComponent().getClassName());
        List<CartPojo> cart = Shop.serverCart();
        assertEquals(1, cart.size());
        assertEquals("Dalnetor", cart.get(0).getItem());
        assertEquals("Galaxy M31 Dalnetor", cart.get(0).getModel());
        assertEquals("302", cart.get(0).getProductId());
    }
}
