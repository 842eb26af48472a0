/*
 * Click handler for two cart screen buttons, chosen by a type code. Type 0 opens the new-address
 * screen for a result, and any other type runs the activity's back action.
 */
package app.cart;

import android.content.Intent;
import android.view.View;

import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.login.AddNewAddressActivity;

public final class CartClickListener implements View.OnClickListener {
    public final int type;
    public final CartActivityNew activity;

    public CartClickListener(CartActivityNew activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i;
        CartActivityNew cartActivityNew;
        // Only type 0 is told apart; every other value, including negatives, takes the back path.
        switch (this.type) {
            case 0:
                i = CartActivityNew.CART_STEP;
                cartActivityNew = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartActivityNew, "this$0");
                // The new screen's result comes back to the activity under request code 1234, so
                // that code must match wherever the activity reads results.
                cartActivityNew.startActivityForResult(new Intent(cartActivityNew, AddNewAddressActivity.class), 1234);
                return;
            default:
                i = CartActivityNew.CART_STEP;
                cartActivityNew = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartActivityNew, "this$0");
                cartActivityNew.onBackPressed();
                return;
        }
    }
}
