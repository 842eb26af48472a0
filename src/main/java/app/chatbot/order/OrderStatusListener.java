/*
 * Answers a chat request about an order picked from the rvHelpAllOrders list. After hiding the
 * list and echoing the pick (order 1234 shows as #DP_1234 with its model), it branches on the
 * status string: "0" is under process, "2" is ready and "1" is shipped, while any other status
 * adds no reply. For a shipped order with a tracking id, it reads a courier list as JSON from
 * shared preferences and matches the order's courier name. It then stores that courier's tracking
 * link and starts the tracking screen. Every path that returns normally ends by scheduling
 * ChatRunnable step 9.
 */
package app.chatbot.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.chatbot.ChatActivity;
import com.myapplication.module.myorder.MyOrderTrackingActivity;
import com.myapplication.pojos.Courier;
import com.myapplication.pojos.MyOrderPojo;

import help.orders.OrderCallbacks;
import app.cover.ui.PrefsReader;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Shows the status of the order picked in the chat and opens its tracking page
 * when the order has been shipped with a tracking id.
 */
public final class OrderStatusListener implements OrderCallbacks.OrderCallback {
    public final ChatActivity activity;

    public OrderStatusListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderReceived(MyOrderPojo arrAllOrders) {
        ((RecyclerView) this.activity.findViewById(R.id.rvHelpAllOrders)).setVisibility(View.GONE);
        ((LinearLayout) this.activity.findViewById(R.id.llMsgContainer)).addView(
            this.activity.createRightMessageView(
                this.activity.getResources().getString(R.string.orderId) + ": #DP_" + arrAllOrders.getOrderID() + "\n" +
                    this.activity.getResources().getString(R.string.product) + ": " + arrAllOrders.getModel()
            )
        );
        // Intrinsics.areEqual is null-safe, so a null status fails every check here and below.
        // Items equal to "MobileCover" get the string-resource message, and every other item gets
        // the inline text.
        if (kotlin.jvm.internal.Intrinsics.areEqual(arrAllOrders.getStatus(), "0")) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(arrAllOrders.getItem(), "MobileCover")) {
                LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.llMsgContainer);
                int messageId = R.string.your_cover_under_process;
                ChatMessageHelper.addStringMessage(activity, messageId, "resources.getString(\n   \u2026                        )", linearLayout);
            } else {
                ((LinearLayout) this.activity.findViewById(R.id.llMsgContainer)).addView(
                    this.activity.createLeftMessageView(
                        "Your order is under process, We will dispatch it as soon as possible ! \n \n" + "Thank you for your patience!"
                    )
                );
            }
        } else {
            // Reset to false unless the status is "1", so inside this block isShipped is true
            // exactly for shipped orders.
            boolean isShipped = true;
            if (kotlin.jvm.internal.Intrinsics.areEqual(arrAllOrders.getStatus(), "2")) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(arrAllOrders.getItem(), "MobileCover")) {
                    ((LinearLayout) this.activity.findViewById(R.id.llMsgContainer)).addView(
                        this.activity.createLeftMessageView(
                            "Your Mobile Cover is Ready, We will dispatch it as soon as possible ! \n \n" + "Thank you for your patience!"
                        )
                    );
                } else {
                    ((LinearLayout) this.activity.findViewById(R.id.llMsgContainer)).addView(
                        this.activity.createLeftMessageView(
                            "Your order is Ready, We will dispatch it as soon as possible ! \n \n" + "Thank you for your patience!"
                        )
                    );
                }
            } else {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(arrAllOrders.getStatus(), "1")) {
                    isShipped = false;
                }
                if (isShipped) {
                    String trackingID = arrAllOrders.getTrackingID();
                    if (trackingID != null) {
                        // Trimming makes a whitespace-only id such as "  " count as missing, the
                        // same as null.
                        trackingID = kotlin.text.StringsKt.trim(trackingID).toString();
                    } else {
                        trackingID = null;
                    }
                    // A blank or absent tracking id gets the shipped-without-id message instead of
                    // a tracking link.
                    if ((trackingID != null ? trackingID.length() : 0) == 0) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(arrAllOrders.getItem(), "MobileCover")) {
                            LinearLayout linearLayout2 = (LinearLayout) this.activity.findViewById(R.id.llMsgContainer);
                            ChatMessageHelper.addStringMessage(activity, R.string.wohoo, "resources.getString(\n   \u2026                        )", linearLayout2);
                        } else {
                            ((LinearLayout) this.activity.findViewById(R.id.llMsgContainer)).addView(
                                this.activity.createLeftMessageView(
                                    "Wohoooo Your Order is Shipped.. Tracking id will be assign soon ! \n \n" +
                                        " Thank you for your patience!"
                                )
                            );
                        }
                    }
                }
                // Checked again separately, so a shipped order with a blank id reaches here too
                // but stops at the length test below.
                if (kotlin.jvm.internal.Intrinsics.areEqual(arrAllOrders.getStatus(), "1")) {
                    String trackingID2 = arrAllOrders.getTrackingID();
                    String trimmed = trackingID2 != null ? kotlin.text.StringsKt.trim(trackingID2).toString() : null;
                    if ((trimmed != null ? trimmed.length() : 0) != 0) {
                        Type courierListType = new CourierListType().getType();
                        // Reads the stored courier master list, falling back to an empty string
                        // when the key is absent.
                        List arrCourier = (List) new Gson().fromJson(
                            PrefsReader.readString(
                                "casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)",
                                "KEY_TRACKING_MASTER", ""
                            ), courierListType);
                        // Gson can return null for empty input; an empty list makes the loop below
                        // run zero times.
                        if (arrCourier == null) {
                            arrCourier = java.util.Collections.emptyList();
                        }

                        // Opens the tracking page of the courier the order was shipped with
                        for (Object element : arrCourier) {
                            Courier courier = (Courier) element;
                            String nameLower = courier.getName();
                            // A courier without a name throws NullPointerException here, leaving
                            // the method before the step-9 post.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(nameLower);
                            nameLower = nameLower.toLowerCase();
                            String nameTrimmed = kotlin.text.StringsKt.trim(nameLower).toString();

                            String shippedVia = arrAllOrders.getShippedVIA();
                            String shippedLower = shippedVia != null ? shippedVia.toLowerCase() : null;
                            // An order with no courier name skips every entry, so no tracking
                            // screen opens.
                            if (shippedLower == null) continue;

                            // Names match ignoring case and surrounding spaces: courier " Fast
                            // Ship " and order value "fast ship" both become "fast ship".
                            if (kotlin.jvm.internal.Intrinsics.areEqual(nameTrimmed, kotlin.text.StringsKt.trim(shippedLower).toString())) {
                                // The link is the courier's URL with the tracking id appended; a
                                // URL ending in "id=" and id "AB12" give "…id=AB12".
                                String trackUrl = kotlin.jvm.internal.Intrinsics.stringPlus(courier.getUrl(), arrAllOrders.getTrackingID());
                                SharedPreferences channel = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = channel.edit();
                                // Saved under KEY_TRACK in the "casecover" preferences. apply
                                // updates the in-memory copy at once and writes to disk in the
                                // background, so the value is readable when the activity starts.
                                editor.putString("KEY_TRACK", trackUrl);
                                editor.apply();
                                // There is no break, so each matching courier stores its link and
                                // starts another tracking activity.
                                activity.startActivity(new android.content.Intent(activity, MyOrderTrackingActivity.class));
                            }
                        }
                    }
                }
            }
        }
        try {
            // Runs on every path that returns normally, including after the tracking screen has
            // been started.
            new Handler().postDelayed(new ChatRunnable(this.activity, 9), 1200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
