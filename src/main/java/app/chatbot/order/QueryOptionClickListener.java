/*
 * Answers a tap on one of the four query options. It unhooks all four so only one choice is taken
 * and echoes the option's text as a user bubble. Option 1 then shows the phone number form. Every
 * other option observes the order list from ShopRepository and fills a two-column RecyclerView
 * with an OrderCallbacks adapter. Those options differ only in type token, list view and per-order
 * callback.
 */
package app.chatbot.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.module.chatbot.ChatActivity;
import com.myapplication.pojos.MyOrderPojo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import app.network.ShopRepository;
import help.orders.OrderCallbacks;
import okhttp3.ResponseBody;

/**
 * A tapped query option (0 where is my order, 1 payment, 2 product, 3 other): echoes it, closes the
 * options, then lists the user's orders to pick from, or asks for a phone number (payment).
 */
public final class QueryOptionClickListener implements View.OnClickListener {

    public final View optionsView;
    public final ChatActivity activity;
    public final int option;

    public QueryOptionClickListener(View optionsView, ChatActivity activity, int option) {
        this.optionsView = optionsView;
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        for (int id : new int[]{R.id.llWhereIsMyOrder, R.id.llPaymentRelatedQuery, R.id.llProductRelatedQuery, R.id.llOtherQuery}) {
            optionsView.findViewById(id).setOnClickListener(null);
        }
        LinearLayout container = activity.findViewById(R.id.llMsgContainer);
        // The tapped view must be a TextView, otherwise this cast throws.
        container.addView(activity.createRightMessageView(((TextView) view).getText().toString()));
        if (option == 1) {
            activity.findViewById(R.id.llGetPhoneNumber).setVisibility(View.VISIBLE);
            return;
        }
        // The observer is bound to the activity's lifecycle, so every emission of this LiveData
        // calls showOrders again.
        ShopRepository.getInstance().getMyOrders().observe(activity, body -> showOrders(body, container));
    }

    private void showOrders(ResponseBody body, LinearLayout container) {
        String text = null;
        try {
            // A null body counts as no orders, while a read failure shows a retry message and then
            // runs step 12.
            text = body == null ? null : body.string().trim();
        } catch (IOException e) {
            e.printStackTrace();
            container.addView(activity.createLeftMessageView("Could not load your orders, please try again."));
            new ChatRunnable(activity, 12).run();
            return;
        }
        List<MyOrderPojo> orders = null;
        // An empty body, the server's "No Data" reply or JSON that parses to an empty list all end
        // in "No orders found !" followed by step 12.
        if (text != null && !text.isEmpty() && !text.equals("No Data")) {
            Type type = option == 0 ? new OrderListTypeToken().getType()
                    : option == 2 ? new OrderListTypeToken2().getType() : new OrderListTypeToken3().getType();
            orders = new Gson().fromJson(text, type);
        }
        if (orders == null || orders.isEmpty()) {
            container.addView(activity.createLeftMessageView("No orders found !"));
            new ChatRunnable(activity, 12).run();
            return;
        }
        RecyclerView list = activity.findViewById(option == 0 ? R.id.rvHelpAllOrders
                : option == 2 ? R.id.rvHelpAllOrders2 : R.id.rvHelpAllOrders3);
        OrderCallbacks adapter = new OrderCallbacks(orders, activity);
        // Option 0 gets OrderStatusListener, 2 gets WhatIsQueryListener and any other option
        // reaching here, such as 3, gets EnterQueryListener, matching the type token and list
        // chosen above.
        adapter.callback = option == 0 ? new OrderStatusListener(activity)
                : option == 2 ? new WhatIsQueryListener(activity) : new EnterQueryListener(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.setAdapter(adapter);
        list.setVisibility(View.VISIBLE);
    }
}
