/*
 * Shows a full-screen page in a WebView, with a waiting dialog until the page finishes loading.
 * When intent extras are present, "title" replaces the header text and dialog message, and "link"
 * replaces the page address. The nested client keeps every followed link inside the same WebView.
 * It dismisses the dialog in onPageFinished, which is why the dialog is created and shown before
 * loadUrl starts the load.
 */
package com.myapplication.module;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dprint.customize.mobile.cover.photo.R;

import app.cover2.ActivityClickListener;

import base.BaseActivity;

public final class PrivacyPolicyActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;
    public ProgressDialog progressDialog;
    public String pageUrl = "https://www.privacypolicygenerator.info/live.php?token=YOUR_POLICY_TOKEN";
    public String pageTitle = "Privacy Policy";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_policy);

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            pageTitle = String.valueOf(bundle.getString("title"));
            pageUrl = String.valueOf(bundle.getString("link"));

            ((TextView)findViewById(R.id.tvHeader)).setText(pageTitle);
        }

        ((ImageView)findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(pageTitle);
        // Style 0 is the spinner style, so no progress value is needed.
        progressDialog.setProgressStyle(DEFAULT_FLAGS);
        progressDialog.show();

        //hiding status bar
        try {
            // Any failure here is only logged, and the dialog stays up without full-screen flags.
            progressDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebView webView = (WebView) findViewById(R.id.webView);
        // The client is set before loadUrl, so even the first page's finish reaches onPageFinished
        // and dismisses the dialog.
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.loadUrl(pageUrl);
    }

    public final class PolicyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true claims every link, and loading it here keeps navigation in this view
            // rather than another app; a null url loads nothing.
            if (url != null) {
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
            return true;
        }


        @Override
        public void onPageFinished(WebView webView, String str) {
            // Only the first finished page has a dialog to close, because later navigations never
            // show it again.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            super.onPageFinished(webView, str);
        }
    }
}
