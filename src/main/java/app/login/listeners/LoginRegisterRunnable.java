/*
 * Runs one of three small UI steps on the login/register activity, chosen by the action code given
 * at construction, and packages each as a Runnable. Code 0 opens the keyboard on the number field,
 * and code 1 resets the activity's exitPending flag. Any other code moves focus to the name field.
 */
package app.login.listeners;

import android.widget.EditText;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.login.LoginRegisterNewActivity;

import app.cover2.AppUtils;

public final class LoginRegisterRunnable implements Runnable {

    public final int action;
    public final LoginRegisterNewActivity activity;

    public LoginRegisterRunnable(LoginRegisterNewActivity activity, int switch_data) {
        super();
        this.action = switch_data;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0: {
                AppUtils.AppHelper helper = AppUtils.helper;
                helper.showKeyboard(
                        this.activity,
                        ((EditText) activity.findViewById(R.id.etLoginNo))
                );
                return;
            }
            case 1: {
                this.activity.exitPending = false;
                return;
            }
            default: {
                ((EditText) activity.findViewById(R.id.etFullname)).requestFocus();
                return;
            }
        }
    }
}
