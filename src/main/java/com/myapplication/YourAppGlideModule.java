package com.myapplication;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;

import module.BaseGlideModule;

public class YourAppGlideModule extends BaseGlideModule {

  @Override
  public void configure(Context context, GlideBuilder builder) {
    // Only field k is changed; it receives Log.ERROR, which is 6.
    builder.k = Log.ERROR;
  }
}
