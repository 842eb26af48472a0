/*
 * Opens RenlaNiaActivity when a wallpaper is chosen and passes the activity's wallpaperCategories
 * as Gson JSON in the bgList extra. The list is read at tap time, so it carries whatever
 * categories are loaded then.
 */
package com.myapplication.module.preparedmobilelist;

import android.content.Intent;

import com.google.gson.Gson;
import com.myapplication.module.renlania.RenlaNiaActivity;

import app.wallpaper.WallpaperAdapter;

public final class RenlaNiaLauncher implements WallpaperAdapter.SelectionListener {
    public final PreparedMobileListActivity activity;
    public RenlaNiaLauncher(PreparedMobileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        Intent intent = new Intent(activity, RenlaNiaActivity.class);
        String json = new Gson().toJson(activity.wallpaperCategories);
        intent.putExtra("bgList", json);
        activity.startActivity(intent);
    }
}
