package com.myapplication.module.chatbot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Orders;

/** The chat answers "where is my order" from the number's orders. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void whereIsMyOrderAnswersFromMyOrders() throws Exception {
        String orderId = Orders.placeOne("9000000051");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        until(() -> chat.findViewById(R.id.llWhereIsMyOrder) != null);
        chat.findViewById(R.id.llWhereIsMyOrder).performClick();
        RecyclerView orders = chat.findViewById(R.id.rvHelpAllOrders);
        until(() -> orders.getAdapter() != null && orders.getChildCount() == 1);
        orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainCard).performClick();
        View messages = chat.findViewById(R.id.llMsgContainer);
        until(() -> texts(messages).contains("under process"));

        String shown = texts(messages);
        assertTrue(shown, shown.contains("#DP_" + orderId));
        assertTrue(shown, shown.contains("Your order is under process"));
    }
}
