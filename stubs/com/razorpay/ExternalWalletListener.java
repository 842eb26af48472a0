// Stands in for Razorpay's com.razorpay.ExternalWalletListener (com.razorpay:checkout).
package com.razorpay;

public interface ExternalWalletListener {
    void onExternalWalletSelected(String walletName, PaymentData paymentData);
}
