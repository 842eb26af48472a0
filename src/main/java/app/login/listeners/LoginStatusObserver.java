/*
 * Observes one server reply for the login screen and moves the UI on from it. A missing or
 * unreadable reply hides the wait panel and shows a toast. Mode 1 hands control back to the
 * activity's observeVerification. Any other mode parses the profile list: an unknown number
 * reveals the name, address and register controls, and a known one stores the reply in CoverPrefs
 * and finishes with RESULT_OK.
 */
package app.login.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.myapplication.module.login.LoginRegisterNewActivity;
import com.myapplication.module.login.ProfileListTypeToken;
import com.myapplication.pojos.MyProfileRes;

import java.io.IOException;
import java.util.List;

import app.cover2.CoverPrefs;
import okhttp3.ResponseBody;

/**
 * Answers of the login screen: mode 0 the user details of KEY_NUMBER ("No Data" or the profile list),
 * mode 1 the reply of Register.php, after which the details are loaded again.
 */
public final class LoginStatusObserver implements Observer<ResponseBody> {

    /**
     * The screen whose views this observer changes and which it finishes on success.
     */
    public final LoginRegisterNewActivity activity;
    /**
     * Only 1 is tested, so every other value takes the profile-list path.
     */
    public final int mode;

    public LoginStatusObserver(LoginRegisterNewActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(ResponseBody body) {
        String text = null;
        try {
            if (body != null) {
                // OkHttp's string() reads the body once, and trimming lets a padded "No Data"
                // still match.
                text = body.string().trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null covers both a missing body and a read that threw.
        if (text == null) {
            ((LinearLayout) activity.findViewById(R.id.llPleaseWait)).setVisibility(View.GONE);
            Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
            return;
        }
        if (mode == 1) {
            // Registered: the details of the number now exist on the server.
            activity.observeVerification();
            return;
        }
        // A reply of exactly "No Data" skips Gson and is handled like an empty JSON array.
        List<MyProfileRes> profiles = text.equals("No Data") ? null : new Gson().fromJson(text, new ProfileListTypeToken().getType());
        if (profiles == null || profiles.isEmpty()) {
            // Unknown number: ask for name and address, then register.
            ((LinearLayout) activity.findViewById(R.id.llPleaseWait)).setVisibility(View.GONE);
            ((EditText) activity.findViewById(R.id.etFullname)).setVisibility(View.VISIBLE);
            ((TextInputLayout) activity.findViewById(R.id.addAddressChild)).setVisibility(View.VISIBLE);
            ((CardView) activity.findViewById(R.id.btnRegister)).setVisibility(View.VISIBLE);
            ((EditText) activity.findViewById(R.id.etAdress)).setOnFocusChangeListener(new AddressFocusListener(activity));
            ((CardView) activity.findViewById(R.id.btnRegister)).setOnClickListener(new LoginRegisterClickListener(activity, 3));
            ((EditText) activity.findViewById(R.id.etFullname)).post(new LoginRegisterRunnable(activity, 2));
            return;
        }
        // The whole reply text is stored, not just the first profile, while only the first
        // profile's name becomes KEY_NAME.
        CoverPrefs.Companion.putString("USER_DATA", text);
        CoverPrefs.Companion.putString("KEY_NAME", profiles.get(0).getName());
        CoverPrefs.Companion.putBoolean2("IS_LOGGED_IN2", true);
        activity.setResult(LoginRegisterNewActivity.RESULT_OK, new Intent().putExtra("MESSAGE", "SUCCESS"));
        activity.finish();
    }
}
