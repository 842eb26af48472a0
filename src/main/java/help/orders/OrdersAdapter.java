/*
 * HelpOrdersObserver uses this adapter to list fetched orders. It holds the list, the context used
 * for inflating and loading images, and an optional OrderSelectListener that the main section
 * leaves null. onCreateViewHolder inflates each card once, and onBindViewHolder refills it
 * whenever RecyclerView recycles the holder for another position.
 */
package help.orders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.MyOrderPojo;

import java.util.List;

import checks.ParamChecks;
import accessories.ActionClickListener;
import net.idik.lib.cipher.so.CipherClient;
import app.colorpicker2.LayoutInflaterUtils;

/**
 * Shows one card per order with its model name and preview image. Card clicks go to an
 * ActionClickListener built from this adapter and the order.
 */
public final class OrdersAdapter extends RecyclerView.Adapter {
    public final List<MyOrderPojo> items;
    public final Context context;
    /**
     * May be null, because the main order section builds the adapter without a listener.
     */
    public final OrderSelectListener selectListener;

    /**
     * Receives an order id; OtherOrderSelector and ProductOrderSelector implement this interface.
     */
    public interface OrderSelectListener {
        void onOrderSelected(String str);
    }

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderViewHolder(View view) {
            super(view);
        }
    }

    public OrdersAdapter(List<MyOrderPojo> list, Context context2, OrderSelectListener orderSelectListener) {
        ParamChecks.checkNotNullParameter(list, "itemss");
        ParamChecks.checkNotNullParameter(context2, "context");
        this.items = list;
        this.context = context2;
        this.selectListener = orderSelectListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ParamChecks.checkNotNullParameter(holder, "holder");
        // Position i indexes the list directly and stays within 0 to getItemCount() - 1.
        MyOrderPojo myOrderPojo = this.items.get(i);
        ((TextView) holder.itemView.findViewById(R.id.tvItemName)).setText(myOrderPojo.getModel());
        // The image URL joins the domain from CipherClient, a fixed path and the order's preview
        // image name; for a preview named a.png, the URL ends in PreviewImages/a.png.
        com.bumptech.glide.Glide.with(this.context).load(CipherClient.getDomain() + "WebServices/MobileApp/PreviewImages/" + myOrderPojo.getPreviewImage()).into((ImageView) holder.itemView.findViewById(R.id.ivThumb));
        ((CardView) holder.itemView.findViewById(R.id.mainCard)).setOnClickListener(new ActionClickListener(this, myOrderPojo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ParamChecks.checkNotNullParameter(viewGroup, "parent");
        // The view is not attached to the parent here; RecyclerView adds it itself.
        View view = LayoutInflaterUtils.inflate2(this.context, R.layout.child_help_all_orders, viewGroup, false, "from(context).inflate(\n \u2026      false\n            )");
        return new OrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
