// Stands in for Razorpay's com.razorpay.PaymentResultListener (com.razorpay:checkout).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
