/*
 * Shows a guide web page whose URL is read from the casecover preferences under KEY_TSHIRT_GUIDE.
 * A spinner dialog is shown before loading, and GuideWebViewClient dismisses it when a page
 * finishes. Links followed inside the page load in the same WebView.
 */
package com.myapplication.module.tshirt;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.cover2.ActivityClickListener;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

public final class TShirtGuideActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_GUIDE;

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_tshirt_guide);

        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this));

        // progressDialog is a field so the inner client can dismiss it. Style 0 is the spinner.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Loading..");
        this.progressDialog.setProgressStyle(0);
        // The dialog is shown before the web view starts loading, so it covers the load of the
        // first page.
        this.progressDialog.show();

        try {
            final ProgressDialog dialog = this.progressDialog;
            final Window progressWindow = dialog.getWindow();
            final View decorView = progressWindow.getDecorView();
            // The full-screen flag keeps the dialog's window fullscreen like the activity. This is wrapped in a catch because getWindow() can return null.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final WebView webView = (WebView) findViewById(R.id.webView);
        // The client must be set before loadUrl so that the first page's finish reaches it.
        webView.setWebViewClient(new GuideWebViewClient());

        final String url = MyApplication.getAppContext()
                                        .getSharedPreferences("casecover", Context.MODE_PRIVATE)
                                        .getString("KEY_TSHIRT_GUIDE", "");

        webView.loadUrl(url);
    }

    static {
        REQUEST_CODE_GUIDE = 0;
    }

    /**
     * This is an inner (non-static) class so it can read the activity's progressDialog.
     */
    public final class GuideWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            // Both checks make repeated page finishes harmless, because after the first dismissal
            // isShowing is false.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            super.onPageFinished(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            if (webView != null) {
                webView.loadUrl(String.valueOf(str));
            }
            return true;
        }
    }
}
