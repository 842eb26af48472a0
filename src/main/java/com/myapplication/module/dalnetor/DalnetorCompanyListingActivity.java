/*
 * Sets up a full-screen screen with no title bar and starts observing the company list that the
 * repository fetches by path, using a dispatcher built on this activity. The back button gets a
 * click listener that is also given this activity.
 */
package com.myapplication.module.dalnetor;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dprint.customize.mobile.cover.photo.R;

import app.cover2.ActivityClickListener;

import app.dispatch.TaskDispatcher;

import app.network.ShopRepository;

/**
 * Lists Dalnetor companies; the list is fetched from the server path and handed to a TaskDispatcher
 * bound to this activity.
 */
public final class DalnetorCompanyListingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_company_listing);

        ShopRepository instance = ShopRepository.getInstance();
        ShopRepository.getInstance().fetchByPath("DataUploadAdmin/GetDalnetorGlass.php").observe(this, new TaskDispatcher(this));

        View ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new ActivityClickListener(this));
    }
}
