/*
 * Decides at launch whether the user still has to pick a language. When the "casecover"
 * preferences already hold a selected language, the code read through PrefsReader is applied as
 * the locale of this activity's resources and control passes straight to SplashActivity. Otherwise
 * a full-screen picker is shown, with three underlined text links and two language buttons, each
 * wired to a ChooseLanguageClickListener that gets this activity and its own code from 0 to 4.
 */
package com.myapplication.module.languageselection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.module.splash.SplashActivity;

import base.BaseActivity;

import app.language.click.ChooseLanguageClickListener;

import app.cover.ui.PrefsReader;

import java.util.Locale;

public final class ChooseLanguageActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", MODE_PRIVATE);
        // An empty string, which is also the default when the key is missing, means no language
        // has been chosen yet and the picker must be shown.
        String current = sharedPreferences.getString("KEY_SELECTED_LANGUAGE", "");

        // A language was already chosen: apply it and go straight to the splash screen
        if (!current.isEmpty()){
            String LanguageCode = PrefsReader.readString("casecover", Context.MODE_PRIVATE,
                    "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)",
                    "KEY_SELECTED_LANGUAGE", "");
            // The code is used only as the language part of the locale, with no country, so a
            // saved "hi" gives a plain Hindi locale.
            Locale myLocale = new Locale(LanguageCode);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            // The configuration is updated on this Resources object before the splash screen is
            // started.
            res.updateConfiguration(conf, dm);

            Intent refresh = new Intent(ChooseLanguageActivity.this, SplashActivity.class);
            startActivity(refresh);
            // Finishing removes this activity from the back stack, so pressing back on the splash
            // screen does not come back here.
            finish();
        }else {
            // The window feature must be requested before setContentView; requesting it after
            // content is added throws, which is why it sits in this branch ahead of the layout.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // After the layout is set, the privacy, return and DMCA links get the underline paint
            // flag, and each tappable view gets its own listener code: 0 to 2 for the links, 3 for
            // English and 4 for Hindi.
            setContentView(R.layout.activity_choose_language);

            ((TextView) findViewById(R.id.tvPrivacy)).setPaintFlags(((TextView) findViewById(R.id.tvPrivacy)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            ((TextView) findViewById(R.id.tvReturn)).setPaintFlags(((TextView) findViewById(R.id.tvPrivacy)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            ((TextView) findViewById(R.id.tvDMCA)).setPaintFlags(((TextView) findViewById(R.id.tvPrivacy)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            ((TextView) findViewById(R.id.tvPrivacy)).setOnClickListener(new ChooseLanguageClickListener(this, 0));
            ((TextView) findViewById(R.id.tvReturn)).setOnClickListener(new ChooseLanguageClickListener(this, 1));
            ((TextView) findViewById(R.id.tvDMCA)).setOnClickListener(new ChooseLanguageClickListener(this, 2));

            ((CardView) findViewById(R.id.btnEnglish)).setOnClickListener(new ChooseLanguageClickListener(this, 3));
            ((TextView) findViewById(R.id.btnHindi)).setOnClickListener(new ChooseLanguageClickListener(this, 4));
        }
    }

}
