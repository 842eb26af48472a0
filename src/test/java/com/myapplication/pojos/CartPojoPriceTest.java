/*
 * Checks CartPojo.setPrice for each item type and where it takes the price from. Custom T-shirts,
 * keychains, mousepads and Nordevio items use keys written to the "casecover" preferences before
 * each test. MP, MP_COVER and Dalnetor use offerprice in marketPlaceData; ready T-shirts and
 * pillows use price in tsData; mobile covers use CoverConfig.coverPrice. A second test checks that
 * stock limits raising the quantity and that a line short of stock is priced 0.
 */
package com.myapplication.pojos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.myapplication.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cover2.CoverConfig;

/** The cart's unit price of each item type, which the cart and summary totals add up. */
@RunWith(RobolectricTestRunner.class)
public class CartPojoPriceTest {

    @Before
    public void prices() {
        // Written before each test, so the preference-priced types have known values to compare
        // against.
        MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                .putString("KEY_TSHIRT_NORMAL_PRICE", "349").putString("KEY_TSHIRT_COLLAR_PRICE", "399")
                .putString("KEY_KEYCHAIN_PRICE", "59").putString("KEY_CUST_MOUSEPAD", "249")
                .putString("KEY_CUST_NORDEVIO", "149").commit();
    }

    /**
     * setInStock(true) comes before setPrice, since the second test shows a line not in stock is
     * priced 0.
     */
    private static int price(String item, String model, String tsData, String marketPlaceData) {
        CartPojo pojo = new CartPojo();
        pojo.setItem(item);
        pojo.setModel(model);
        pojo.setTsData(tsData);
        pojo.setMarketPlaceData(marketPlaceData);
        pojo.setInStock(true);
        pojo.setPrice();
        return pojo.getPrice();
    }

    @Test
    public void eachItemTypeTakesItsPriceFromItsSource() {
        assertEquals(450, price("MP", "Stand", null, "{\"offerprice\":\"450\"}"));
        assertEquals(250, price("MP_COVER", "Case", null, "{\"offerprice\":\"250\"}"));
        assertEquals(175, price("Dalnetor", "Glass", null, "{\"offerprice\":\"175\"}"));
        // Unparsable marketPlaceData falls back to 199, and a ready tee whose tsData has no price
        // falls back to 299.
        assertEquals(199, price("MP", "Stand", null, "not json"));
        assertEquals(549, price("TS_REDY", "Tee", "{\"price\":\"549\"}", null));
        assertEquals(299, price("TS_REDY", "Tee", "{}", null));
        // For custom tees, "Collar" versus "Collarless" in the model text picks between the two
        // preference prices: 349 and 399 here.
        assertEquals(349, price("TS_CUST", "Customized Collarless White Tshirt (Size : M)", null, null));
        assertEquals(399, price("TS_CUST", "Customized Collar White Tshirt (Size : M)", null, null));
        assertEquals(699, price("Pillow", "Square", "{\"price\":\"699\"}", null));
        assertEquals(59, price("Keychain_CUST", "Heart", "", null));
        assertEquals(249, price("CUSTOM_mousepad", "Customized Mousepad", "", null));
        assertEquals(149, price("CUSTOM_Nordevio", "Customized Nordevio", "", null));
        assertEquals(CoverConfig.coverPrice, price("MobileCover", "Galaxy S21", null, null));
    }

    @Test
    public void stockCapsTheLine() {
        CartPojo pojo = new CartPojo();
        pojo.setItem("MP");
        pojo.setMarketPlaceData("{\"offerprice\":\"450\"}");
        pojo.setQuantity(2);
        pojo.setInStock(true);
        // Quantity 2 with stock 3 may grow; at stock 2 it may not. At stock 1 the stock is below
        // the quantity, the line is out of stock, and setPrice gives 0 instead of 450.
        pojo.setInStockQtyy(3);
        assertTrue(pojo.isIncreseStockAllow());
        pojo.setInStockQtyy(2);
        assertFalse(pojo.isIncreseStockAllow());
        pojo.setInStockQtyy(1);
        assertFalse(pojo.isInStock());
        pojo.setPrice();
        assertEquals(0, pojo.getPrice());
    }
}
