/*
 * Starts the app. It schedules ReminderWorker, shows the splash layout and fetches the common
 * config. The config result, or null when offline, is put into a MutableLiveData that
 * TaskDispatcher observes, and a ViewUpdateTask runs 1.8 seconds after creation. showUpdateDialog
 * shows an update prompt whose store callback opens the store page for a given package name.
 */
package com.myapplication.module.splash;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.work.ExistingWorkPolicy;

import app.background.ViewUpdateTask;
import app.cover2.AppUtils;
import app.dispatch.TaskDispatcher;
import app.network.ConfigCallback;
import app.network.RetrofitClient;
import app.network.ShopRepository;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.common.localnotification.ReminderWorker;

import androidx.appcompat.app.AppCompatActivity;

import androidx.work.OneTimeWorkRequest;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkManager;

import net.idik.lib.cipher.so.CipherClient;

import androidx.work.Constraints;
import androidx.work.NetworkType;

public final class SplashActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_UPDATE;
    public boolean isConfigLoaded;
    public boolean isNavigating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final WorkManager workManager = WorkManager.getInstance(this);
        if (workManager == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }

        final Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The reminder runs only while a network connection is available. Once the delay has
        // passed, it waits until a connection exists.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        final Constraints constraints = constraintsBuilder.build();

        final OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ReminderWorker.class);
        // 24 hours is 24 × 3,600,000 = 86,400,000 ms; WorkManager rejects a delay that would
        // overflow.
        requestBuilder.setInitialDelay(24, TimeUnit.HOURS);

        requestBuilder.setConstraints(constraints);
        final OneTimeWorkRequest periodicRequest = requestBuilder.build();

        // The unique name with REPLACE means each launch cancels any pending reminder and restarts
        // the 24-hour countdown, so the worker fires only a full day after the most recent launch
        // of this screen.
        workManager.enqueueUniqueWork(
                "reminder",
                ExistingWorkPolicy.REPLACE,
                Collections.singletonList(periodicRequest)
        );

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_splash);

        loadConfig();

        // The no-argument Handler uses the main thread's looper. The ViewUpdateTask runs 1800 ms
        // after creation whether or not the config has arrived.
        new Handler().postDelayed(new ViewUpdateTask(this), 1800L);
    }

    /**
     * Both branches end at the same observer. Offline, setValue(null) is called directly and a toast is
     * shown, instead of waiting for a network callback.
     */
    public final void loadConfig() {
        ShopRepository.getInstance();

        // This is a raw MutableLiveData. Its value is whatever ConfigCallback puts in, or null
        // when offline.
        final MutableLiveData mutableLiveData = new MutableLiveData();
        if (AppUtils.helper.isNetworkAvailable(MyApplication.getAppContext())) {
            RetrofitClient.getInstance().getService()
                    .getConfig(CipherClient.getDomain() + "WebServices/MobileApp/CommonConfig2021.php")
                    .enqueue(new ConfigCallback(mutableLiveData));
        } else {
            mutableLiveData.setValue(null);
            Toast.makeText(MyApplication.getAppContext(), "No Internet", Toast.LENGTH_LONG).show();
        }
        // The observer is added after setValue(null), but LiveData still delivers the latest value
        // to a new observer once this activity is started, so the offline null reaches
        // TaskDispatcher.
        mutableLiveData.observe(this, new TaskDispatcher(this));
    }

    /**
     * Builds the store links from packageName. onPositive does nothing, so only the onNegative
     * callback acts.
     */
    public final void showUpdateDialog(final String packageName) {
        AppUtils.helper.showAlertDialog(
                this,
                getString(R.string.update_required),
                getString(R.string.please_update_from_play),
                getString(R.string.update_app), "",
                new AppUtils.AppHelper.DialogCallback() {
                    @Override
                    public void onNegative() {
                        // Shows the prompt again before opening the store, so it is back on screen
                        // when the user returns.
                        showUpdateDialog(packageName);

                        final Activity activity = SplashActivity.this;

                        final Uri marketUri = Uri.parse("market://details?id=" + packageName);
                        final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        // NO_HISTORY keeps the store screen out of the back stack. NEW_DOCUMENT
                        // together with MULTIPLE_TASK opens it in its own task.
                        marketIntent.addFlags(
                                            Intent.FLAG_ACTIVITY_NO_HISTORY |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        );

                        try {
                            activity.startActivity(marketIntent);
                        } catch (final ActivityNotFoundException e) {
                            // When no store app takes market: links, the web listing opens in a
                            // browser instead.
                            final String urlPath =
                                    "http://play.google.com/store/apps/details?id=" + packageName;
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlPath)));
                        }
                    }

                    @Override
                    public void onPositive() {
                    }
                },
                false
        );
    }

    static {
        REQUEST_CODE_UPDATE = 0;
    }
}
