/*
 * Lists pillows in a vertical RecyclerView. onCreate reads a JSON array stored under
 * "KEY_PILLOW_LISTING" in the "casecover" preferences and parses it with Gson into Pillow objects.
 * It then hands those objects to PillowAdapter, while the back view gets an ActivityClickListener.
 */
package com.myapplication.module.pillow;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.pojos.Pillow;

import base.BaseActivity;
import app.cover2.ActivityClickListener;
import pillowui.PillowAdapter;
import app.cover.ui.PrefsReader;

import java.lang.reflect.Type;
import java.util.List;

public final class PillowActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_pillow);

        // Click listener to handle back press
        findViewById(R.id.ivBack).setOnClickListener(new ActivityClickListener(this));

        // Setting layout manager to recycler view
        final RecyclerView rvList = findViewById(R.id.rvList);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps normal, non-reversed
        // order.
        rvList.setLayoutManager(new LinearLayoutManager(this, 1, false));

        // A TypeToken subclass is needed so Gson keeps the List element type, which erasure would
        // otherwise drop.
        final Type jsonPillowTypeToken = new PillowListTypeToken().getType();
        // If the key is absent, the default "" is what gets parsed.
        final String pillowListJson = PrefsReader.readString("casecover", Context.MODE_PRIVATE,
                "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_PILLOW_LISTING", "");
        final List<Pillow> arrOfPillowList = new Gson().fromJson(
                pillowListJson, jsonPillowTypeToken
        );
        // The adapter receives whatever Gson produced, with no check in between.
        rvList.setAdapter(new PillowAdapter(this, arrOfPillowList));
    }
}
