/*
 * Runs the home screen: onCreate builds the story strip, the banner carousel, the listing grid and
 * the custom cover image from JSON and strings cached in CoverPrefs, then wires the drawer and
 * header image buttons to HomeClickListener and TaskDispatcher. Login state is read from the
 * "casecover" SharedPreferences under IS_LOGGED_IN2. updateMenu re-reads it on create, resume, new
 * intent and successful results so the drawer matches it. onResume and onPause resume and pause
 * the banner's auto scroll, and onResume also refreshes the cart badge. onNewIntent may show a
 * rating dialog once per pending flag, and back presses follow a two-step exit guarded by
 * exitPending.
 */
package com.myapplication.module.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.background.ViewUpdateTask;
import app.cover2.AppUtils;
import app.cover2.CoverPrefs;
import app.cover2.DismissClickListener;
import app.dispatch.IntentHelper;
import app.dispatch.TaskDispatcher;
import accessories.ActionClickListener;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.myapplication.MyApplication;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.pojos.CartPojo;
import com.rd.PageIndicatorView;

import base.BaseActivity;

import homeui.AccessoryAdapter;
import homeui.BannerPageListener;
import app.banner.BannerPagerAdapter;
import homeui.DelayedRatingReveal;
import home.CourierAdapter;
import homeui.HomeClickListener;
import homeui.HomeStoryTypeToken;

import java.util.List;

import text.StringUtils;

import net.idik.lib.cipher.so.CipherClient;

