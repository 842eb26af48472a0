/*
 * On the order success screen, returns to NavigationActivity on click; for any mode other than 0
 * it also opens MyOrderActivity and finishes the success screen.
 */
package app.cart;

import android.content.Intent;
import android.view.View;

import com.myapplication.module.cart.OrderSuccessActivity;
import com.myapplication.module.home.NavigationActivity;
import com.myapplication.module.myorder.MyOrderActivity;

public final class OrderSuccessClickListener implements View.OnClickListener {

    public final int mode;
    public final OrderSuccessActivity activity;

    public OrderSuccessClickListener(OrderSuccessActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        // Both branches use CLEAR_TOP with SINGLE_TOP, so an existing NavigationActivity in the
        // task is brought forward with the activities above it cleared. Mode 0 does not call
        // finish. Other modes start MyOrderActivity after NavigationActivity so it sits on top,
        // then finish.
        switch (mode) {
            case 0: {
                Intent intent = new Intent(activity, NavigationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                activity.startActivity(intent);
                break;
            }
            default: {

                Intent intent = new Intent(activity, NavigationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.startActivity(new Intent(activity, MyOrderActivity.class));
                activity.finish();
                break;
            }
        }
    }

}
