package splash;

import com.myapplication.module.splash.SplashActivity;

import app.cover2.AppUtils;

/** The splash's "no connection" dialog: "Try Again" loads the config again, "Cancel" closes the app. */
public final class DialogButtonListener implements AppUtils.AppHelper.DialogCallback {
    public final SplashActivity activity;

    public DialogButtonListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        activity.loadConfig();
    }

    @Override
    public void onPositive() {
        activity.finish();
    }
}
