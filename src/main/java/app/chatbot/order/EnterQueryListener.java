/*
 * Reacts to an order picked from the rvHelpAllOrders3 list. It hides that list and echoes the pick
 * as a right-hand bubble; order 1234 appears as #DP_1234 with its model. It then saves the order
 * id on the activity, adds the enter-query prompt and schedules ChatRunnable step 11.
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

public final class EnterQueryListener implements OrderCallbacks.OrderCallback {
    public final ChatActivity activity;

    public EnterQueryListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderReceived(MyOrderPojo itemOrder) {
        ((RecyclerView) this.activity.findViewById(R.id.rvHelpAllOrders3)).setVisibility(View.GONE);
        ((LinearLayout) this.activity.findViewById(R.id.llMsgContainer)).addView(
            this.activity.createRightMessageView(
                this.activity.getResources().getString(R.string.orderId) + ": #DP_" + itemOrder.getOrderID() + "\n" +
                    this.activity.getResources().getString(R.string.product) + ": " + itemOrder.getModel()
            )
        );
        this.activity.orderId = String.valueOf(itemOrder.getOrderID());
        LinearLayout linearLayout2 = (LinearLayout) this.activity.findViewById(R.id.llMsgContainer);
        ChatMessageHelper.addStringMessage(activity, R.string.enter_query, "resources.getString(\n   \u2026                        )", linearLayout2);
        try {
            // Step 11 runs 1200 ms later on this thread's looper. The no-argument Handler throws
            // when the thread has no Looper, and the catch only logs that.
            new Handler().postDelayed(new ChatRunnable(this.activity, 11), 1200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
