/*
 * Confirmation screen shown after a successful payment. On creation it resets the stored cart
 * count and cart items, sets KEY_ORDER_SUCCESS_RATE_PENDING and deletes a working folder. The
 * close icon and the my-orders card both use OrderSuccessClickListener, with 0 and 1.
 */
package com.myapplication.module.cart;

import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import base.BaseActivity;
import app.cart.OrderSuccessClickListener;
import app.cover2.AppUtils;
import app.cover2.CoverPrefs;

import com.dprint.customize.mobile.cover.photo.R;

import java.io.File;

public final class OrderSuccessActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public void onBackPressed() {
        ((ImageView) findViewById(R.id.ivClose)).performClick();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_order_success);
        CoverPrefs.companion.putString("KEY_CART_COUNT", "0");
        CoverPrefs.companion.putString("KEY_CART_ITEMS", "");
        CoverPrefs.companion.putBoolean2("KEY_ORDER_SUCCESS_RATE_PENDING", true);
        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(new OrderSuccessClickListener(this, 0));
        AppUtils.AppHelper appHelper = AppUtils.helper;
        try {
            String folderPath;
            // With external storage mounted, the target is the hidden .covermaker folder under
            // public Pictures, created if absent and left null if that fails. Otherwise the target
            // is the app's internal files directory itself.
            if (Environment.getExternalStorageState().equals("mounted")) {
                File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        ".covermaker");
                folderPath = mediaStorageDir.exists() || mediaStorageDir.mkdirs()
                        ? mediaStorageDir.getAbsolutePath() + File.separator : null;
            } else {
                folderPath = getFilesDir().getPath() + File.separator;
            }
            // deleteRecursive runs only on a resolved folder, and any storage error is just logged
            // so the screen still loads.
            if (folderPath != null) {
                appHelper.deleteRecursive(new File(folderPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((CardView) findViewById(R.id.btnMyOrders)).setOnClickListener(new OrderSuccessClickListener(this, 1));
    }
}
