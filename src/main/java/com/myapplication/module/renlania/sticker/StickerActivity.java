/*
 * Opens the full-screen sticker screen and shows a non-cancelable spinner right away, before any
 * data arrives. It then subscribes to the sticker data from ShopRepository, passing a
 * TaskDispatcher built with this activity as the observer. progressDialog is public, so code
 * outside the class, such as that observer, can reach it.
 */
package com.myapplication.module.renlania.sticker;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dprint.customize.mobile.cover.photo.R;

import base.BaseActivity;

import app.network.ShopRepository;

import app.dispatch.TaskDispatcher;

import app.cover2.ActivityClickListener;

public final class StickerActivity extends BaseActivity {
    public ProgressDialog progressDialog;
    public static final int INITIAL_INDEX = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is why it follows super.onCreate directly.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sticker);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // With both cancel paths disabled, neither back nor an outside tap can hide the spinner;
        // it can only be closed by code.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        String msg = getString(R.string.please_wait);
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
                try {
                    // This keeps the dialog's own window full screen, matching the activity; a
                    // failure is only printed.
                    progressDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // observe is given this activity as owner, so the subscription follows its lifecycle.
        ShopRepository.getInstance().getStickers().observe(this, new TaskDispatcher(this));
        ((ImageView)this.findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this));
    }
}
