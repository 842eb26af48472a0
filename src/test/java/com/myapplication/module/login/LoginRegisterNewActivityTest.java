/*
 * Drives phone-number login against the backend rule: verify normalizes the typed number, stores
 * it as KEY_NUMBER and then signs a known number in or shows the register form for a new one.
 * Registering fills the address through AddNewAddressActivity, started for result when the address
 * field takes focus, and the test relays that result back by hand. A successful login finishes
 * with RESULT_OK and "SUCCESS", sets IS_LOGGED_IN2 and stores the user as JSON in USER_DATA, which
 * MyProfileActivity later shows.
 */
package com.myapplication.module.login;

import static testsupport.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.dprint.customize.mobile.cover.photo.R;

import app.network.DetailResponseCallback;
import app.network.RetrofitClient;


import net.idik.lib.cipher.so.CipherClient;

import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** Login by phone number (a new number registers with its first address) and the profile it stores. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterNewActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns right after the click, so callers guard with until on whatever the reply changes.
     */
    private static LoginRegisterNewActivity verify(String number) {
        LoginRegisterNewActivity login = Robolectric.buildActivity(LoginRegisterNewActivity.class).setup().get();
        type(login, R.id.etLoginNo, number);
        login.findViewById(R.id.btnVerifyNumber).performClick();
        return login;
    }

    /**
     * USER_DATA is checked as text for the JSON fragment "Name":"<name>", not parsed.
     */
    private static void assertSignedIn(LoginRegisterNewActivity login, String name) {
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("SUCCESS", shadowOf(login).getResultIntent().getStringExtra("MESSAGE"));
        assertTrue(prefs().getBoolean("IS_LOGGED_IN2", false));
        assertTrue(prefs().getString("USER_DATA", "").contains("\"Name\":\"" + name + "\""));
    }

    @Test
    public void aNewNumberRegistersWithItsAddressAndSignsIn() throws Exception {
        // "+91 90000 00011" is stored as "9000000011": the country prefix and the spaces are
        // dropped, leaving ten digits.
        LoginRegisterNewActivity login = verify("+91 90000 00011");
        until(() -> login.findViewById(R.id.btnRegister).getVisibility() == View.VISIBLE);
        assertEquals("9000000011", prefs().getString("KEY_NUMBER", ""));
        type(login, R.id.etFullname, "Asha");
        // Focus on the address field, not a click, starts the address form for result with code
        // 1234.
        login.findViewById(R.id.etAdress).requestFocus();
        ShadowActivity.IntentForResult form = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1234, form.requestCode);

        // The form is built from the started intent and already shows the typed full name "Asha"
        // in its name field.
        AddNewAddressActivity address = Robolectric.buildActivity(AddNewAddressActivity.class, form.intent).setup().get();
        assertEquals("Asha", ((EditText) address.findViewById(R.id.etName)).getText().toString());
        type(address, R.id.etDetailedAddress, "4");
        type(address, R.id.etDetailedAddress2, "MG Road");
        // The pincode look-up (api.postalpincode.in) fills city, district and state and shows the Add button.
        type(address, R.id.etPincode, "110001");
        // The Add button appears only after the look-up has filled the fields, hence the guard
        // before reading them.
        until(() -> address.findViewById(R.id.btnAddAddress).getVisibility() == View.VISIBLE);
        assertEquals("New Delhi", ((EditText) address.findViewById(R.id.etCity)).getText().toString());
        assertEquals("Central Delhi", ((EditText) address.findViewById(R.id.etDistrict)).getText().toString());
        assertEquals("Delhi", ((EditText) address.findViewById(R.id.etState)).getText().toString());
        address.findViewById(R.id.btnAddAddress).performClick();
        assertTrue(address.isFinishing());
        // The address screen's result reaches login only through this relay; login then shows
        // house and street joined as "4 , MG Road, " followed by the rest of the address.
        shadowOf(login).receiveResult(form.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertTrue(((TextView) login.findViewById(R.id.etAdress)).getText().toString().startsWith("4 , MG Road, "));

        // After registering, USER_DATA holds the street and district that came from the address
        // form.
        login.findViewById(R.id.btnRegister).performClick();
        until(login::isFinishing);
        assertSignedIn(login, "Asha");
        assertTrue(prefs().getString("USER_DATA", "").contains("\"Street\":\"MG Road\""));
        assertTrue(prefs().getString("USER_DATA", "").contains("\"District\":\"Central Delhi\""));

        // A fresh profile screen reads the same stored user and shows its name and number.
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertEquals("Asha", ((TextView) profile.findViewById(R.id.edtName)).getText().toString());
        assertEquals("9000000011", ((TextView) profile.findViewById(R.id.edtNumber)).getText().toString());
    }

    /**
     * Connectivity is cut only after the number has been verified, so the pincode look-up and the
     * register call are the steps that meet no network; each shows "No Internet" and hides its
     * progress view, and login stays open.
     */
    @Test
    public void registeringOfflineSaysSoAndLeavesTheFormUsable() throws Exception {
        LoginRegisterNewActivity login = verify("9000000013");
        until(() -> login.findViewById(R.id.btnRegister).getVisibility() == View.VISIBLE);
        type(login, R.id.etFullname, "Asha");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        login.findViewById(R.id.etAdress).requestFocus();
        AddNewAddressActivity address = Robolectric.buildActivity(AddNewAddressActivity.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        type(address, R.id.etPincode, "110001");
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, address.findViewById(R.id.lottieSearch).getVisibility());
        // The address is typed straight into the field, so the register step does not depend on
        // the address form.
        type(login, R.id.etAdress, "4 , MG Road");
        login.findViewById(R.id.btnRegister).performClick();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.llPleaseWait).getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aKnownNumberSignsInStraightAway() throws Exception {
        // Registers Ravi directly through the same Retrofit service and domain the app uses, so
        // the number is already known when login runs.
        MutableLiveData<ResponseBody> registered = new MutableLiveData<>();
        RetrofitClient.getInstance().getService().getResponse(CipherClient.getDomain()
                + "WebServices/MobileApp/Register.php?Name=Ravi&Number=9000000012&AddressName=Ravi&AddressNumber=9000000012"
                + "&Street=Park&Landmark=&City=Pune&District=Pune&State=MH&Pincode=411001&House=7")
                .enqueue(new DetailResponseCallback(registered));
        // Login starts only after Backend.await returns on the registration's LiveData.
        Backend.await(registered);

        LoginRegisterNewActivity login = verify("9000000012");
        until(login::isFinishing);
        assertSignedIn(login, "Ravi");
    }

    @Test
    public void aShortNumberIsRefusedWithoutAsking() {
        // With the prefix and spaces dropped as above, "+91 98765 4321" leaves nine digits, so the
        // number is refused, the verify button stays and KEY_NUMBER is never written.
        LoginRegisterNewActivity login = verify("+91 98765 4321");
        assertEquals("Please enter valid number !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnVerifyNumber).getVisibility());
        assertFalse(prefs().contains("KEY_NUMBER"));
    }
}
