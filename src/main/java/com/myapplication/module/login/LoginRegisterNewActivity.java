/*
 * Login and registration screen that collects a phone number and, once an address is returned,
 * shows the register button. onCreate wires the verify button to LoginRegisterClickListener code 0
 * and the back icon to code 1, focuses the number field and posts LoginRegisterRunnable code 0 to
 * it. observeVerification shows a wait overlay and watches the user details LiveData from
 * ShopRepository through a LoginStatusObserver. onActivityResult handles request 1234 by
 * rebuilding the address from the CoverPrefs keys that the address form writes. Back presses
 * follow a two-step exit: the first arms exitPending and shows a snackbar, and a press while it is
 * still set ends the process.
 */
package com.myapplication.module.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputLayout;

import base.BaseActivity;

import app.login.listeners.LoginRegisterClickListener;
import app.login.listeners.LoginRegisterRunnable;
import app.login.listeners.LoginStatusObserver;

import app.network.ShopRepository;

import app.cover2.CoverPrefs;
import app.cover2.SoftKeyboardResizer;
import com.myapplication.module.home.ProcessExit;

public final class LoginRegisterNewActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * Set on the first back press; while it stays true, the next back press calls
     * ProcessExit.exit() instead of showing the snackbar again.
     */
    public boolean exitPending;

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, such as a cancelled address form, only hides the
        // please-wait overlay and leaves the address fields as they were.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            // Missing keys read as "", so the separators remain even when fields are empty; the
            // string is shown exactly as joined, spacing included.
            String address =
                    CoverPrefs.companion.getString("KEY_HOUSE", "") +
                            " , " +
                            CoverPrefs.companion.getString("KEY_STREET", "") +
                            ", " +
                            CoverPrefs.companion.getString("KEY_LANDMARK", "") +
                            ", " +
                            CoverPrefs.companion.getString("KEY_CITY", "") +
                            " , " +
                            CoverPrefs.companion.getString("KEY_DISTRICT", "") +
                            ", " +
                            CoverPrefs.companion.getString("KEY_STATE", "") +
                            ", " +
                            CoverPrefs.companion.getString("KEY_PINCODE", "");

            ((EditText) findViewById(R.id.etAdress)).setText(address);
            ((TextInputLayout)findViewById(R.id.addAddressChild)).setVisibility(View.VISIBLE);
            ((CardView) findViewById(R.id.btnRegister)).setVisibility(View.VISIBLE);
        } else
            ((LinearLayout) findViewById(R.id.llPleaseWait)).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // First press asks for confirmation, a second press within the delay exits
        if (!exitPending) {
            exitPending = true;
            // The exit message is wrapped in a white font tag and parsed by Html.fromHtml, so the
            // snackbar text shows in white.
            Spanned mStyledString2 = Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.exit_msg) + "</font>");
            final Snackbar snackBar = Snackbar.make((ConstraintLayout) findViewById(R.id.consMain), mStyledString2, Snackbar.LENGTH_LONG);
            // Tapping "yes" runs LoginRegisterClickListener code 2 with this activity. The next
            // step colours the action text by casting the snackbar's first child to
            // SnackbarContentLayout.
            snackBar.setAction(getString(R.string.yes), new LoginRegisterClickListener(this, 2));
            int mycolor = Color.parseColor("#FF9130");
            ((SnackbarContentLayout) ((ViewGroup) snackBar.getView()).getChildAt(0)).getActionView().setTextColor(mycolor);
            snackBar.show();
            // LoginRegisterRunnable code 1 is posted to run 2000 ms after the first back press.
            new Handler().postDelayed(new LoginRegisterRunnable(this, 1), 2000);
        } else
            ProcessExit.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to come before setContentView, because the window feature cannot be requested once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_register_new);

        try {
            // A failure here is only logged, and the rest of the setup still runs.
            new SoftKeyboardResizer(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((CardView) findViewById(R.id.btnVerifyNumber)).setOnClickListener(new LoginRegisterClickListener(this, 0));
        ((EditText)findViewById(R.id.etLoginNo)).requestFocus();
        ((EditText)findViewById(R.id.etLoginNo)).post(new LoginRegisterRunnable(this, 0));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new LoginRegisterClickListener(this, 1));
    }

    /**
     * Shows the please-wait overlay before observing, and binds the observer to this activity's
     * lifecycle, so updates arrive only while the screen is active.
     */
    public final void observeVerification() {
        ((LinearLayout) findViewById(R.id.llPleaseWait)).setVisibility(View.VISIBLE);
        ShopRepository.getInstance().getUserDetails().observe(this, new LoginStatusObserver(this, 0));
    }

}
