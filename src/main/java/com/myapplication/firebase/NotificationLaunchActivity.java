/*
 * Forwards the launching intent: a non-null url extra opens an ACTION_VIEW intent for that
 * address, and anything else opens ChooseLanguageActivity; the activity finishes right after
 * either start.
 */
package com.myapplication.firebase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.myapplication.module.languageselection.ChooseLanguageActivity;

import base.BaseActivity;

public final class NotificationLaunchActivity extends BaseActivity {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("url")!= null) {
          Bundle bundle = getIntent().getExtras();
          // The url is parsed as given, with no https prefix added.
          Uri uri = Uri.parse(String.valueOf(bundle.get("url")));
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
          startActivity(browserIntent);
          finish();
      }else {
         Intent intent = new Intent(this, ChooseLanguageActivity.class);
         startActivity(intent);
         finish();
      }
   }



}
