/*
 * Dispatches detail-screen taps by the action fixed at construction. The description toggle keeps
 * its state only in the button's own text. The cart path reads the login flag from the casecover
 * preferences before choosing between the size dialog and the login screen.
 */
package tshirt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.module.login.LoginRegisterNewActivity;
import com.myapplication.module.tshirt.TshirtDetailActivity;

import app.cover2.AppUtils;
import app.tshirt.AddToCartOnSizeListener;

/**
 * Buttons of the T-shirt detail: 0 back, 1 "See more"/"Less" on the description, 2 add to cart (the
 * size dialog once logged in, else the login for 5433).
 */
public final class TshirtClickListener implements View.OnClickListener {

    public final TshirtDetailActivity activity;
    public final int action;

    public TshirtClickListener(TshirtDetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1: {
                TextView seeMore = activity.findViewById(R.id.tvSeeMore);
                TextView description = activity.findViewById(R.id.tvDes);
                // The label is the only state: "See more" expands to unlimited lines and flips to
                // "Less"; any other label collapses back to three lines.
                if (seeMore.getText().toString().equals("See more")) {
                    description.setMaxLines(Integer.MAX_VALUE);
                    seeMore.setText("Less");
                } else {
                    description.setMaxLines(3);
                    seeMore.setText("See more");
                }
                return;
            }
            default:
                // Reads IS_LOGGED_IN2 straight from preferences with false as default, so a
                // missing flag sends the user to login.
                if (MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE).getBoolean("IS_LOGGED_IN2", false)) {
                    AppUtils.helper.showSizeDialog(activity, activity.product.getSizesString(), new AddToCartOnSizeListener(activity));
                } else {
                    // The login result returns to the activity's onActivityResult under request
                    // code 5433, not to this listener.
                    activity.startActivityForResult(new Intent(activity, LoginRegisterNewActivity.class), 5433);
                }
        }
    }
}
