/*
 * Callback for the other-issue section. When an order is picked, it hides rvHelpAllOrders3 and
 * opens the llOtherMain panel labelled with the order id. It also stores that id in
 * selectedOrderId, which the general-issue branch of HelpClickListener later submits.
 */
package help.orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.help.HelpActivity;

public final class OtherOrderSelector implements OrdersAdapter.OrderSelectListener {

    public final HelpActivity activity;

    public OtherOrderSelector(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public void onOrderSelected(String str) {
        HelpActivity helpActivity = this.activity;
        ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders3)).setVisibility(View.GONE);
        ((LinearLayout) helpActivity.findViewById(R.id.llOtherMain)).setVisibility(View.VISIBLE);
        ((TextView) helpActivity.findViewById(R.id.tvSelectedOrderId2)).setText(helpActivity.getResources().getString(R.string.orderId) + ": #" + str);
        // ProductOrderSelector writes the same field, so the most recent pick wins.
        helpActivity.selectedOrderId = str;
    }
}
