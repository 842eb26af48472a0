/*
 * Routes a click on the add-address screen to one of two outcomes, chosen by the action code fixed
 * at construction. Codes 0 and 1 both run the activity's validate-and-submit step. Every other
 * code goes back through the back-press dispatcher, so registered back callbacks get the event
 * first.
 */
package app.login.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.myapplication.module.login.AddNewAddressActivity;

public final class AddNewAddressClickListener implements View.OnClickListener {

    public final int action;
    public final AddNewAddressActivity activity;

    public AddNewAddressClickListener(AddNewAddressActivity activity, int switch_data) {
        super();
        this.action = switch_data;
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        switch (this.action) {
            case 0:
                this.activity.validateAndSubmit();
                break;
            case 1:
                this.activity.validateAndSubmit();
                break;
            default: {
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
