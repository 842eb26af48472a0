// Stands in for Paytm's com.paytm.pgsdk.PaytmOrder (Paytm pgsdk): the order's request parameters.
package com.paytm.pgsdk;

import java.util.Map;

public class PaytmOrder {
    final Map<String, String> params;

    public PaytmOrder(Map<String, String> params) {
        this.params = params;
    }
}
