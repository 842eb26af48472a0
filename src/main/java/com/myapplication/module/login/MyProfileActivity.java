/*
 * Shows the user's profile on a full-screen screen with a background image and a back button. It
 * reads the JSON stored under "USER_DATA" in preferences and parses it into a list of profile
 * records. The name and number fields are filled from the first record. When the stored text is
 * empty (Gson then returns null) or holds an empty list, the fields keep their layout values.
 */
package com.myapplication.module.login;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.pojos.MyProfileRes;

import base.BaseActivity;
import checks.ParamChecks;
import app.cover.ui.PrefsReader;
import app.cover2.ActivityClickListener;

import java.lang.reflect.Type;
import java.util.List;

public final class MyProfileActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_my_profile);
        Glide.with(this).load(Integer.valueOf((int) R.drawable.dp_profile_bg)).into((ImageView) findViewById(R.id.ivBg));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this));
        // The token carries the full generic element type, so Gson builds MyProfileRes objects. A
        // raw List would yield maps and make the casts below fail.
        Type type = new ProfileListTypeToken().getType();
        Gson gson = new Gson();
        ParamChecks.checkNotNullParameter("USER_DATA", "key");
        ParamChecks.checkNotNullParameter("", "defaultValue");
        List list = (List) gson.fromJson(PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "USER_DATA", ""), type);
        // Only the first record is used; any further entries are ignored.
        if (!(list == null || list.isEmpty())) {
            ((TextView) findViewById(R.id.edtName)).setText(((MyProfileRes) list.get(0)).getName());
            ((TextView) findViewById(R.id.edtNumber)).setText(((MyProfileRes) list.get(0)).getNumber());
        }
    }
}
