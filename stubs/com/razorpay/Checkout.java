// Stands in for Razorpay's com.razorpay.Checkout (com.razorpay:checkout). Payment is billing: this
// stand-in takes no payment; open() answers "not paid" through onPaymentError to the activity that
// opened it.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    private String keyId;

    // Nothing to warm up: no checkout page is loaded.
    public static void preload(Context context) {
    }

    // Nothing to clear: no payer data is stored.
    public static void clearUserData(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(final Activity activity, final JSONObject options) {
        // Answers after open() returns, on the main thread, as a checkout screen would.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity instanceof PaymentResultListener) {
                ((PaymentResultListener) activity).onPaymentError(PAYMENT_CANCELED,
                        "Not paid: no payment gateway here (key " + keyId + ", order "
                                + options.optString("order_id") + ")");
            }
        });
    }
}
