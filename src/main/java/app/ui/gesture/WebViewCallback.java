/*
 * Callback for a web view's SSL errors and page start and finish, with the same signatures as the
 * matching WebViewClient methods.
 */
package app.ui.gesture;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebViewCallback {
    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);
}
