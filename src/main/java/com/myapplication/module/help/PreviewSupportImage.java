/*
 * Shows the photo picked for a help request before it is sent. It reads the URI that HelpActivity
 * saved under KEY_HELP_IMAGE in the "casecover" preferences and loads it with Glide. The back and
 * submit buttons are handled by PreviewClickListener with indices 0 and 1.
 */
package com.myapplication.module.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;

import base.BaseActivity;

import checks.ParamChecks;
import listeners.PreviewClickListener;

public final class PreviewSupportImage extends BaseActivity {
    public static final int NONE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_preview_support_image);
        ((ImageView)this.findViewById(R.id.ivBack)).setOnClickListener(new PreviewClickListener(this, 0));
        RequestManager requestManager = Glide.with(this);
        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        String imageUri = sharedPreferences.getString("KEY_HELP_IMAGE", "");
        ParamChecks.checkNotNull(imageUri);
        // Glide loads the URI string asynchronously and crops it from the center to fill
        // imageView3.
        requestManager.load(imageUri).centerCrop().into((ImageView)this.findViewById(R.id.imageView3));
        ((Button)this.findViewById(R.id.btnSubmit)).setOnClickListener(new PreviewClickListener(this, 1));
    }
}
