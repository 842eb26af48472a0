package homeui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.myapplication.MyApplication;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.companylist.CompanyListingActivity;
import com.myapplication.module.home.NavigationActivity;
import com.myapplication.module.home.ProcessExit;
import com.myapplication.module.login.LoginRegisterNewActivity;

/**
 * The home screen's clicks: 0 the custom cover tile, 1 the exit prompt's "yes", 2 Instagram, 3 the
 * cart (after a login when logged out), 4 the drawer menu.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final NavigationActivity activity;
    public final int kind;

    public HomeClickListener(NavigationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, CompanyListingActivity.class));
                return;
            case 1:
                ProcessExit.exit();
                return;
            case 2:
                activity.openInstagram();
                return;
            case 3:
                // The cart needs a login; onActivityResult opens it after a successful one.
                if (MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE).getBoolean("IS_LOGGED_IN2", false)) {
                    activity.startActivity(new Intent(activity, CartActivityNew.class));
                } else {
                    activity.startActivityForResult(new Intent(activity, LoginRegisterNewActivity.class), 5432);
                }
                return;
            default:
                activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
