/*
 * Callback contract for payment page events: page start and load, network errors, cancellation,
 * and transaction responses or completion, with extras passed in Bundles.
 */
package payment2;

import android.os.Bundle;

public interface PaytmCallback {
    void onNetworkError(int errorCode, String description, String failingUrl);

    void onPageStarted(String url);

    void onTransactionCancel();

    void onTransactionComplete(Bundle bundle);

    void onTransactionResponse(String transactionResponse, Bundle bundle);

    void onUrlLoaded(String url);
}
