/*
 * Routes taps on the help screen to one of several actions, chosen by the integer given at
 * construction, all working on the shared HelpActivity. Actions 1, 3 and 4 toggle three order
 * lists. The first time each list opens, it shows a Lottie spinner and asks ShopRepository for
 * orders, and HelpOrdersObserver fills the list and sets the activity's loaded flag. Actions 5 to
 * 7 pick an issue type, and action 8 submits a payment request with a phone number. Any other
 * value submits a general issue for the order stored in selectedOrderId.
 */
package help.orders;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.module.help.HelpActivity;

import checks.ParamChecks;
import app.network.ShopRepository;

public final class HelpClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 8 falls to the general-issue branch.
     */
    public final int action;

    public final HelpActivity activity;

    public HelpClickListener(HelpActivity helpActivity, int i) {
        this.action = i;
        this.activity = helpActivity;
    }

    @Override
    public final void onClick(View view) {
        HelpActivity helpActivity = this.activity;
        switch (this.action) {
            case 0:
                ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                // Action 0 behaves like the system back button.
                helpActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                // An open detail panel is closed first; only after that does a tap toggle the order
                // list.
                if (((LinearLayout) helpActivity.findViewById(R.id.llOtherMain)).getVisibility() == View.VISIBLE) {
                    ((LinearLayout) helpActivity.findViewById(R.id.llOtherMain)).setVisibility(View.GONE);
                    return;
                } else if (((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders3)).getVisibility() == View.GONE) {
                    // Only the observer sets this flag, and only after a non-empty list arrives,
                    // so an empty reply leaves it false and the next tap calls getMyOrders() and
                    // adds an observer again.
                    if (!helpActivity.otherOrdersLoaded) {
                        ((LottieAnimationView) helpActivity.findViewById(R.id.lottieFetchDetail3)).setVisibility(View.VISIBLE);
                        // Action 1 maps to observer section 0, which fills rvHelpAllOrders3.
                        ShopRepository.getInstance().getMyOrders().observe(helpActivity, new HelpOrdersObserver(helpActivity, 0));
                        return;
                    }
                    ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders3)).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders3)).setVisibility(View.GONE);
                    return;
                }
            case 2:
                ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                // Action 2 toggles the phone-number panel; opening the panel also hides the main
                // order list.
                if (((LinearLayout) helpActivity.findViewById(R.id.llGetPhoneNumber)).getVisibility() == View.VISIBLE) {
                    ((LinearLayout) helpActivity.findViewById(R.id.llGetPhoneNumber)).setVisibility(View.GONE);
                    return;
                }
                ((LinearLayout) helpActivity.findViewById(R.id.llGetPhoneNumber)).setVisibility(View.VISIBLE);
                ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders)).setVisibility(View.GONE);
                return;
            case 3:
                ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                if (((LinearLayout) helpActivity.findViewById(R.id.llProductMain)).getVisibility() == View.VISIBLE) {
                    ((LinearLayout) helpActivity.findViewById(R.id.llProductMain)).setVisibility(View.GONE);
                    return;
                } else if (((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders2)).getVisibility() == View.GONE) {
                    if (!helpActivity.productOrdersLoaded) {
                        ((LottieAnimationView) helpActivity.findViewById(R.id.lottieFetchDetail2)).setVisibility(View.VISIBLE);
                        // Observer section 2 reaches the observer's default branch, which fills
                        // rvHelpAllOrders2.
                        ShopRepository.getInstance().getMyOrders().observe(helpActivity, new HelpOrdersObserver(helpActivity, 2));
                        return;
                    }
                    ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders2)).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders2)).setVisibility(View.GONE);
                    return;
                }
            case 4:
                ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                // Action 4 maps to observer section 1, and this main list has no detail panel to
                // close first.
                if (((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders)).getVisibility() == View.GONE) {
                    if (!helpActivity.mainOrdersLoaded) {
                        ((LottieAnimationView) helpActivity.findViewById(R.id.lottieFetchDetail)).setVisibility(View.VISIBLE);
                        ShopRepository.getInstance().getMyOrders().observe(helpActivity, new HelpOrdersObserver(helpActivity, 1));
                        return;
                    }
                    ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders)).setVisibility(View.VISIBLE);
                    return;
                }
                ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders)).setVisibility(View.GONE);
                return;
            case 5:
                ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                // The issue type is stored on the activity before onIssueTypeSelected runs, so
                // that call sees the new value; actions 6 and 7 follow the same pattern.
                helpActivity.issueType = "CoverDamaged";
                helpActivity.onIssueTypeSelected();
                return;
            case 6:
                ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                helpActivity.issueType = "CoverFitting";
                helpActivity.onIssueTypeSelected();
                return;
            case 7:
                ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                helpActivity.issueType = "WrongCover";
                helpActivity.onIssueTypeSelected();
                return;
            case 8:
                ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                // Only the length is checked: any 10 characters pass, while 9 or 11 characters
                // show the toast and submit nothing.
                if (((EditText) helpActivity.findViewById(R.id.etPhoneNumber)).getText().toString().length() != 10) {
                    Toast.makeText(helpActivity, "Enter Valid Mobile Number !", Toast.LENGTH_LONG).show();
                    return;
                }
                // A payment request carries no order id and no issue text, only the entered
                // number.
                helpActivity.submitHelpRequest(null, "Payment", "", "", ((EditText) helpActivity.findViewById(R.id.etPhoneNumber)).getText().toString());
                return;
            default:
                ParamChecks.checkNotNullParameter(helpActivity, "this$0");
                CharSequence text = ((EditText) helpActivity.findViewById(R.id.etOtherIssue)).getText();
                // Empty or missing issue text returns without any message.
                if (text != null && text.length() != 0) {
                    String str = helpActivity.selectedOrderId;
                    String obj = ((EditText) helpActivity.findViewById(R.id.etOtherIssue)).getText().toString();
                    SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    ParamChecks.checkNotNullExpressionValue(sharedPreferences, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
                    // The phone number comes from the casecover preferences under KEY_NUMBER, not
                    // from the screen; a missing entry yields an empty string.
                    String string = sharedPreferences.getString("KEY_NUMBER", "");
                    ParamChecks.checkNotNull(string);
                    helpActivity.submitHelpRequest(null, "General", str, obj, string);
                }
                return;
        }
    }
}
