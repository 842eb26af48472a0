/*
 * WebChromeClient for the payment page; JavaScript alerts get the default WebChromeClient handling
 * after an empty PaytmLog.syncBarrier call.
 */
package payment2;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class PaytmWebChromeClient extends WebChromeClient {

    public PaytmWebChromeClient(com.paytm.pgsdk.d_2 owner) {
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        PaytmLog.syncBarrier();
        return super.onJsAlert(webView, url, message, jsResult);
    }
}
