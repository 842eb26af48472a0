package com.myapplication;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class YourAppGlideModule extends AppGlideModule {

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // Only the log level is changed; it receives Log.ERROR, which is 6.
    builder.setLogLevel(Log.ERROR);
  }
}
