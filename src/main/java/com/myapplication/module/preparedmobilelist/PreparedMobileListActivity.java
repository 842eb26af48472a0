/*
 * Shows a three-column grid that switches between wallpaper categories, one category's wallpapers
 * and theme templates, and tracks which one is on screen in currentMode. Categories are fetched
 * over the network into a LiveData watched by a TemplateObserver, and loadWallpaperCategories
 * reuses wallpaperCategories once it is non-empty. Tapping a category swaps in a WallpaperAdapter,
 * and loadThemeTemplates builds a ThemeAdapter from JSON stored in preferences. Both detail lists
 * get a preview URL built from the common domain and the model saved under
 * KEY_SELECTED_COMAPNY_MODEL. Choosing an item opens RenlaNiaActivity with the loaded categories
 * serialized as JSON.
 */
package com.myapplication.module.preparedmobilelist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import base.BaseActivity;

import checks.ParamChecks;

import kotlin.collections.CollectionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.myapplication.pojos.WallpaperCategoryRes;

import app.cover2.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.idik.lib.cipher.so.CipherClient;

import app.network.RetrofitClient;
import app.network.ShopRepository;
import app.network.WallpaperCategoryCallback;

import app.cover.ui.PrefsReader;

import text.StringUtils;

import app.wallpaper.CategoryAdapter;
import app.wallpaper.TabClickListener;
import app.wallpaper.TemplateObserver;
import app.wallpaper.ThemeAdapter;
import app.wallpaper.WallpaperAdapter;

public final class PreparedMobileListActivity extends BaseActivity {
    /**
     * Null until onCreate builds it. Both cancel options are off, so only code can dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Receives the tapped item's images as one string, which setCategoryAdapter splits on commas.
     */
    public interface ImageClickListener { void onImageClick(String ids); }

    /**
     * onBackPressed switches on ordinal, so this order matters: reordering the values changes what
     * Back does.
     */
    public enum ListMode { WALLPAPER_CATEGORY, WALLPAPER_DETAIL, THEME }

    /**
     * loadWallpaperCategories fetches again while this list is empty. RenlaNiaLauncher and the
     * theme listener serialize it as the bgList extra.
     */
    public ArrayList<WallpaperCategoryRes> wallpaperCategories = new ArrayList<>();
    /**
     * Starts on the category list, so Back there leaves the screen.
     */
    public ListMode currentMode = ListMode.WALLPAPER_CATEGORY;

    /**
     * With no categories, it shows a placeholder adapter and the loading animation, then requests
     * data. With categories already loaded, it rebinds them without a request.
     */
    public final void loadWallpaperCategories() {
        if (wallpaperCategories == null || wallpaperCategories.isEmpty()) {
            ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(
                    new CategoryAdapter(new ArrayList<>(), this, new EmptyImageClickListener()));
            ((LottieAnimationView) findViewById(R.id.tvLoading)).setVisibility(View.VISIBLE);
            // This replaces the placeholder straight away with an adapter bound to the still empty
            // category list.
            setCategoryAdapter();

            ShopRepository repository = ShopRepository.INSTANCE;
            // Objects.requireNonNull throws NullPointerException here if no repository instance
            // exists.
            Objects.requireNonNull(ShopRepository.getInstance());
            MutableLiveData<List<WallpaperCategoryRes>> data = new MutableLiveData<>();
            // Offline, the LiveData gets null and a toast is shown. The observer is attached in
            // both cases, so it receives either the callback's result or that null.
            if (AppUtils.helper.isNetworkAvailable(MyApplication.instance())) {
                RetrofitClient client = RetrofitClient.getInstance();
                client.getService()
                        .getWallpaperCategories(CipherClient.getDomainCommon() + "WallpapersNew/GetAllWallpaper.php")
                        .enqueue(new WallpaperCategoryCallback(data));
            } else {
                data.setValue(null);
                Toast.makeText(MyApplication.instance(), "No Internet", Toast.LENGTH_LONG).show();
            }
            // With this activity as lifecycle owner, LiveData stops delivering once the activity
            // is destroyed.
            data.observe(this, new TemplateObserver(this, 1));
        } else {
            setCategoryAdapter();
        }
    }

    public void onBackPressed() {
        // Category mode leaves through the dispatcher. Detail and theme modes instead simulate a
        // tap on the customize tab.
        switch (currentMode.ordinal()) {
            case 0: getOnBackPressedDispatcher().onBackPressed(); break;
            case 1: ((TextView) findViewById(R.id.btnCustomize)).performClick(); break;
            case 2: ((TextView) findViewById(R.id.btnCustomize)).performClick(); break;
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_prepared_mobile_list);
        ((RecyclerView) findViewById(R.id.recycler_view)).setLayoutManager(new GridLayoutManager(this, 3));
        // Configured like the editor's dialog: style 0 is the spinner, and the user can't cancel
        // it.
        progressDialog = new ProgressDialog(this);
        ParamChecks.checkNotNull(progressDialog);
        progressDialog.setMessage(getString(R.string.please_wait));
        ProgressDialog p1 = progressDialog;
        ParamChecks.checkNotNull(p1);
        p1.setProgressStyle(0);
        ProgressDialog p2 = progressDialog;
        ParamChecks.checkNotNull(p2);
        p2.setCancelable(false);
        ProgressDialog p3 = progressDialog;
        ParamChecks.checkNotNull(p3);
        p3.setCanceledOnTouchOutside(false);
        loadWallpaperCategories();

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        ParamChecks.checkNotNullParameter("KEY_SELECTED_COMAPNY_MODEL", "key");
        ParamChecks.checkNotNullParameter("", "defaultValue");
        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        ParamChecks.checkNotNullExpressionValue(sharedPreferences, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
        // With no model stored, the empty default is used and the title is blank.
        String concat = sharedPreferences.getString("KEY_SELECTED_COMAPNY_MODEL", "");
        ParamChecks.checkNotNull(concat);
        tvTitle.setText(ParamChecks.concat("", concat));

        ((TextView) findViewById(R.id.btnCustomize)).setOnClickListener(new TabClickListener(this, 0));
        ((TextView) findViewById(R.id.btnTemplate)).setOnClickListener(new TabClickListener(this, 1));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new TabClickListener(this, 2));
    }

