/*
 * Drives a payment page inside a WebView and links it to the PaymentFragment held by
 * PaymentManager. When a page starts loading, it cancels any pending timer and tears down that
 * fragment's per-page helpers, unregistering their broadcast receivers, resetting their views and
 * nulling them. When a page finishes on the session's CALLBACK_URL or on a /CAS/Response address,
 * it runs script that passes the page's response element value to processResponse on the HTMLOUT
 * object. It then arms a 200 ms Timer whose task hops to the UI thread and calls the fragment's
 * handlePageFinished. An optional listener receives the started, finished and SSL error callbacks.
 */
package payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import app.ui.gesture.WebViewCallback;
import paymentsession.PaymentManager;
import com.dprint.customize.mobile.cover.photo.R;
import com.paytm.pgsdk.d_2;
import payment2.PaytmClient;
import paymentui.AutoFillHelper;
import paymentui.OtpHelper;
import paymentui.PasswordHelper;
import paymentui.PaymentFragment;
import paymentui.ProceedHelper;
import paymentui.RadioHelper;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

public class PaymentWebViewClient extends WebViewClient implements Serializable {

    public Activity activity;
    public WebViewCallback listener;
    /**
     * Refreshed from PaymentManager only in onPageFinished, so onPageStarted works on the fragment
     * seen at the last finished page and skips cleanup before the first one.
     */
    public PaymentFragment paymentFragment;
    /**
     * Static, so each new client overwrites the start time shared by all instances.
     */
    public static long startTime;
    /**
     * At most one pending page-finished timer; it is replaced in onPageFinished and cancelled and
     * cleared in onPageStarted.
     */
    public Timer timer;

