/*
 * Dialog callback for deleting one address. onPositive does nothing, and onNegative passes the
 * address ID, as a string, to the cart activity's editAddress with the "DeleteAddress" operation.
 */
package app.checkout;

import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.pojos.MyProfileRes;

import app.cover2.AppUtils;

public final class DeleteAddressCallback implements AppUtils.AppHelper.DialogCallback {
    public final AddressAdapter adapter;
    public final MyProfileRes address;

    public DeleteAddressCallback(AddressAdapter addressAdapter, MyProfileRes myProfileRes) {
        this.adapter = addressAdapter;
        this.address = myProfileRes;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
        ((CartActivityNew) this.adapter.context).editAddress("DeleteAddress", String.valueOf(this.address.getAddressID()));
    }
}
