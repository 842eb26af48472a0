/*
 * Callback for the product section. When an order is picked, it hides rvHelpAllOrders2 and opens
 * the llProductMain panel labelled with the order id. It also records that id in selectedOrderId
 * for later submission.
 */
package help.orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.help.HelpActivity;

public final class ProductOrderSelector implements OrdersAdapter.OrderSelectListener {

    public final HelpActivity activity;

    public ProductOrderSelector(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public void onOrderSelected(String str) {
        HelpActivity helpActivity = this.activity;
        ((RecyclerView) helpActivity.findViewById(R.id.rvHelpAllOrders2)).setVisibility(View.GONE);
        ((LinearLayout) helpActivity.findViewById(R.id.llProductMain)).setVisibility(View.VISIBLE);
        ((TextView) helpActivity.findViewById(R.id.tvSelectedOrderId)).setText(helpActivity.getResources().getString(R.string.orderId) + ": #" + str);
        helpActivity.selectedOrderId = str;
    }
}
