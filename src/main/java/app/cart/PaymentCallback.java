/*
 * Receives the outcome of a payment SDK transaction for the cart activity. Every outcome other
 * than success dismisses the activity's progress and shows a long toast. Only a success status
 * hands the transaction id on to placeOrder.
 */
package app.cart;

import android.os.Bundle;
import android.widget.Toast;

import com.myapplication.module.cart.CartActivityNew;

/**
 * Payment result callback — handles transaction success, failure and cancel.
 */
public final class PaymentCallback implements com.paytm.pgsdk.PaytmPaymentTransactionCallback {
    /**
     * Activity that owns the progress indicator and the order placement; used as the toast context
     * too.
     */
    public final CartActivityNew activity;
    
    public PaymentCallback(CartActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPressedCancelTransaction() {
        activity.dismissProgress();
        Toast.makeText(activity, "Transaction Cancel", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onErrorLoadingWebPage(int errorCode, String description, String failingUrl) {
        activity.dismissProgress();
        // Shows fixed text; the error code, description and URL are not shown.
        Toast.makeText(activity, "onErrorLoadingWebPage", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTransactionCancel(String response, Bundle extras) {
        activity.dismissProgress();
        // The SDK's response string itself is the toast text.
        Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
    }

    @Override
    public void clientAuthenticationFailed(String url) {
        activity.dismissProgress();
        Toast.makeText(activity, url, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        // A null bundle or any status other than TXN_SUCCESS goes to the failure branch. For
        // example, STATUS TXN_FAILURE shows "Something went wrong".
        if (kotlin.jvm.internal.Intrinsics.areEqual(bundle == null ? null : bundle.getString("STATUS"), "TXN_SUCCESS")) {
            // This branch does not dismiss progress itself; TXNID is read from the same bundle
            // that passed the status check.
            activity.placeOrder(bundle.getString("TXNID"));
        } else {
            activity.dismissProgress();
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void someUIErrorOccurred(String url) {
        activity.dismissProgress();
        Toast.makeText(activity, url, Toast.LENGTH_LONG).show();
    }

    @Override
    public void networkNotAvailable() {
        activity.dismissProgress();
        Toast.makeText(activity, "network Not Available", Toast.LENGTH_LONG).show();
    }
}
