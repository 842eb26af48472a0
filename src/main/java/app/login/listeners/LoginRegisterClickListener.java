/*
 * Handles the clicks on the login/register screen, with one class serving several buttons through
 * an action code given at construction. Action 0 checks the phone number and starts verification,
 * and actions 1 and 2 go back. Any other code registers: it checks the number, name and address
 * fields in that order, saves name and number to the "casecover" preferences, then sends a GET
 * request built from saved preference values. The response goes into a LiveData that a
 * LoginStatusObserver watches, with the activity as lifecycle owner. Both paths normalise the
 * number the same way through typedNumber.
 */
package app.login.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import app.cover2.AppUtils;
import app.network.DetailResponseCallback;
import app.network.RetrofitClient;
import app.network.ShopRepository;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.module.login.LoginRegisterNewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.idik.lib.cipher.so.CipherClient;

public final class LoginRegisterClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the register branch.
     */
    public final int action;
    public final LoginRegisterNewActivity activity;

    public LoginRegisterClickListener(LoginRegisterNewActivity activity, int switch_data) {
        this.action = switch_data;
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        switch (this.action) {
            case 0: {
                CharSequence loginText = ((EditText) activity.findViewById(R.id.etLoginNo)).getText();
                boolean hasText = true;
                // If the field is empty, the && below short-circuits, so typedNumber is never
                // called.
                if (loginText == null || loginText.length() == 0) {
                    hasText = false;
                }

                // The length check runs on the stripped number, so "+91 98765 4" (6 digits) fails.
                if (hasText && typedNumber().length() >= 10) {
                    // Strip the country code and spaces before saving the number
                    String value = typedNumber();
                    // This uses the same preferences file and key as the register branch, so
                    // either path leaves the normalised number under KEY_NUMBER. apply updates the
                    // in-memory value at once and writes to disk in the background.
                    SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("KEY_NUMBER", value);
                    editor.apply();

                    ((CardView) activity.findViewById(R.id.btnVerifyNumber))
                            .setVisibility(View.GONE);
                    ((EditText) activity.findViewById(R.id.etLoginNo)).setKeyListener(null);
                    // This runs only after a valid number. The verify button is hidden, and the
                    // null key listener blocks further typing, so the field stays equal to the
                    // saved number while verification runs.
                    activity.observeVerification();
                } else {
                    Toast.makeText(
                            activity,
                            "Please enter valid number !",
                            Toast.LENGTH_LONG
                    )
                            .show();
                }
            }
            break;
            case 1: {
                // Action 1 calls the activity's onBackPressed directly, whereas action 2 goes
                // through the dispatcher.
                activity.onBackPressed();
            }
            break;
            case 2: {
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            break;
            // Register path. It stops at the first empty field and shows one toast. For example,
            // with the number and address filled but no name, only "Please enter name !" appears
            // and nothing is saved.
            default: {
                AppUtils.AppHelper helper = AppUtils.helper;
                CardView registerButton = (CardView) activity.findViewById(R.id.btnRegister);
                // The keyboard is hidden before any check, so it also closes when validation
                // fails.
                helper.hideKeyboard(activity, registerButton);
                CharSequence fieldText = ((EditText) activity.findViewById(R.id.etLoginNo)).getText();
                boolean hasText = true;
                if (fieldText == null || fieldText.length() == 0) {
                    hasText = false;
                }

                if (!hasText) {
                    Toast.makeText(
                            activity,
                            "Please enter number !",
                            Toast.LENGTH_LONG
                    )
                            .show();
                } else {
                    fieldText = ((EditText) activity.findViewById(R.id.etFullname)).getText();
                    hasText = true;
                    if (fieldText == null || fieldText.length() == 0) {
                        hasText = false;
                    }

                    if (!hasText) {
                        Toast.makeText(
                                activity,
                                "Please enter name !",
                                Toast.LENGTH_LONG
                        )
                                .show();
                    } else {
                        // Unlike action 0, there is no length check here, so any non-empty number
                        // passes. For example, "+91" alone is saved as an empty KEY_NUMBER.
                        fieldText = ((EditText) activity.findViewById(R.id.etAdress)).getText();
                        hasText = true;
                        if (fieldText == null || fieldText.length() == 0) {
                            hasText = false;
                        }

                        if (!hasText) {
                            Toast.makeText(
                                    activity,
                                    "Please enter address !",
                                    Toast.LENGTH_LONG
                            )
                                    .show();
                        } else {
                            // The name is saved exactly as typed, with no trimming.
                            String s = ((EditText) activity.findViewById(R.id.etFullname)).getText().toString();
                            SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("KEY_NAME", s);
                            editor.apply();

                            // The number is stripped of +91 and spaces as in action 0.
                            s = typedNumber();
                            SharedPreferences numberPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                            SharedPreferences.Editor numberEditor = numberPreferences.edit();
                            numberEditor.putString("KEY_NUMBER", s);
                            numberEditor.apply();

                            ((LinearLayout) activity.findViewById(R.id.llPleaseWait)).setVisibility(View.VISIBLE);
                            // Every query value comes from the repository's getPreference,
                            // including the address fields, which this listener does not write
                            // itself.
                            ShopRepository repository = ShopRepository.getInstance();
                            MutableLiveData data = new MutableLiveData<>();
                            // The wait panel shown just before stays visible while the request
                            // runs. When offline, the else branch hides it at once.
                            if (helper.isNetworkAvailable(MyApplication.getAppContext())) {
                                // Each value is URL-encoded, so a space or "&" in a name cannot
                                // break the query string.
                                RetrofitClient.getInstance().getService()
                                        .getResponse(CipherClient.getDomain() + "WebServices/MobileApp/Register.php?Name="
                                                + encode(repository.getPreference("KEY_NAME")) + "&Number=" + encode(repository.getPreference("KEY_NUMBER"))
                                                + "&AddressName=" + encode(repository.getPreference("KEY_ADDRESS_NAME"))
                                                + "&AddressNumber=" + encode(repository.getPreference("KEY_ADDRESS_NUMBER"))
                                                + "&Street=" + encode(repository.getPreference("KEY_STREET"))
                                                + "&Landmark=" + encode(repository.getPreference("KEY_LANDMARK"))
                                                + "&City=" + encode(repository.getPreference("KEY_CITY"))
                                                + "&District=" + encode(repository.getPreference("KEY_DISTRICT"))
                                                + "&State=" + encode(repository.getPreference("KEY_STATE"))
                                                + "&Pincode=" + encode(repository.getPreference("KEY_PINCODE"))
                                                + "&House=" + encode(repository.getPreference("KEY_HOUSE")))
                                        .enqueue(new DetailResponseCallback(data));
                            } else {
                                Toast.makeText(MyApplication.getAppContext(), "No Internet", Toast.LENGTH_LONG).show();
                                ((LinearLayout) activity.findViewById(R.id.llPleaseWait)).setVisibility(View.GONE);
                            }
                            // The observer is attached even when offline. In that case nothing
                            // else holds data, so it never receives a value and the observer is
                            // not called from this click.
                            data.observe(
                                    activity,
                                    new LoginStatusObserver(activity, 1)
                            );
                        }
                    }
                }
            }
            break;
        }
    }

    // The typed number without its +91 prefix and spaces
    private String typedNumber() {
        // For example, "+91 98765 43210" becomes "9876543210", which is 10 characters. replace
        // removes "+91" wherever it occurs, not only at the start.
        return ((EditText) activity.findViewById(R.id.etLoginNo)).getText().toString().replace("+91", "").replace(" ", "").trim();
    }

    // URL-encodes a query parameter value
    private static String encode(Object value) {
        // A null preference value becomes the text "null" and is sent as that.
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this fallback to unencoded text
            // does not run.
            return text;
        }
    }
}
