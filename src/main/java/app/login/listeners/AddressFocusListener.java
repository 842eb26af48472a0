/*
 * Launches the add-address screen for a result from the login/register activity, and prefills it
 * with the name and number already typed there.
 */
package app.login.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.login.AddNewAddressActivity;
import com.myapplication.module.login.LoginRegisterNewActivity;

// Opens the address screen when the empty address field gains focus
public final class AddressFocusListener implements View.OnFocusChangeListener {

    public final LoginRegisterNewActivity activity;

    public AddressFocusListener(LoginRegisterNewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Both conditions are required: losing focus or focusing a filled field does nothing. A
        // field holding only spaces is not equal to "" and so does not open the screen.
        if (hasFocus && ((EditText) activity.findViewById(R.id.etAdress)).getText().toString().equals("")) {
            Intent in = new Intent(activity, AddNewAddressActivity.class);
            in.putExtra(
                    "AddressName",
                    ((EditText) activity.findViewById(R.id.etFullname)).getText().toString()
            );
            in.putExtra(
                    "AddressNumber",
                    ((EditText) activity.findViewById(R.id.etLoginNo)).getText().toString()
            );
            // The activity's result handling receives the address screen's result under request
            // code 1234.
            activity.startActivityForResult(in, 1234);
        }
    }
}
