/*
 * Lists orders as child_help_all_orders cards for picking in the chat. Each card shows the order's
 * model and preview image. A tap goes to ActionClickListener with the adapter and the order, and
 * the caller picks the receiver by setting orderListener or callback.
 */
package help.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.MyOrderPojo;

import java.util.List;

import accessories.ActionClickListener;
import net.idik.lib.cipher.so.CipherClient;

/**
 * The chat's order picker: one card per order; a tap goes to orderListener (its id) or, when that
 * is null, to callback (the order).
 */
public final class OrderCallbacks extends RecyclerView.Adapter<OrderCallbacks.OrderHolder> {

    public final List<MyOrderPojo> items;
    public final Context context;
    /**
     * Both listeners are public and unset at first; the caller assigns the one it needs.
     */
    public OrdersAdapter.OrderSelectListener orderListener;
    public OrderCallback callback;

    public interface OrderCallback {
        void onOrderReceived(MyOrderPojo order);
    }

    public OrderCallbacks(List<MyOrderPojo> items, Context context) {
        // The list is shared with the caller, not copied.
        this.items = items;
        this.context = context;
    }

    public static final class OrderHolder extends RecyclerView.ViewHolder {
        public OrderHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        MyOrderPojo order = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvItemName)).setText(order.getModel());
        // The preview is loaded from the domain plus "WebServices/MobileApp/PreviewImages/" and
        // the order's preview file name.
        Glide.with(context).load(CipherClient.getDomain() + "WebServices/MobileApp/PreviewImages/" + order.getPreviewImage())
                .into((ImageView) holder.itemView.findViewById(R.id.ivThumb));
        ((CardView) holder.itemView.findViewById(R.id.mainCard)).setOnClickListener(new ActionClickListener(this, order));
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.child_help_all_orders, parent, false));
    }
}