    /**
     * The category tap listener calls this with WALLPAPER_DETAIL, and onBackPressed reads the mode
     * it sets.
     */
    public final void setMode(ListMode listMode) {
        this.currentMode = listMode;
    }

    /**
     * Binds wallpaperCategories to a CategoryAdapter whose tap handler switches the same grid to
     * that category's wallpapers.
     */
    public final void setCategoryAdapter() {
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(
                new CategoryAdapter(wallpaperCategories, this, new ImageClickListener() {
                    @Override
                    public void onImageClick(String images) {
                        ParamChecks.checkNotNullParameter(images, "images");
                        // The mode is set first, so Back from the wallpaper list clicks the
                        // customize tab instead of leaving.
                        setMode(ListMode.WALLPAPER_DETAIL);
                        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                        String domain = String.valueOf(CipherClient.getDomainCommon());
                        ParamChecks.checkNotNullParameter("KEY_SELECTED_COMAPNY_MODEL", "key");
                        ParamChecks.checkNotNullParameter("", "defaultValue");
                        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                        ParamChecks.checkNotNullExpressionValue(sharedPreferences, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                        String concat = sharedPreferences.getString("KEY_SELECTED_COMAPNY_MODEL", "");
                        ParamChecks.checkNotNull(concat);
                        // The preview URL is domain + "PreviewMockup/" + model + ".png", so a
                        // stored model M12 gives <domain>PreviewMockup/M12.png.
                        String concat2 = ParamChecks.concat(ParamChecks.concat(domain, "PreviewMockup/"), concat);
                        concat2 = ParamChecks.concat(concat2, ".png");
                        // The tapped string is split on commas, so "a.jpg,b.jpg" yields [a.jpg,
                        // b.jpg], and the result is copied with toList for the adapter.
                        List list = CollectionsKt.toList(StringUtils.split(images, new String[]{","}, false, 0, 6));
                        PreparedMobileListActivity covereditorlauncher = PreparedMobileListActivity.this;
                        // Choosing a wallpaper goes through RenlaNiaLauncher, which opens the next
                        // screen with all loaded categories.
                        recyclerView.setAdapter(new WallpaperAdapter(concat2, list, covereditorlauncher, new RenlaNiaLauncher(covereditorlauncher)));
                    }
                }));
    }

    /**
     * Reads theme templates saved as JSON under KEY_ALL_TEMPLATE rather than from the network, and
     * shows them with the same preview URL scheme as the wallpaper list.
     */
    public final void loadThemeTemplates() {
        // The type token keeps the element type, so Gson builds ThemeMainPojo objects rather than
        // generic maps.
        Type type = new ThemeListTypeToken().getType();
        Gson gson = new Gson();
        ParamChecks.checkNotNullParameter("KEY_ALL_TEMPLATE", "key");
        ParamChecks.checkNotNullParameter("", "defaultValue");
        Object templates = gson.fromJson(
                PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "KEY_ALL_TEMPLATE", ""),
                type);
        // Nothing is stored yet when the first request fails: no templates to show.
        if (templates == null) templates = new ArrayList<>();
        ParamChecks.checkNotNullExpressionValue(templates, "Gson().fromJson<List<The\u2026TEMPLATE), type\n        )");

        // Copied into a list for the adapter; with nothing stored the list is empty.
        List theList = CollectionsKt.toList((Iterable) templates);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        String domain = String.valueOf(CipherClient.getDomainCommon());
        ParamChecks.checkNotNullParameter("KEY_SELECTED_COMAPNY_MODEL", "key");
        ParamChecks.checkNotNullParameter("", "defaultValue");
        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        ParamChecks.checkNotNullExpressionValue(sharedPreferences, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
        String concat = sharedPreferences.getString("KEY_SELECTED_COMAPNY_MODEL", "");
        ParamChecks.checkNotNull(concat);
        String concat2 = ParamChecks.concat(ParamChecks.concat(domain, "PreviewMockup/"), concat);
        concat2 = ParamChecks.concat(concat2, ".png");

        ThemeAdapter.ThemeSelectionListener listener = new ThemeAdapter.ThemeSelectionListener() {
            @Override
            public void onSelected() {
                // Sends all loaded wallpaper categories, not the chosen theme, under "bgList", the
                // same extra that RenlaNiaLauncher sends.
                startActivity(new Intent(PreparedMobileListActivity.this, RenlaNiaActivity.class).putExtra("bgList", new Gson().toJson(wallpaperCategories)));
            }
        };
        recyclerView.setAdapter(new ThemeAdapter(concat2, theList, this, listener));
    }
}
