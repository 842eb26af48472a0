/*
 * Opens the user's order list full-screen with a back button. It shows a loading animation, then
 * observes the repository's order data with a TaskDispatcher bound to this activity. The activity
 * is passed as lifecycle owner, so delivery follows its lifecycle.
 */
package com.myapplication.module.myorder;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.dprint.customize.mobile.cover.photo.R;

import base.BaseActivity;
import app.dispatch.TaskDispatcher;
import app.network.ShopRepository;
import app.cover2.ActivityClickListener;

public final class MyOrderActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_my_order);
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this));
        ((LottieAnimationView) findViewById(R.id.lottieProgressbar)).setVisibility(View.VISIBLE);
        ShopRepository repository = ShopRepository.getInstance();
        ShopRepository.getInstance().getMyOrders().observe(this, new TaskDispatcher(this));
    }
}
