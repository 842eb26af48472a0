/*
 * Reacts to an order picked from the rvHelpAllOrders2 list. It hides the list and echoes the order
 * as a right-hand bubble; order 1234 appears as #DP_1234 with its model. It then adds the
 * what-is-query prompt and schedules ChatRunnable step 10 after 1200 ms.
 */
package app.chatbot.order;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.chatbot.ChatActivity;
import com.myapplication.pojos.MyOrderPojo;

import help.orders.OrderCallbacks;

public final class WhatIsQueryListener implements OrderCallbacks.OrderCallback {
    public final ChatActivity activity;

    public WhatIsQueryListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderReceived(MyOrderPojo itemOrder) {
        ((RecyclerView) this.activity.findViewById(R.id.rvHelpAllOrders2)).setVisibility(View.GONE);
        ((LinearLayout) this.activity.findViewById(R.id.llMsgContainer)).addView(
            this.activity.createRightMessageView(
                this.activity.getResources().getString(R.string.orderId) + ": #DP_" + itemOrder.getOrderID() + "\n" +
                    this.activity.getResources().getString(R.string.product) + ": " + itemOrder.getModel()
            )
        );
        LinearLayout linearLayout2 = (LinearLayout) this.activity.findViewById(R.id.llMsgContainer);
        ChatMessageHelper.addStringMessage(activity, R.string.what_is_query, "resources.getString(\n   \u2026                        )", linearLayout2);
        try {
            new Handler().postDelayed(new ChatRunnable(this.activity, 10), 1200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after posting, yet in place before step 10 runs, because the posted runnable only
        // executes once this method has returned to the looper.
        this.activity.orderId = String.valueOf(itemOrder.getOrderID());
    }
}
