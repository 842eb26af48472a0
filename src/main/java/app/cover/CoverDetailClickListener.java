/*
 * A single click-listener class serves the detail screen's buttons, with the int action chosen at
 * construction. The purchase branch reads a login flag from the "casecover" shared preferences on
 * every click. If the flag is set, it calls the activity's proceedAfterLogin directly. If not, it
 * opens the login screen for a result, so the rest of the flow resumes in the activity once the
 * login screen returns.
 */
package app.cover;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.module.login.LoginRegisterNewActivity;
import com.myapplication.module.readymadecover.ReadymadeCoverDetailActivity;

import base.BaseActivity;

import checks.ParamChecks;

/**
 * Action 0 goes back, action 1 toggles the description, and any other action starts
 * purchase or login.
 */
public final class CoverDetailClickListener implements View.OnClickListener {
    public final int action;
    public final ReadymadeCoverDetailActivity activity;

    public CoverDetailClickListener(ReadymadeCoverDetailActivity readymadeCoverDetailActivity, int action) {
        this.action = action;
        this.activity = readymadeCoverDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ComponentActivity host = this.activity;
                ParamChecks.checkNotNullParameter(host, "this$0");
                host.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                // Toggles between the collapsed and the full description.
                BaseActivity host = this.activity;
                ParamChecks.checkNotNullParameter(host, "this$0");
                // The toggle works from the link's current text. Only an exact "See more" expands.
                // Any other text, such as "Less", collapses the description back to three lines
                // and resets the link.
                if (((TextView) host.findViewById(R.id.tvSeeMore)).getText().toString().equals("See more")) {
                    ((TextView) host.findViewById(R.id.tvDes)).setMaxLines(Integer.MAX_VALUE);
                    ((TextView) host.findViewById(R.id.tvSeeMore)).setText("Less");
                } else {
                    ((TextView) host.findViewById(R.id.tvDes)).setMaxLines(3);
                    ((TextView) host.findViewById(R.id.tvSeeMore)).setText("See more");
                }
                return;
            }
            default: {
                ReadymadeCoverDetailActivity host = this.activity;
                ParamChecks.checkNotNullParameter(host, "this$0");
                // The flag is read fresh on every click, so a login finished elsewhere counts at
                // once; a missing key counts as logged out.
                SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                ParamChecks.checkNotNullExpressionValue(sharedPreferences, "MyApplication.instance()…ME, Context.MODE_PRIVATE)");
                if (sharedPreferences.getBoolean("IS_LOGGED_IN2", false)) {
                    host.proceedAfterLogin();
                } else {
                    // The login result comes back to this activity's onActivityResult with request
                    // code 5433.
                    host.startActivityForResult(new Intent(host, LoginRegisterNewActivity.class), 5433);
                }
                return;
            }
        }
    }
}
