/*
 * Shows a full-screen company listing: it hides the title bar, inflates the layout, fetches a
 * fixed server path through the shared repository and hands the live result to a task dispatcher
 * bound to this activity, then makes the back icon trigger an activity click listener.
 */
package com.myapplication.module.companylist;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dprint.customize.mobile.cover.photo.R;

import base.BaseActivity;
import app.dispatch.TaskDispatcher;
import app.network.ShopRepository;
import app.cover2.ActivityClickListener;

public final class CompanyListingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both must come before setContentView, because requestWindowFeature throws once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_company_listing);
        // The observation is tied to this activity's lifecycle, so results stop reaching the
        // dispatcher once the activity is destroyed.
        ShopRepository.getInstance().fetchByPath("StockManagment/AllModelForMobileApp.php").observe(this, new TaskDispatcher(this));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this));
    }

}
