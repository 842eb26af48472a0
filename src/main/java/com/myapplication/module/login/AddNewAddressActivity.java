/*
 * Lets the user enter a delivery address, or edit one passed in through intent extras, and returns
 * it to the caller. onCreate fills the form from the extras, then watches the pincode field; once
 * it holds six characters, the city, district and state fields are cleared and the postal pincode
 * API is queried through Retrofit, with results posted into a MutableLiveData that a CallbackTask
 * observes. validateAndSubmit checks the required fields in a fixed order, writes every field into
 * CoverPrefs, and finishes with RESULT_OK. The caller reads the address back from CoverPrefs, not
 * from the result intent, which carries only an optional AddressID.
 */
package com.myapplication.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.pojos.PostalCodeRes;

import app.background.CallbackTask;
import app.background.ViewUpdateTask;

import base.BaseActivity;

import app.login.listeners.AddNewAddressClickListener;

import app.network.RetrofitClient;
import app.network.PostalCodeCallback;
import app.network.ShopRepository;

import app.cart.ToastUtils;

import app.cover2.AppUtils;
import app.cover2.CoverPrefs;
import app.cover2.SoftKeyboardResizer;

import java.util.ArrayList;
import java.util.List;

public final class AddNewAddressActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * Starts as "" but is overwritten with null when the intent has no extras. Either empty form
     * means a new address and keeps AddressID out of the result.
     */
    public String addressId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_new_address);

        // One try covers both the keyboard resizer and the prefill, so an exception skips any
        // prefill steps still to run. The pincode watcher and click listeners below are still
        // attached.
        try {
            new SoftKeyboardResizer(this);

            Intent intent = getIntent();

            // Each extra is null when the intent has no extras or lacks that key. Null fields are
            // skipped below, so they keep the layout's text.
            String Name = intent.getExtras() == null ? null : intent.getExtras().getString("AddressName");
            String Phone = intent.getExtras() == null ? null : intent.getExtras().getString("AddressNumber");
            String Address1 = intent.getExtras() == null ? null : intent.getExtras().getString("Address1");
            String Address2 = intent.getExtras() == null ? null : intent.getExtras().getString("Address2");
            String Landmark = intent.getExtras() == null ? null : intent.getExtras().getString("Landmark");
            String City = intent.getExtras() == null ? null : intent.getExtras().getString("City");
            String District = intent.getExtras() == null ? null : intent.getExtras().getString("District");
            String State = intent.getExtras() == null ? null : intent.getExtras().getString("State");
            String Pincode = intent.getExtras() == null ? null : intent.getExtras().getString("Pincode");

            this.addressId = intent.getExtras() == null ? null : intent.getExtras().getString("AddressID");

            if (Name != null) {
                ((EditText) findViewById(R.id.etName)).setText(Name);
            }

            if (Phone != null) {
                ((EditText) findViewById(R.id.etNumber)).setText(Phone);
            }

            if (Address1 != null) {
                ((EditText) findViewById(R.id.etDetailedAddress)).setText(Address1);
            }

            if (Address2 != null) {
                ((EditText) findViewById(R.id.etDetailedAddress2)).setText(Address2);
            }

            if (Landmark != null) {
                ((EditText) findViewById(R.id.etNearBy)).setText(Landmark);
            }

            if (City != null) {
                ((EditText) findViewById(R.id.etCity)).setText(City);
            }

            if (District != null) {
                ((EditText) findViewById(R.id.etDistrict)).setText(District);
            }

            if (State != null) {
                ((EditText) findViewById(R.id.etState)).setText(State);
            }

            // Only a prefilled pincode reveals llHidden and the add button here; without one, both
            // keep the visibility set in the layout.
            if (Pincode != null) {
                ((EditText) findViewById(R.id.etPincode)).setText(Pincode);
                ((LinearLayout) findViewById(R.id.llHidden)).setVisibility(View.VISIBLE);
                ((CardView) findViewById(R.id.btnAddAddress)).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // The exception is only printed; onCreate carries on and the screen stays open with
            // whatever was filled in.
            e.printStackTrace();
        }

        ((EditText) findViewById(R.id.etPincode)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The lookup fires only when the field reaches exactly six characters. Typing
                // "38000" (5) does nothing, the sixth digit in "380001" triggers it, and pasting a
                // six-character value triggers it at once.
                if (s != null) {
                    // A complete pincode: look up city, district and state
                    if (s.length() == 6) {
                        AddNewAddressActivity activity = AddNewAddressActivity.this;
                        // This empty list is handed to the CallbackTask together with the activity
                        // when the observer is registered.
                        ArrayList list = new ArrayList<>();
                        ((EditText) activity.findViewById(R.id.etState)).setText("");
                        ((EditText) activity.findViewById(R.id.etCity)).setText("");
                        ((EditText) activity.findViewById(R.id.etDistrict)).setText("");
                        ((LottieAnimationView) activity.findViewById(R.id.lottieSearch)).setVisibility(View.VISIBLE);
                        ShopRepository.getInstance();
                        // The pincode is read back from the EditText, not from s, and is appended
                        // to the API URL as typed.
                        String pincode = ((EditText) activity.findViewById(R.id.etPincode)).getText().toString();
                        // Each six-character entry creates a fresh LiveData with its own observer,
                        // so an earlier lookup still delivers to its own observer if its response
                        // arrives later.
                        MutableLiveData<List<PostalCodeRes>> postalCodes = new MutableLiveData<>();
                        if (AppUtils.helper.isNetworkAvailable(MyApplication.instance())) {
                            // PostalCodeCallback receives the response of the enqueued call and is
                            // given the LiveData that this lookup's observer watches.
                            RetrofitClient.getInstance().getService()
                                    .getPostalCodes("https://api.postalpincode.in/pincode/" + pincode)
                                    .enqueue(new PostalCodeCallback(postalCodes));
                        } else {
                            // Offline, the search animation is hidden again and no request is
                            // made, so this LiveData never receives a value even though the
                            // observer below is still registered.
                            ToastUtils.showToast("No Internet", Toast.LENGTH_LONG);
                            ((LottieAnimationView) activity.findViewById(R.id.lottieSearch)).setVisibility(View.GONE);
                        }
                        // Observing with the activity as lifecycle owner means results are
                        // delivered only while the activity is at least started, and the observer
                        // is removed when it is destroyed.
                        postalCodes.observe(activity, new CallbackTask(activity, list));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((CardView) findViewById(R.id.btnAddAddress)).setOnClickListener(new AddNewAddressClickListener(this, 0));
        ((ImageView) findViewById(R.id.btnProceed)).setOnClickListener(new AddNewAddressClickListener(this, 1));
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new AddNewAddressClickListener(this, 2));

        ((EditText) findViewById(R.id.etPincode)).requestFocus();
        ((EditText) findViewById(R.id.etPincode)).post(new ViewUpdateTask(this));
    }

    /**
     * Checks fields in this order: name, number, pincode, house, street. The first failure shows
     * its toast and nothing is saved. The number must have at least 10 characters, so "98765" is
     * rejected. The pincode only has to be non-empty, and landmark, city, district and state are
     * optional.
     */
    public final void validateAndSubmit() {
        if (((EditText) findViewById(R.id.etName)).getText() == null || ((EditText) findViewById(R.id.etName)).getText().length() == 0) {
            Toast.makeText(AddNewAddressActivity.this, "Please Enter Name", Toast.LENGTH_LONG).show();
        } else if (((EditText) findViewById(R.id.etNumber)).getText() == null || ((EditText) findViewById(R.id.etNumber)).getText().length() == 0 || ((EditText) findViewById(R.id.etNumber)).getText().length() < 10) {
            Toast.makeText(AddNewAddressActivity.this, "Please Enter Valid Number", Toast.LENGTH_LONG).show();
        } else if (((EditText) findViewById(R.id.etPincode)).getText() == null || ((EditText) findViewById(R.id.etPincode)).getText().length() == 0) {
            Toast.makeText(AddNewAddressActivity.this, "Please Enter Pincode", Toast.LENGTH_LONG).show();
        } else if (((EditText) findViewById(R.id.etDetailedAddress)).getText() == null || ((EditText) findViewById(R.id.etDetailedAddress)).getText().length() == 0) {
            Toast.makeText(AddNewAddressActivity.this, "Please Enter Flat / House No.", Toast.LENGTH_LONG).show();
        } else if (((EditText) findViewById(R.id.etDetailedAddress2)).getText() == null || ((EditText) findViewById(R.id.etDetailedAddress2)).getText().length() == 0) {
            Toast.makeText(AddNewAddressActivity.this, "Please Enter Colony / Street / Locality", Toast.LENGTH_LONG).show();
        } else {
            // The result intent carries no address fields; those go to CoverPrefs below.
            Intent intent = new Intent();

            // All fields are stored before setResult and finish, so the caller can read them from
            // CoverPrefs as soon as its onActivityResult runs.
            CoverPrefs.companion.putString("KEY_ADDRESS_NAME", ((EditText) findViewById(R.id.etName)).getText().toString());

            CoverPrefs.companion.putString("KEY_ADDRESS_NUMBER", ((EditText) findViewById(R.id.etNumber)).getText().toString());

            CoverPrefs.companion.putString("KEY_HOUSE", ((EditText) findViewById(R.id.etDetailedAddress)).getText().toString());

            CoverPrefs.companion.putString("KEY_STREET", ((EditText) findViewById(R.id.etDetailedAddress2)).getText().toString());

            CoverPrefs.companion.putString("KEY_LANDMARK", ((EditText) findViewById(R.id.etNearBy)).getText().toString());

            CoverPrefs.companion.putString("KEY_CITY", ((EditText) findViewById(R.id.etCity)).getText().toString());

            CoverPrefs.companion.putString("KEY_DISTRICT", ((EditText) findViewById(R.id.etDistrict)).getText().toString());

            CoverPrefs.companion.putString("KEY_STATE", ((EditText) findViewById(R.id.etState)).getText().toString());

            CoverPrefs.companion.putString("KEY_PINCODE", ((EditText) findViewById(R.id.etPincode)).getText().toString());

            // The ID is sent back only for a non-null, non-empty addressId, so the caller can tell
            // an edited address from a new one.
            if (addressId != null && addressId.length() != 0){
                intent.putExtra("AddressID", addressId);
            }

            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
