// Stands in for Paytm's com.paytm.pgsdk.PaytmPGActivity (Paytm pgsdk), the payment screen.
// Payment is billing: this screen takes no payment and reports a TXN_FAILURE response for the
// order to the transaction's callback, then closes.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

public class PaytmPGActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle parameters = getIntent().getBundleExtra("Parameters");
        Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("MID", getIntent().getStringExtra("mid"));
        response.putString("ORDERID", getIntent().getStringExtra("orderId"));
        response.putString("TXNAMOUNT", parameters == null ? null : parameters.getString("TXN_AMOUNT"));
        response.putString("RESPMSG", "Not paid: no payment gateway here");
        PaytmPGService.service.callback.onTransactionResponse(response);
        finish();
    }
}
