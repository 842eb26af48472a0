/*
 * Drives CartActivityNew through its steps: the cart list, the address step, the summary and the
 * payment. Before each test a number is signed in through Orders, and the preferences get a name
 * and the cash-on-delivery settings. Items reach the server-side cart through Orders.addToCart,
 * and results are checked both in the views and back on the server through serverCart and
 * getMyOrders. The helpers wait for a RecyclerView to bind every row, read text views, and open
 * the payment-options AlertDialog. They pick an entry by index: in these tests 0 is online payment
 * and 1 is cash on delivery.
 */
package com.myapplication.module.cart;

import static testsupport.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.login.AddNewAddressActivity;
import com.myapplication.pojos.CartPojo;
import com.paytm.pgsdk.PaytmPGActivity;
import com.razorpay.PaymentData;
import com.shuhart.stepview.StepView;

import app.cover2.CoverConfig;
import app.network.ShopRepository;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Orders;

/** Cart, address, summary and payment of a signed-in number whose cart was filled through the app's calls. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityNewTest {
    /**
     * Every server call in this class is made for this one number.
     */
    private static final String NUMBER = "9000000021";

    @Rule
    public Backend backend = new Backend();

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE);
    }

    private static void addToCart(String item, String tsData) throws Exception {
        // Rows named "Dalnetor" get one model string and every other item gets another. tsData is
        // the item's JSON string of price fields.
        Orders.addToCart(NUMBER, item, item.equals("Dalnetor") ? "iPhone 11" : "Mountain Tee", tsData);
    }

    private static List<CartPojo> serverCart() throws Exception {
        return Orders.cart(NUMBER);
    }

    /** The state the login leaves: a registered number with one address, signed in. */
    @Before
    public void signedInNumber() throws Exception {
        Orders.signIn(NUMBER);
        // KEY_COD_AVAILABLE "1" offers cash on delivery, and KEY_COD_CHARGES "30" yields the "(+ ₹
        // 30)" label asserted later. commit stores both before any activity reads them.
        prefs().edit().putString("KEY_NAME", "Asha").putString("KEY_COD_AVAILABLE", "1").putString("KEY_COD_CHARGES", "30").commit();
    }

    private static RecyclerView list(Activity activity, int id) throws InterruptedException {
        // Waits until every adapter item has a child view, so that row() finds a bound holder for
        // each position.
        until(() -> {
            RecyclerView rv = activity.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getChildCount() == rv.getAdapter().getItemCount();
        });
        return activity.findViewById(id);
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so this
        // must follow list().
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private CartActivityNew openCart() throws Exception {
        CartActivityNew cart = Robolectric.buildActivity(CartActivityNew.class).setup().get();
        list(cart, R.id.rvCart);
        return cart;
    }

    private CartActivityNew openSummary() throws Exception {
        // The two items cost 499 and 199, so the cart total is 698 and the summary adds
        // CoverConfig.deliveryCharge to it.
        addToCart("TS_REDY", "{\"price\":\"499\"}");
        addToCart("Dalnetor", "{\"productID\":\"311\",\"offerprice\":\"199\"}");
        CartActivityNew cart = openCart();
        // The first btnNext moves from the cart to the address step, and the second moves from the
        // address step to the summary. currentStep 2 is the third step, counting from zero.
        cart.findViewById(R.id.btnNext).performClick();
        list(cart, R.id.rvAddress);
        cart.findViewById(R.id.btnNext).performClick();
        until(() -> cart.findViewById(R.id.rvSummary) != null);
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.rvSummary)).getAdapter().getItemCount());
        assertEquals(2, ((StepView) cart.findViewById(R.id.stepView)).currentStep);
        assertEquals(" ₹ " + (698 + CoverConfig.deliveryCharge), shown(cart, R.id.tvTotal));
        return cart;
    }

    private static AlertDialog paymentOptions(CartActivityNew cart) {
        cart.findViewById(R.id.btnPay).performClick();
        // The cast assumes that the latest dialog shown after btnPay is the payment-options
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void choosePayment(CartActivityNew cart, int option) {
        AlertDialog dialog = paymentOptions(cart);
        // The list row is selected with position and id both equal to option, and the choice is
        // then confirmed with the positive button.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(option), option, option);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void cartListsTheNumbersItemsAndSendsQuantityAndDeleteToTheServer() throws Exception {
        addToCart("TS_REDY", "{\"price\":\"499\"}");
        addToCart("Dalnetor", "{\"productID\":\"311\",\"offerprice\":\"199\"}");
        CartActivityNew cart = openCart();
        RecyclerView rows = list(cart, R.id.rvCart);
        assertEquals(2, rows.getAdapter().getItemCount());
        // 499 + 199 = 698.
        assertEquals(" ₹ 698", shown(cart, R.id.tvTotal));
        assertTrue(((TextView) row(rows, 0, R.id.txtPrice)).getText().toString().endsWith(" 499"));
        assertTrue(((TextView) row(rows, 1, R.id.txtPrice)).getText().toString().endsWith(" 199"));

        // Raising the first row from 1 to 2 gives 2 × 499 + 199 = 1197. The new quantity must also
        // be stored on the server.
        row(rows, 0, R.id.imgQtyPlus).performClick();
        until(() -> shown(cart, R.id.tvTotal).equals(" ₹ 1197"));
        assertEquals(" ₹ 1197", shown(cart, R.id.tvTotal));
        assertEquals("2", ((TextView) row(rows, 0, R.id.txtQty)).getText().toString());
        assertEquals(2, serverCart().get(0).getQuantity());

        // Deleting the 199 row leaves 2 × 499 = 998. KEY_CART_COUNT then reads "1", which counts
        // rows, not units.
        row(rows, 1, R.id.imgDelete).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnPositive).performClick();
        until(() -> shown(cart, R.id.tvTotal).equals(" ₹ 998"));
        assertEquals(1, serverCart().size());
        assertEquals("1", prefs().getString("KEY_CART_COUNT", ""));
    }

    @Test
    public void addressIsAddedEditedAndDeletedAtTheAddressStep() throws Exception {
        addToCart("TS_REDY", "{\"price\":\"499\"}");
        CartActivityNew cart = openCart();
        cart.findViewById(R.id.btnNext).performClick();
        assertEquals(1, list(cart, R.id.rvAddress).getAdapter().getItemCount());

        cart.findViewById(R.id.tvAddAddressLabel).performClick();
        ShadowActivity.IntentForResult form = shadowOf(cart).getNextStartedActivityForResult();
        AddNewAddressActivity address = Robolectric.buildActivity(AddNewAddressActivity.class, form.intent).setup().get();
        // Each one-element array holds a field id. The number gets 9000000099, the pincode 560001,
        // the name "Office", and both detail lines "Lane 2".
        for (int[] field : new int[][]{{R.id.etName}, {R.id.etNumber}, {R.id.etDetailedAddress}, {R.id.etDetailedAddress2}, {R.id.etPincode}}) {
            ((EditText) address.findViewById(field[0])).setText(field[0] == R.id.etNumber ? "9000000099"
                    : field[0] == R.id.etPincode ? "560001" : field[0] == R.id.etName ? "Office" : "Lane 2");
        }
        address.findViewById(R.id.btnAddAddress).performClick();
        // Robolectric does not return activity results on its own, so the form's result code and
        // intent are handed back to the cart here.
        shadowOf(cart).receiveResult(form.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        until(() -> ((RecyclerView) cart.findViewById(R.id.rvAddress)).getAdapter().getItemCount() == 2);
        RecyclerView rows = list(cart, R.id.rvAddress);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(prefs().getString("USER_DATA", "").contains("\"AddressName\":\"Office\""));

        row(rows, 1, R.id.tvEdit).performClick();
        form = shadowOf(cart).getNextStartedActivityForResult();
        // Editing an address uses request code 4321, while adding one came through the form
        // started above.
        assertEquals(4321, form.requestCode);
        AddNewAddressActivity edit = Robolectric.buildActivity(AddNewAddressActivity.class, form.intent).setup().get();
        assertEquals("560001", ((EditText) edit.findViewById(R.id.etPincode)).getText().toString());
        ((EditText) edit.findViewById(R.id.etDetailedAddress2)).setText("Park Street");
        edit.findViewById(R.id.btnAddAddress).performClick();
        shadowOf(cart).receiveResult(form.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        until(() -> prefs().getString("USER_DATA", "").contains("Park Street"));
        assertTrue(prefs().getString("USER_DATA", "").contains("\"Street\":\"Park Street\""));

        row(list(cart, R.id.rvAddress), 1, R.id.tvDelete).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnPositive).performClick();
        // The deleted address was the only one named "Office", so its absence from USER_DATA shows
        // the delete was stored.
        until(() -> !prefs().getString("USER_DATA", "").contains("Office"));
        assertEquals(1, list(cart, R.id.rvAddress).getAdapter().getItemCount());
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderAndOpensTheSuccessScreen() throws Exception {
        CartActivityNew cart = openSummary();
        choosePayment(cart, 1);
        until(() -> shadowOf(cart).peekNextStartedActivity() != null);
        assertEquals(OrderSuccessActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        // A placed cash-on-delivery order must empty the server cart.
        assertTrue(serverCart().isEmpty());
        assertTrue(Backend.await(ShopRepository.getInstance().getMyOrders()).string().contains("\"TransactionID\":\"COD\""));
    }

    @Test
    public void cashOnDeliveryLeavesAnItemOutOfStockInTheCart() throws Exception {
        // In these tests productID 302 shows as out of stock. The order goes through for the other
        // rows, and this row stays in the cart.
        addToCart("Dalnetor", "{\"productID\":\"302\",\"offerprice\":\"249\"}");
        CartActivityNew cart = openSummary();
        choosePayment(cart, 1);
        until(() -> shadowOf(cart).peekNextStartedActivity() != null);
        assertEquals(OrderSuccessActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, serverCart().size());
        assertEquals("302", serverCart().get(0).getProductId());
    }

    @Test
    public void anOrderThatCannotBePlacedIsReported() throws Exception {
        CartActivityNew cart = openSummary();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so that it can be restored once the offline case has been
        // checked.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the cart update fails and the app shows its "Could not update
        // cart" toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        choosePayment(cart, 1);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not update cart, please try again", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // The server refuses rows it no longer holds.
        ShadowToast.reset();
        // Deletes every server row while the screen still lists them, so the next attempt is
        // refused by the server rather than by the network.
        for (CartPojo item : serverCart()) {
            Backend.await(ShopRepository.getInstance().updateCart("DeleteOrder&OrderID=" + item.getOrderID()));
        }
        choosePayment(cart, 1);
        until(() -> "Could not update cart, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Could not update cart, please try again", ShadowToast.getTextOfLatestToast());
        // Nothing started means the success screen was never opened.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void onlinePaymentLeftUnpaidPlacesNoOrder() throws Exception {
        CartActivityNew cart = openSummary();
        // Option 0 is online payment. No payment is completed here, so the app reports a
        // cancellation and both rows stay on the server.
        choosePayment(cart, 0);
        until(() -> "Looks like you cancelled payment !".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Looks like you cancelled payment !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertEquals(2, serverCart().size());
    }

    @Test
    public void paytmPickedInTheCheckoutGetsTheChecksumAndLeftUnpaidPlacesNoOrder() throws Exception {
        // The app reads the checksum endpoint name from this preference when Paytm is chosen.
        prefs().edit().putString("KEY_PAYTM_CHECKSUM", "GenerateChecksum.php").commit();
        CartActivityNew cart = openSummary();
        // Called directly with wallet "paytm", as the checkout's external-wallet callback would
        // call it.
        cart.onExternalWalletSelected("paytm", new PaymentData());
        Intent paytm = Backend.nextScreen(cart);
        assertEquals(PaytmPGActivity.class.getName(), paytm.getComponent().getClassName());
        assertFalse(paytm.getBundleExtra("Parameters").getString("CHECKSUMHASH", "").isEmpty());
        // Setting up the gateway activity in the test ends in its failure toast, and no order
        // follows.
        Robolectric.buildActivity(PaytmPGActivity.class, paytm).setup();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertEquals(2, serverCart().size());
    }

    @Test
    public void anEmptyCartSaysSoAndCloses() throws Exception {
        // No items were added, so the activity has to toast and finish by itself.
        CartActivityNew cart = Robolectric.buildActivity(CartActivityNew.class).setup().get();
        until(cart::isFinishing);
        assertEquals("No items in cart !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outOfStockItemsAloneDoNotProceed() throws Exception {
        addToCart("Dalnetor", "{\"productID\":\"302\",\"offerprice\":\"249\"}");
        CartActivityNew cart = openCart();
        assertEquals(View.VISIBLE, row(list(cart, R.id.rvCart), 0, R.id.frameOutOfStock).getVisibility());
        cart.findViewById(R.id.btnNext).performClick();
        assertEquals("Please add items to proceed !", ShadowToast.getTextOfLatestToast());
        // stepIndex 0 means the screen stayed on the cart step.
        assertEquals(0, cart.stepIndex);
    }

    @Test
    public void cashOnDeliveryIsOfferedWithItsChargeOnlyWhenTheConfigEnablesIt() throws Exception {
        CartActivityNew cart = openSummary();
        AlertDialog dialog = paymentOptions(cart);
        assertEquals(2, dialog.getListView().getCount());
        assertEquals("Cash on Delivery (+ ₹ 30)", dialog.getListView().getItemAtPosition(1));
        dialog.dismiss();

        prefs().edit().putString("KEY_COD_AVAILABLE", "0").commit();
        // Dropping the preference removes cash on delivery from the next dialog, so the setting is
        // read each time Pay is tapped.
        assertEquals(1, paymentOptions(cart).getListView().getCount());
    }

    @Test
    public void aPopSocketAddedFromTheBannerIsChargedAndGoesWithTheOrder() throws Exception {
        addToCart("TS_REDY", "{\"price\":\"499\"}");
        CartActivityNew cart = openCart();
        // The banner opens a dialog whose negative button adds the pop socket for ₹29, so the
        // total becomes 499 + 29 = 528.
        cart.findViewById(R.id.childPopup).performClick();
        TextView add = ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnNegative);
        assertEquals("Add for ₹29", add.getText().toString());
        add.performClick();
        assertEquals(2, list(cart, R.id.rvCart).getAdapter().getItemCount());
        assertEquals(" ₹ 528", shown(cart, R.id.tvTotal));

        cart.findViewById(R.id.btnNext).performClick();
        list(cart, R.id.rvAddress);
        cart.findViewById(R.id.btnNext).performClick();
        until(() -> cart.findViewById(R.id.btnPay) != null);
        choosePayment(cart, 1);
        until(() -> shadowOf(cart).peekNextStartedActivity() != null);
        assertEquals(OrderSuccessActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        // The placed order must carry NordeVio "1". After the order the flag must read false; the
        // default of true makes a missing key fail.
        assertTrue(Backend.await(ShopRepository.getInstance().getMyOrders()).string().contains("\"NordeVio\":\"1\""));
        assertFalse(prefs().getBoolean("KEY_IS_POP_SOCKET_ADDED", true));
    }
}
