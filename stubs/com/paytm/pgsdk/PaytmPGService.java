// Stands in for Paytm's com.paytm.pgsdk.PaytmPGService (Paytm pgsdk). Payment is billing: the
// transaction it starts is never paid (see PaytmPGActivity).
package com.paytm.pgsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class PaytmPGService {
    static PaytmPGService service;

    PaytmOrder order;
    PaytmPaymentTransactionCallback callback;

    public static synchronized PaytmPGService getProductionService() {
        if (service == null) {
            service = new PaytmPGService();
        }
        return service;
    }

    public synchronized void initialize(PaytmOrder order) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParametersToPGServer,
            PaytmPaymentTransactionCallback callback) {
        Bundle parameters = new Bundle();
        for (Map.Entry<String, String> entry : order.params.entrySet()) {
            parameters.putString(entry.getKey(), entry.getValue());
        }
        this.callback = callback;
        // Paytm's SDK opens its gateway page for the order. This stub starts the local
        // PaytmPGActivity instead, which ignores the header and checksum extras.
        context.startActivity(new Intent(context, PaytmPGActivity.class)
                .putExtra("mid", order.params.get("MID"))
                .putExtra("orderId", order.params.get("ORDER_ID"))
                .putExtra("Parameters", parameters)
                .putExtra("HIDE_HEADER", hideHeader)
                .putExtra("SEND_ALL_CHECKSUM_RESPONSE_PARAMETERS_TO_PG_SERVER",
                        sendAllChecksumResponseParametersToPGServer));
    }
}
