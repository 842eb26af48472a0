/*
 * Shows the full-screen language list and marks which language is currently saved. When the
 * "casecover" preferences hold a selection, the code read through PrefsReader is turned into a
 * Locale, all ten tick icons are cleared, and the row matching the locale's language gets the tick
 * drawable. Whether or not a language is saved, the back icon and the ten language rows each get a
 * LanguageDrawerClickListener with this activity and a fixed code: 0 for back, 1 for Malayalam and
 * 2 to 10 for the other rows in layout order. What a tap does is left to that listener.
 */
package com.myapplication.module.languageselection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;

import base.BaseActivity;

import app.language.click.LanguageDrawerClickListener;

import app.cover.ui.PrefsReader;

import java.util.Locale;

public final class ChooseLanguageDrawerActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_choose_language_drawer);

        // Glide loads the background drawable asynchronously into ivBg and ties the request to
        // this activity's lifecycle.
        Glide.with(ChooseLanguageDrawerActivity.this).load(R.drawable.dp_bg).into(((ImageView) findViewById(R.id.ivBg)));

        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", MODE_PRIVATE);
        // An empty value, which is also the default for a missing key, means nothing is saved, and
        // the tick icons keep whatever the layout gives them.
        String current = sharedPreferences.getString("KEY_SELECTED_LANGUAGE", "");

        // Only this branch touches the tick icons; the listener wiring after it runs in both
        // cases.
        if (!current.isEmpty()){
            String LanguageCode = PrefsReader.readString("casecover", Context.MODE_PRIVATE,
                    "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)",
                    "KEY_SELECTED_LANGUAGE", "");
            Locale myLocale = new Locale(LanguageCode);
            // Locale stores the language code in lowercase, so a saved "TA" still gives "ta" and
            // ticks Tamil. Before the switch, all ten tick icons are set to resource 0, which
            // clears them, so at most one row shows the tick afterwards.
            String language = myLocale.getLanguage();

            ((ImageView)findViewById(R.id.ivEnglish)).setImageResource(0);
            ((ImageView)findViewById(R.id.ivHindi)).setImageResource(0);
            ((ImageView)findViewById(R.id.ivGujarati)).setImageResource(0);
            ((ImageView)findViewById(R.id.ivMarathi)).setImageResource(0);
            ((ImageView)findViewById(R.id.ivTamil)).setImageResource(0);
            ((ImageView)findViewById(R.id.ivTelugu)).setImageResource(0);
            ((ImageView)findViewById(R.id.ivKannada)).setImageResource(0);
            ((ImageView)findViewById(R.id.ivPunjabi)).setImageResource(0);
            ((ImageView)findViewById(R.id.ivBangali)).setImageResource(0);
            ((ImageView)findViewById(R.id.ivMalayalam)).setImageResource(0);

            // Tick the saved language; unknown codes fall back to English
            switch (language){
                // Each case matches one two-letter language code and ticks only the icon of that
                // row.
                case "en":{
                    ((ImageView)findViewById(R.id.ivEnglish)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
                case "hi":{
                    ((ImageView)findViewById(R.id.ivHindi)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
                case "gu":{
                    ((ImageView)findViewById(R.id.ivGujarati)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
                case "mr":{
                    ((ImageView)findViewById(R.id.ivMarathi)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
                case "ta":{
                    ((ImageView)findViewById(R.id.ivTamil)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
                case "te":{
                    ((ImageView)findViewById(R.id.ivTelugu)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
                case "kn":{
                    ((ImageView)findViewById(R.id.ivKannada)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
                case "pa":{
                    ((ImageView)findViewById(R.id.ivPunjabi)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
                case "bn":{
                    ((ImageView)findViewById(R.id.ivBangali)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
                case "ml":{
                    ((ImageView)findViewById(R.id.ivMalayalam)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
                // Any code outside the ten listed, including an empty one, falls back to ticking
                // English, so a saved selection always shows exactly one tick.
                default:{
                    ((ImageView)findViewById(R.id.ivEnglish)).setImageResource(R.drawable.ic_address_tick);
                    break;
                }
            }
        }

        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new LanguageDrawerClickListener(this, 0));
        ((CardView) findViewById(R.id.btnEnglish)).setOnClickListener(new LanguageDrawerClickListener(this, 2));
        ((CardView) findViewById(R.id.btnHindi)).setOnClickListener(new LanguageDrawerClickListener(this, 3));
        ((CardView) findViewById(R.id.btnGujarati)).setOnClickListener(new LanguageDrawerClickListener(this, 4));
        ((CardView) findViewById(R.id.btnMarathi)).setOnClickListener(new LanguageDrawerClickListener(this, 5));
        ((CardView) findViewById(R.id.btnTamil)).setOnClickListener(new LanguageDrawerClickListener(this, 6));
        ((CardView) findViewById(R.id.btnTelugu)).setOnClickListener(new LanguageDrawerClickListener(this, 7));
        ((CardView) findViewById(R.id.btnKannada)).setOnClickListener(new LanguageDrawerClickListener(this, 8));
        ((CardView) findViewById(R.id.btnPunjabi)).setOnClickListener(new LanguageDrawerClickListener(this, 9));
        ((CardView) findViewById(R.id.btnBangali)).setOnClickListener(new LanguageDrawerClickListener(this, 10));
        ((CardView) findViewById(R.id.btnMalayalam)).setOnClickListener(new LanguageDrawerClickListener(this, 1));
    }

}
