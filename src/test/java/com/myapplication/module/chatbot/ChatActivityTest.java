/*
 * Places one order for a fresh number through Orders, opens ChatActivity, taps a query option and
 * picks that single order from the list the chat shows. The test then reads every text in the
 * message container through texts. The tests cover three cases. One is the status reply. Another
 * is the jump to the tracking page, where KEY_TRACK is built from the stored tracking list and the
 * shipment's tracking number. The last is an other-query request, which is stored on the server
 * with its query type, order id and message.
 */
package com.myapplication.module.chatbot;

import static testsupport.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.myorder.MyOrderTrackingActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.Orders;

/** The chat answers "where is my order" from the number's orders, and sends a query about an order. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Walks the view tree depth first and joins each TextView's text with a trailing newline.
     * TextView subclasses count too, and other leaf views add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Opens the chat, taps a query option and picks the only order from the list it shows. */
    private static ChatActivity pickOrder(int option, int list) throws InterruptedException {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        until(() -> chat.findViewById(option) != null);
        chat.findViewById(option).performClick();
        RecyclerView orders = chat.findViewById(list);
        // Waiting for exactly one child relies on each test placing a single order under its own
        // number.
        until(() -> orders.getAdapter() != null && orders.getChildCount() == 1);
        orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainCard).performClick();
        return chat;
    }

    @Test
    public void whereIsMyOrderAnswersFromMyOrders() throws Exception {
        String orderId = Orders.placeOne("9000000051");
        ChatActivity chat = pickOrder(R.id.llWhereIsMyOrder, R.id.rvHelpAllOrders);
        View messages = chat.findViewById(R.id.llMsgContainer);
        until(() -> texts(messages).contains("under process"));

        String shown = texts(messages);
        // The chat refers to the order as "#DP_" followed by its id.
        assertTrue(shown, shown.contains("#DP_" + orderId));
        assertTrue(shown, shown.contains("Your order is under process"));
    }

    @Test
    public void aShippedOrderOpensItsTrackingPage() throws Exception {
        String orderId = Orders.placeOne("9000000052");
        Orders.ship(backend, orderId, "India Post", "EE1IN");
        RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                .putString("KEY_TRACKING_MASTER", "[{\"name\":\"Delhivery\",\"url\":\"http://127.0.0.1/d?id=\"},"
                        + "{\"name\":\"India Post\",\"url\":\"http://127.0.0.1/ip?id=\"}]").commit();
        ChatActivity chat = pickOrder(R.id.llWhereIsMyOrder, R.id.rvHelpAllOrders);
        assertEquals(MyOrderTrackingActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://127.0.0.1/ip?id=EE1IN", RuntimeEnvironment.getApplication()
                .getSharedPreferences("casecover", Context.MODE_PRIVATE).getString("KEY_TRACK", ""));
    }

    @Test
    public void anOtherQueryAboutAnOrderIsSentAndAnswered() throws Exception {
        String orderId = Orders.placeOne("9000000053");
        ChatActivity chat = pickOrder(R.id.llOtherQuery, R.id.rvHelpAllOrders3);
        // The query form only becomes visible once an order has been picked, so typing has to wait
        // for it.
        until(() -> chat.findViewById(R.id.llOtherMain).getVisibility() == View.VISIBLE);
        ((EditText) chat.findViewById(R.id.etOtherIssue)).setText("Please change the size");
        chat.findViewById(R.id.btnSubmitOther).performClick();
        View messages = chat.findViewById(R.id.llMsgContainer);
        until(() -> texts(messages).contains("will call you"));

        assertTrue(texts(messages).contains("Someone from our department will call you shortly."));
        // The first stored request must carry the query type "General", the picked order's id and
        // the typed message.
        Map<String, Object> stored = Orders.supportRequests(backend).get(0);
        assertEquals("General", stored.get("Query"));
        assertEquals(orderId, stored.get("OrderID"));
        assertEquals("Please change the size", stored.get("Message"));
    }
}
