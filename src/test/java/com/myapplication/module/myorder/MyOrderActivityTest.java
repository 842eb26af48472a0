/*
 * Robolectric tests for the order flow, each run against a fresh Backend rule whose server
 * supplies the data and the courier tracking page. An order is placed through Orders. The success
 * screen, the order list and the tracking screen are then built in turn, each from the intent the
 * previous screen started, so extras travel as the app would send them. The courier list is
 * written to the "casecover" shared preferences before the list screen is built. The orders helper
 * runs before any row is read, because view holders exist only once the list has laid out its
 * items.
 */
package com.myapplication.module.myorder;

import static testsupport.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.cart.OrderSuccessActivity;
import com.myapplication.module.home.NavigationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.Orders;

/** Order success, my orders and the tracking page of a shipped order. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    /**
     * A new Backend is made for each test method, because JUnit builds a fresh test instance each
     * time; its server's url() is the base of the tracking page.
     */
    @Rule
    public Backend backend = new Backend();

    private static RecyclerView orders(MyOrderActivity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rvMyOrder);
        // Waits for both an adapter and one laid-out child per item; without the second check,
        // findViewHolderForAdapterPosition(0) could still return null.
        until(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void orderSuccessLeadsToMyOrdersWhichListsThePlacedOrder() throws Exception {
        String orderId = Orders.placeOne("9000000031");
        OrderSuccessActivity success = Robolectric.buildActivity(OrderSuccessActivity.class).setup().get();
        // Once an order is placed, the cart count reads back as "0". The empty default makes a
        // missing key fail rather than pass.
        assertEquals("0", RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                .getString("KEY_CART_COUNT", ""));
        success.findViewById(R.id.btnMyOrders).performClick();
        Intent next = shadowOf(success).getNextStartedActivity(); // the latest first: my orders above the home
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NavigationActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());

        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class, next).setup().get();
        RecyclerView list = orders(screen);
        assertEquals(1, list.getAdapter().getItemCount());
        // With one order, the header ends in "(1)".
        assertTrue(((TextView) screen.findViewById(R.id.tvHeader)).getText().toString().endsWith("(1)"));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the id returned by placeOne after the prefix "DP_".
        assertTrue(((TextView) row.findViewById(R.id.txtOrderId)).getText().toString().contains("DP_" + orderId));
        // The order has not been shipped, so its Track control is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tvTrack).getVisibility());
    }

    @Test
    public void aShippedOrderWithoutItsCourierOpensNoTrackingPage() throws Exception {
        String orderId = Orders.placeOne("9000000033");
        // Shipped with a null courier name but tracking number DL123, while the stored courier
        // list names only Delhivery.
        Orders.ship(backend, orderId, null, "DL123");
        RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                .putString("KEY_TRACKING_MASTER", "[{\"name\":\"Delhivery\",\"url\":\"" + backend.server.url() + "Tracking.html?TrackingID=\"}]").commit();

        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        orders(screen).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTrack).performClick();
        // No screen starts: the tap does nothing when the order has no courier name.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aShippedOrderOpensItsCouriersTrackingPage() throws Exception {
        String orderId = Orders.placeOne("9000000032");
        Orders.ship(backend, orderId, "Delhivery", "DL123");
        // The tracking number is appended to this prefix, so the expected page is courierUrl +
        // "DL123".
        String courierUrl = backend.server.url() + "Tracking.html?TrackingID=";
        RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                .putString("KEY_TRACKING_MASTER", "[{\"name\":\"Delhivery\",\"url\":\"" + courierUrl + "\"}]").commit();

        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        View track = orders(screen).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTrack);
        assertEquals(View.VISIBLE, track.getVisibility());
        track.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyOrderTrackingActivity.class.getName(), next.getComponent().getClassName());
        MyOrderTrackingActivity tracking = Robolectric.buildActivity(MyOrderTrackingActivity.class, next).setup().get();
        assertEquals(courierUrl + "DL123", shadowOf((android.webkit.WebView) tracking.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