public final class NavigationActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    /**
     * Assigned in onCreate from R.id.drawer_layout; it stays null until onCreate reaches that
     * point.
     */
    public DrawerLayout drawerLayout;
    // Set after the first back press; a second press while it is set exits.
    public boolean exitPending;

    /**
     * Acts only when resultCode is -1 (Activity.RESULT_OK) and the request code is 4444 or 5432.
     * String.valueOf turns a missing intent or extra into "null", so only an explicit "SUCCESS"
     * MESSAGE extra counts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == -1 && requestCode == 4444) {
            if ("SUCCESS".equals(String.valueOf(intent == null ? null : intent.getStringExtra("MESSAGE")))) {
                updateMenu();
            }
        } else if (resultCode == -1 && requestCode == 5432) {
            if ("SUCCESS".equals(String.valueOf(intent == null ? null : intent.getStringExtra("MESSAGE")))) {
                // For 5432 the menu is refreshed first, and the cart opens only if the login flag
                // is true now, so a success that leaves the user logged out stays on this screen.
                updateMenu();
                SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                if (sharedPreferences.getBoolean("IS_LOGGED_IN2", false)) {
                    IntentHelper.launch(this, CartActivityNew.class);
                }
            }
        }
        // super runs last for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The first press shows a Snackbar with a yes action and schedules ViewUpdateTask; a press
     * while exitPending is set calls ProcessExit.exit() instead.
     */
    @Override
    public void onBackPressed() {
        if (!this.exitPending) {
            this.exitPending = true;
            // The message is wrapped in a white font tag and parsed by Html.fromHtml; duration 0
            // is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.make((DrawerLayout) findViewById(R.id.drawer_layout),
                    Html.fromHtml(new StringBuilder("<font color=\"#ffffff\">")
                            .append(getString(R.string.exit_msg)).append("</font>").toString()), 0);
            snackbar.setAction(getString(R.string.yes), new HomeClickListener(this, 1));
            // The next line tints the action text by casting the Snackbar view's first child to
            // SnackbarContentLayout, so it depends on that child coming first in the Material
            // layout.
            int parseColor = Color.parseColor("#FF9130");
            ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(parseColor);
            snackbar.show();
            // Handler() binds to the calling thread's looper, here the main thread, so
            // ViewUpdateTask runs there 2000 ms after the first press.
            new Handler().postDelayed(new ViewUpdateTask(this), 2000L);
        } else {
            ProcessExit.exit();
        }
    }

    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView; the platform throws if it is
        // called after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_navigation);
        com.bumptech.glide.Glide.with(this).load(R.drawable.dp_bg).into((ImageView) findViewById(R.id.ivBackground));
        // A rationale case just continues the request, and a denial only shows a toast, so the
        // rest of the screen is built whether or not READ_EXTERNAL_STORAGE is granted.
        Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                    Toast.makeText(NavigationActivity.this, "Please Allow Permission", Toast.LENGTH_SHORT).show();
                }
            }
        }).check();
        ((RecyclerView) findViewById(R.id.rvViewHomeButtons)).setLayoutManager(new StaggeredGridLayoutManager(Integer.parseInt(CoverPrefs.companion.getString("KEY_HOME_LISTING_SPAN_COUNT", "2")), 1));
        // The grid set just above takes its span count from KEY_HOME_LISTING_SPAN_COUNT, default
        // 2, in vertical orientation (1), and a non-numeric stored value makes parseInt throw.
        // Gson returns null for an empty string, so a missing KEY_HOME_STORY hides the strip, the
        // same as an empty array.
        List homeStory = (List) new Gson().fromJson(CoverPrefs.companion.getString("KEY_HOME_STORY", ""), new HomeStoryTypeToken().getType());
        if (homeStory == null || homeStory.isEmpty()) {
            ((RecyclerView) findViewById(R.id.rvStory)).setVisibility(View.GONE);
        } else {
            ((RecyclerView) findViewById(R.id.rvStory)).setVisibility(View.VISIBLE);
            ((RecyclerView) findViewById(R.id.rvStory)).setAdapter(new AccessoryAdapter(this, homeStory));
        }
        // An empty KEY_BANNER_IMAGES hides the whole banner block. Otherwise the indicator count
        // is read from the pager after its adapter is set, so these calls must stay in this order.
        if (CoverPrefs.companion.getString("KEY_BANNER_IMAGES", "").length() == 0) {
            ((ConstraintLayout) findViewById(R.id.constrainBanner)).setVisibility(View.GONE);
        } else {
            ((ConstraintLayout) findViewById(R.id.constrainBanner)).setVisibility(View.VISIBLE);
            // Banner image names are stored as a comma separated list
            ((LoopingViewPager) findViewById(R.id.viewpager)).setAdapter(new BannerPagerAdapter(this, true, StringUtils.split(CoverPrefs.companion.getString("KEY_BANNER_IMAGES", ""), new String[]{","}, false, 0, 6), 0));
            ((PageIndicatorView) findViewById(R.id.indicator)).setCount(((LoopingViewPager) findViewById(R.id.viewpager)).getIndicatorCount());
            ((LoopingViewPager) findViewById(R.id.viewpager)).setIndicatorPageChangeListener(new BannerPageListener(this));
        }
        View drawerView = findViewById(R.id.drawer_layout);
        DrawerLayout drawerLayout = (DrawerLayout) drawerView;
        this.drawerLayout = drawerLayout;
        ((NavigationView) findViewById(R.id.navigationView)).setItemIconTintList(null);
        ((ImageView) findViewById(R.id.ivInstaTop)).setOnClickListener(new HomeClickListener(this, 2));
        // Menu visibility is set from the current login flag before the item listener is attached.
        updateMenu();
        ((NavigationView) findViewById(R.id.navigationView)).setNavigationItemSelectedListener(new TaskDispatcher(this));
        ((ImageView) findViewById(R.id.ivCart)).setOnClickListener(new HomeClickListener(this, 3));
        ((ImageView) findViewById(R.id.ivMenu)).setOnClickListener(new HomeClickListener(this, 4));
        // The cover URL is the CipherClient domain, then the BannerImages path, then the file name
        // stored under KEY_HOME_CUSTOM_COVER.
        com.bumptech.glide.Glide.with(this).load(CipherClient.getDomain() + "WebServices/MobileApp/BannerImages/" + CoverPrefs.companion.getString("KEY_HOME_CUSTOM_COVER", "")).centerCrop().into((ImageView) findViewById(R.id.ivChildHomeCustomCover));
        // As with the story list, an empty KEY_HOME_LISTING makes Gson return null, and that value
        // is passed to CourierAdapter as is.
        List homeListing = (List) new Gson().fromJson(CoverPrefs.companion.getString("KEY_HOME_LISTING", ""), new CourierListToken().getType());
        ((RecyclerView) findViewById(R.id.rvViewHomeButtons)).setAdapter(new CourierAdapter(this, homeListing));
        ((ImageView) findViewById(R.id.ivChildHomeCustomCover)).setOnClickListener(new HomeClickListener(this, 0));
    }

    /**
     * Refreshes the menu, then shows the rating dialog only when KEY_RATING_DIALOG is false and
     * KEY_ORDER_SUCCESS_RATE_PENDING is true.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateMenu();
        if (!CoverPrefs.companion.getBoolean("KEY_RATING_DIALOG", false) && CoverPrefs.companion.getBoolean("KEY_ORDER_SUCCESS_RATE_PENDING", false)) {
            // Clearing the pending flag before the dialog is built means each pending request
            // leads to at most one dialog.
            CoverPrefs.companion.putBoolean("KEY_ORDER_SUCCESS_RATE_PENDING", false);
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // setCancelable(false) keeps back presses and outside taps from closing it, leaving
            // its buttons' listeners to do so.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.rate_dialog);
            int step = 0;
            // Posts DelayedRatingReveal for steps 0 to 4 at 0, 250, 500, 750 and 1000 ms. At step
            // 4, next is 5, the continue is skipped, and control falls through to wire the
            // buttons, show the dialog and return, so the part after the try runs once.
            while (true) {
                int next = step + 1;
                try {
                    // Reveal the rating steps one after another, 250 ms apart
                    new Handler().postDelayed(new DelayedRatingReveal(dialog, step), (long) (step * 250));
                    if (next <= 4) {
                        step = next;
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((Button) dialog.findViewById(R.id.btnSubmit)).setOnClickListener(new ActionClickListener(dialog, this));
                ((TextView) dialog.findViewById(R.id.tvNoThanks)).setOnClickListener(new DismissClickListener(dialog, 2));
                dialog.show();
                // The dialog is sized to 90% of each screen dimension, truncated; for example,
                // 1080 by 2340 pixels gives 972 by 2106.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(width, height);
                }
                Window window2 = dialog.getWindow();
                if (window2 == null) {
                    return;
                }
                // ColorDrawable(0) is fully transparent, so only the layout's own background shows
                // around the content.
                window2.setBackgroundDrawable(new ColorDrawable(0));
                return;
            }
        }
    }

    /**
     * Auto scroll is paused here before super.onPause and resumed in onResume, keeping the two
     * calls paired across each pause and resume.
     */
    @Override
    public void onPause() {
        LoopingViewPager loopingViewPager = (LoopingViewPager) findViewById(R.id.viewpager);
        loopingViewPager.pauseAutoScroll();
        super.onPause();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onResume() {
        super.onResume();
        LoopingViewPager loopingViewPager = (LoopingViewPager) findViewById(R.id.viewpager);
        loopingViewPager.resumeAutoScroll();
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        String cartJson = sharedPreferences.getString("KEY_CART_ITEMS", "");
        // The badge's visibility depends on the raw KEY_CART_ITEMS string, while the count comes
        // from AppUtils.helper.getCartItems(); a null list shows 0.
        if (cartJson.length() == 0) {
            ((FrameLayout) findViewById(R.id.framCart)).setVisibility(View.GONE);
        } else {
            ((FrameLayout) findViewById(R.id.framCart)).setVisibility(View.VISIBLE);
            TextView textView = (TextView) findViewById(R.id.tvCartCount);
            List<CartPojo> cartItems = AppUtils.helper.getCartItems();
            textView.setText("" + (cartItems == null ? "0" : Integer.valueOf(cartItems.size())));
        }
        // Refreshed on every resume so a login or logout done on another screen is reflected on
        // return.
        updateMenu();
    }

    /** Shows the drawer entries that fit the current login state. */
    public final void updateMenu() {
        // When logged in, profile, orders, logout and contact are shown and login is hidden; when
        // logged out, each of these five items is inverted. Called from onCreate, onResume,
        // onNewIntent and successful results.
        Menu menu = ((NavigationView) findViewById(R.id.navigationView)).getMenu();
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("IS_LOGGED_IN2", false)) {
            menu.findItem(R.id.nav_login).setVisible(false);
            menu.findItem(R.id.nav_profile).setVisible(true);
            menu.findItem(R.id.nav_my_order).setVisible(true);
            menu.findItem(R.id.nav_logout).setVisible(true);
            menu.findItem(R.id.nav_contact).setVisible(true);
            return;
        }
        menu.findItem(R.id.nav_logout).setVisible(false);
        menu.findItem(R.id.nav_login).setVisible(true);
        menu.findItem(R.id.nav_profile).setVisible(false);
        menu.findItem(R.id.nav_my_order).setVisible(false);
        menu.findItem(R.id.nav_contact).setVisible(false);
    }

    /**
     * Opens KEY_INSTA_URL with a VIEW intent pinned to the Instagram app package. If that app is
     * not installed, startActivity throws ActivityNotFoundException and a toast is shown, with no
     * fallback to a browser.
     */
    public final void openInstagram() {
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        String instaUrl = sharedPreferences.getString("KEY_INSTA_URL", "");
        Uri parse = Uri.parse(instaUrl);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.setPackage("com.instagram.android");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(this, "App Not Found", Toast.LENGTH_SHORT).show();
        }
    }
}