    public PaymentWebViewClient(Activity activity) {
        super();
        this.activity = activity;
        startTime = System.currentTimeMillis();
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        paymentFragment = PaymentManager.getInstance().paymentFragment;
        // Returning here also skips the listener and the delayed handler, so neither runs while
        // the fragment is missing or finishing or no payment service exists.
        if (paymentFragment == null || paymentFragment.getActivity() == null || paymentFragment.getActivity().isFinishing() ||
                PaytmClient.getInstance().paytmService==null)
            return;

        if (PaytmClient.getInstance().paytmService.params != null && !TextUtils.isEmpty(PaytmClient.getInstance().paytmService.params.get("CALLBACK_URL"))) {
            // Both sides are lowercased and compared with contains, so a callback of /pay/done
            // also matches a loaded /Pay/Done?id=1.
            if (url.toLowerCase().contains(PaytmClient.getInstance().paytmService.params.get("CALLBACK_URL").toLowerCase())) {
                // FETCHING THE DATA FROM THE JAVA SCRIPT
                d_2 paymentCallback = (d_2) PaymentManager.getInstance().callback;
                // The object is registered under HTMLOUT, the name the injected script calls.
                view.addJavascriptInterface(paymentCallback.new a_2(), "HTMLOUT");
                // The script reads the value of the page element with id response and hands it to
                // processResponse.
                view.loadUrl("javascript:window.HTMLOUT.processResponse(document.getElementById('response').value);");
            } else if (url.endsWith("/CAS/Response")) {
                // FETCHING THE DATA FROM THE JAVA SCRIPT
                view.loadUrl("javascript:window.HTMLOUT.processResponse(document.getElementById('response').value);");
            }
        }
        if (listener != null)
            listener.onPageFinished(view, url);
        // Cancelling the previous timer leaves at most one delayed handler, for the latest
        // finished page.
        if (timer != null)
            timer.cancel();
        final Timer pageTimer = new Timer();
        timer = pageTimer;
        // The task fires 200 ms after the page finishes, then cancels its own Timer so that
        // timer's background thread ends.
        timer.schedule(new PageFinishedTask(this, view, url) {
            @Override
            public void run() {
                super.run();
                pageTimer.cancel();
            }
        }, 200);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A new load cancels the previous page's pending handler before it can fire.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (listener != null)
            listener.onPageStarted(view, url, favicon);
        if (paymentFragment == null)
            return;
        if (paymentFragment.progressView != null)
            paymentFragment.progressView.setVisibility(View.GONE);
        if (paymentFragment.progressImage != null)
            paymentFragment.progressImage.setVisibility(View.GONE);
        // release the receivers and reset the views of the previous page's helpers
        if (paymentFragment.autoFillHelper != null) {
            AutoFillHelper autoFillHelper = paymentFragment.autoFillHelper;
            // unregisterReceiver throws if the receiver is not registered; the catch swallows this
            // so the rest of the cleanup still runs.
            try {
                BroadcastReceiver receiver = autoFillHelper.receiver;
                if (receiver != null)
                    autoFillHelper.activity.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
            autoFillHelper.paymentFragment.toggleView(R.id.autoFillerHelperHeader, Boolean.FALSE);
            // The watcher is removed before the text is cleared, so clearing does not trigger it.
            autoFillHelper.inputField.removeTextChangedListener(autoFillHelper.textWatcher);
            autoFillHelper.inputField.setText("");
            paymentFragment.autoFillHelper = null;
        }
        if (paymentFragment.otpHelper != null) {
            OtpHelper otpHelper = paymentFragment.otpHelper;
            otpHelper.paymentFragment.toggleView(R.id.otpHelper, Boolean.FALSE);
            otpHelper.updateViews(Boolean.TRUE);
            try {
                BroadcastReceiver receiver = otpHelper.receiver;
                if (receiver != null)
                    otpHelper.activity.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
            if (otpHelper.activity != null) {
                EditText otpField = otpHelper.activity.findViewById(R.id.editTextOtp);
                Button approveButton = otpHelper.activity.findViewById(R.id.buttonApproveOtp);
                // The field reset happens only when the OTP field, the approve button and
                // submitOtpText all exist.
                if (otpField != null && approveButton != null && otpHelper.submitOtpText != null) {
                    otpHelper.submitOtpText.setText(otpHelper.activity.getString(R.string.submit_otp));
                    // Here the field is cleared before its watcher is removed, so that watcher
                    // still sees the change to empty text.
                    otpField.setText("");
                    otpField.removeTextChangedListener(otpHelper.textWatcher);
                    approveButton.setEnabled(false);
                }
            }
            try {
                // isReceiverRegistered is set false only after a successful unregister; if
                // unregister throws, the flag stays true.
                if (otpHelper.isReceiverRegistered) {
                    BroadcastReceiver receiver = otpHelper.registeredReceiver;
                    if (receiver != null) {
                        otpHelper.activity.unregisterReceiver(receiver);
                        otpHelper.isReceiverRegistered = Boolean.FALSE;
                    }
                }
            } catch (Exception ignored) {
            }
            paymentFragment.otpHelper = null;
        }
        if (paymentFragment.proceedHelper != null) {
            ProceedHelper proceedHelper = paymentFragment.proceedHelper;
            try {
                BroadcastReceiver receiver = proceedHelper.receiver;
                if (receiver != null)
                    proceedHelper.activity.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
            // This sits outside the try, so a failed unregister still hides the proceed button.
            if (proceedHelper.paymentFragment != null)
                proceedHelper.paymentFragment.toggleView(R.id.buttonProceed, Boolean.FALSE);
            paymentFragment.proceedHelper = null;
        }
        if (paymentFragment.radioHelper != null) {
            RadioHelper radioHelper = paymentFragment.radioHelper;
            try {
                Activity helperActivity = radioHelper.activity;
                // Only this helper checks its activity for null first; elsewhere a null activity
                // raises an exception inside the try, which is swallowed.
                if (helperActivity != null) {
                    BroadcastReceiver receiver = radioHelper.receiver;
                    if (receiver != null)
                        helperActivity.unregisterReceiver(receiver);
                }
            } catch (Exception ignored) {
            }
            radioHelper.paymentFragment.toggleView(R.id.radioHelper, Boolean.FALSE);
            paymentFragment.radioHelper = null;
        }
        if (paymentFragment.passwordHelper != null) {
            PasswordHelper passwordHelper = paymentFragment.passwordHelper;
            try {
                BroadcastReceiver receiver = passwordHelper.receiver;
                if (receiver != null)
                    passwordHelper.activity.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
            passwordHelper.passwordField.setText("");
            passwordHelper.paymentFragment.toggleView(R.id.passwordHelper, Boolean.FALSE);
            paymentFragment.passwordHelper = null;
        }
        if (paymentFragment.pendingTask != null) {
            paymentFragment.pendingTask = null;
        }
    }

    @Override
    public synchronized void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (listener != null)
            listener.onReceivedSslError(view, handler, error);
        // cancel is called on every SSL error, after the listener returns.
        if (handler != null)
            handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Defers to the default, which intercepts nothing and lets the WebView fetch the resource
        // itself.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Defers to the default, which returns false so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Runs on the UI thread and rechecks both fragments, because either may have been cleared
     * during the delay. It calls handlePageFinished on PaymentManager's current fragment with an
     * empty third argument.
     */
    class PageFinishedRunnable implements Runnable {
        PageFinishedTask task;

        public PageFinishedRunnable(PageFinishedTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (task.client.paymentFragment != null && PaymentManager.getInstance().paymentFragment != null)
                PaymentManager.getInstance().paymentFragment.handlePageFinished(task.view, task.url, "");
        }
    }

    /**
     * Runs on the Timer's background thread and carries the WebView and URL of the page that
     * finished. It posts to the UI thread only while the client still has a fragment and an
     * activity.
     */
    class PageFinishedTask extends TimerTask {

        private PaymentWebViewClient client;
        private WebView view;
        private String url;

        public PageFinishedTask(PaymentWebViewClient client, WebView view, String url) {
            super();
            this.client = client;
            this.view = view;
            this.url = url;
        }

        @Override
        public void run() {
            if (client.paymentFragment != null && client.activity != null) {
                client.activity.runOnUiThread(new PageFinishedRunnable(this));
            }
        }
    }

}
