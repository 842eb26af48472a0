package com.myapplication.module.companylist;

import android.os.Bundle;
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
        // Feature 1 is FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN. Both must come before
        // setContentView, because requestWindowFeature throws once content is set.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_company_listing);
        ShopRepository.getInstance().fetchByPath("StockManagment/AllModelForMobileApp.php").observe(this, new TaskDispatcher(this));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this));
    }

}
