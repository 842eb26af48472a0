/*
 * Shows order tracking by loading a URL from the "KEY_TRACK" preference into a WebView. A spinner
 * dialog is opened in onCreate and closed when a page finishes loading. The inner client keeps
 * links inside the WebView and dismisses that dialog, so the dialog field is shared between the
 * activity and its client. The help and back buttons go to TrackingActionListener with codes 0 and
 * 1.
 */
package com.myapplication.module.myorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;

import base.BaseActivity;
import checks.ParamChecks;
import orders.TrackingActionListener;

public final class MyOrderTrackingActivity extends BaseActivity {
    /**
     * Created and shown in onCreate; the WebView client reads it to dismiss the dialog.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_my_order_tracking);
        ((ConstraintLayout) findViewById(R.id.btnHelp)).setOnClickListener(new TrackingActionListener(this, 0));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new TrackingActionListener(this, 1));
        // The dialog is shown before the load begins so it covers the whole page load; it keeps
        // the default cancelable setting.
        this.progressDialog = new ProgressDialog(this);
        ProgressDialog progressDialog2 = this.progressDialog;
        progressDialog2.setMessage("Tracking Info..");
        ProgressDialog progressDialog3 = this.progressDialog;
        ParamChecks.checkNotNull(progressDialog3);
        // Style 0 is the indeterminate spinner.
        progressDialog3.setProgressStyle(0);
        ProgressDialog progressDialog4 = this.progressDialog;
        ParamChecks.checkNotNull(progressDialog4);
        progressDialog4.show();
        try {
            ProgressDialog progressDialog5 = this.progressDialog;
            ParamChecks.checkNotNull(progressDialog5);
            Window window = progressDialog5.getWindow();
            ParamChecks.checkNotNull(window);
            View decorView = window.getDecorView();
            ParamChecks.checkNotNullValue(decorView, "progressDoalog!!.getWindow()!!.getDecorView()");
            // The dialog has its own window, so full-screen must be set on it separately; a
            // failure is only logged.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new TrackingWebViewClient());
        // Together with DOM storage, this lets the tracking page run scripts and use web storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Preference file "casecover" in private mode; KEY_TRACK defaults to an empty string when
        // absent.
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        ParamChecks.checkNotNullValue(sharedPreferences, "MyApplication.instance()…ME, Context.MODE_PRIVATE)");
        String string = sharedPreferences.getString("KEY_TRACK", "");
        ParamChecks.checkNotNull(string);
        webView.loadUrl(string);
    }

    public final class TrackingWebViewClient extends WebViewClient {

        // Keeps every navigation inside this WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            if (webView != null) {
                // String.valueOf turns a null URL into the text "null" before loading.
                webView.loadUrl(String.valueOf(str));
            }
            // Returning true tells the WebView the app handled the navigation, so no outside
            // browser opens.
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            // onPageFinished can fire several times, for example on redirects, so it dismisses
            // only a dialog that is still showing.
            if (MyOrderTrackingActivity.this.progressDialog != null) {
                ProgressDialog progressDialog = MyOrderTrackingActivity.this.progressDialog;
                ParamChecks.checkNotNull(progressDialog);
                if (progressDialog.isShowing()) {
                    ProgressDialog progressDialog2 = MyOrderTrackingActivity.this.progressDialog;
                    ParamChecks.checkNotNull(progressDialog2);
                    progressDialog2.dismiss();
                }
            }
            super.onPageFinished(webView, str);
        }
    }
}
