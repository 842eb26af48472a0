/*
 * Handles the delete and edit buttons of an address row, choosing the branch from the action code.
 * Delete shows a confirmation dialog whose callback receives the adapter and the address. If the
 * adapter holds one address or fewer, it shows a toast instead. Edit copies every field of the
 * address into an Intent for AddNewAddressActivity and starts it for a result from the adapter's
 * context.
 */
package app.checkout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.login.AddNewAddressActivity;
import com.myapplication.pojos.MyProfileRes;

import app.cover2.AppUtils;

import base.BaseActivity;

public final class AddressClickListener implements View.OnClickListener {
    // 0 asks to delete the address, any other value opens it for editing.
    public final int action;
    public final AddressAdapter adapter;
    public final MyProfileRes address;

    public AddressClickListener(AddressAdapter addressAdapter, MyProfileRes myProfileRes, int action) {
        this.action = action;
        this.adapter = addressAdapter;
        this.address = myProfileRes;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    AddressAdapter addressAdapter = this.adapter;
                    MyProfileRes myProfileRes = this.address;
                    // Deletion is only offered while more than one address exists, so the last
                    // remaining address can't be removed from here.
                    if (addressAdapter.addresses.size() > 1) {
                        AppUtils.AppHelper appHelper = AppUtils.helper;
                        Context context = addressAdapter.context;
                        String string = addressAdapter.context.getResources().getString(R.string.confirm);
                        String string2 = addressAdapter.context.getResources().getString(R.string.delete_conformation_msg);
                        String string3 = addressAdapter.context.getResources().getString(R.string.delete);
                        String string4 = addressAdapter.context.getResources().getString(R.string.m_cancel);
                        // The strings go in as title, message, delete-button text and
                        // cancel-button text. The trailing false and 64 are passed as they stand.
                        AppUtils.AppHelper.showAlertDialogDefaults(appHelper, context, string, string2, string3, string4, new DeleteAddressCallback(addressAdapter, myProfileRes), false, 64);
                    } else {
                        Context context2 = addressAdapter.context;
                        Toast.makeText(context2, context2.getString(R.string.one_adddress_req), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            default:
                {
                    AddressAdapter addressAdapter = this.adapter;
                    MyProfileRes myProfileRes = this.address;
                    // Each field goes under a fixed extra key, and AddressID is included as well.
                    // Whatever reads these extras must use the same key spellings.
                    Intent intent = new Intent(addressAdapter.context, AddNewAddressActivity.class);
                    intent.putExtra("AddressName", myProfileRes.getAddressName());
                    intent.putExtra("AddressNumber", myProfileRes.getAddressNumber());
                    intent.putExtra("Address1", myProfileRes.getHouse());
                    intent.putExtra("Address2", myProfileRes.getStreet());
                    intent.putExtra("Landmark", myProfileRes.getLandmark());
                    intent.putExtra("City", myProfileRes.getCity());
                    intent.putExtra("District", myProfileRes.getDistrict());
                    intent.putExtra("State", myProfileRes.getState());
                    intent.putExtra("Pincode", myProfileRes.getPincode());
                    intent.putExtra("AddressID", myProfileRes.getAddressID());
                    // The context is cast to BaseActivity, so an adapter built with any other kind
                    // of Context throws ClassCastException here.
                    ComponentActivity activity = (BaseActivity) addressAdapter.context;
                    // Request code 4321 is how the result of this launch is recognised when it
                    // comes back to the activity.
                    activity.startActivityForResult(intent, 4321);
                    return;
                }
        }
    }
}
