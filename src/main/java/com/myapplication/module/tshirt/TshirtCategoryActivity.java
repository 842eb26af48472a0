/*
 * Shows the T-shirt category screen with a back button, a customize button and a search animation
 * that is made visible before the master data request starts. The customize button opens a fresh
 * dialog each time with collarless and collar choices. Each choice is handled by
 * TshirtOptionClickListener with a new empty TshirtPojo and option 0 or 1. Master data comes from
 * a Retrofit call whose callback fills a MutableLiveData observed by TaskDispatcher.
 */
package com.myapplication.module.tshirt;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.cover2.ActivityClickListener;
import app.cover2.AppUtils;
import app.cover2.TshirtOptionClickListener;
import app.dispatch.TaskDispatcher;
import app.network.RetrofitClient;
import app.network.ShopRepository;
import app.network.TshirtMasterDataCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.pojos.TshirtPojo;

import androidx.appcompat.app.AppCompatActivity;

import net.idik.lib.cipher.so.CipherClient;

public final class TshirtCategoryActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_CATEGORY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_tshirt_category);

        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new ActivityClickListener(this));
        // The custom T-shirt: a dialog of the two shapes, each opening the editor on its blank.
        findViewById(R.id.btnCustomize).setOnClickListener(view -> {
            // A new Dialog is built on each tap, so no listener or state carries over between
            // openings.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_tshirt_option);
            // Option 0 goes with the collarless button and option 1 with the collar button.
            dialog.findViewById(R.id.btnCollarless).setOnClickListener(new TshirtOptionClickListener(dialog, new TshirtPojo(), this, 0));
            dialog.findViewById(R.id.btnCollar).setOnClickListener(new TshirtOptionClickListener(dialog, new TshirtPojo(), this, 1));
            dialog.show();
        });

        ((LottieAnimationView) findViewById(R.id.lottieSearch)).setVisibility(View.VISIBLE);

        ShopRepository.getInstance();

        final MutableLiveData mutableLiveData = new MutableLiveData();
        if (AppUtils.helper.isNetworkAvailable(MyApplication.getAppContext())) {
            // This call uses getDomainCommon, not the getDomain base that the splash and
            // ready-made screens use.
            RetrofitClient.getInstance().getService()
                    .getTshirtMasterData(CipherClient.getDomainCommon() + "DataUploadAdmin/GetTshirtDataDP.php")
                    .enqueue(new TshirtMasterDataCallback(mutableLiveData));
        } else {
            // Offline, setValue(null) is called directly and a toast is shown. The observer below is
            // still registered, so the dispatcher runs either way.
            mutableLiveData.setValue(null);
            Toast.makeText(
                    MyApplication.getAppContext(),
                    "No Internet",
                    Toast.LENGTH_LONG
            ).show();
        }
        // The observer is bound to this activity's lifecycle. Values are delivered only while the
        // activity is started, and the observer is removed on destroy.
        mutableLiveData.observe(this, new TaskDispatcher(this));
    }

    static {
        REQUEST_CODE_CATEGORY = 0;
    }
}
