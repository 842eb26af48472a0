/*
 * Shows a list of accessory entries as cards in a RecyclerView. An entry whose isMultiple() is the
 * string "true" becomes a category card with its category image, title and starting price. Any
 * other entry becomes a single-product card with its listing image, name, two prices and rating.
 * Each bind looks the views up by id, loads the image with Glide behind a thumb placeholder, and
 * gives the card an ActionClickListener built from this adapter and the bound position.
 */
package accessories;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker2.LayoutInflaterUtils;
import app.cover.ui.ActionClickListener;
import app.cover.ui.UrlBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.AccessoriesPojo;

import java.util.ArrayList;

/**
 * Raw adapter type, so onBindViewHolder receives a plain ViewHolder and casts it back to the
 * ItemHolder made in onCreateViewHolder.
 */
public final class AccessoriesAdapter extends RecyclerView.Adapter {

    /**
     * Item click callback; the constructor does not set it, so it stays null until a caller
     * assigns it.
     */
    public OnItemClickListener listener;
    public final Context context;
    /**
     * Kept by reference, not copied; when the caller changes this list it must notify the adapter
     * so getItemCount and the binds stay in step.
     */
    public final ArrayList<AccessoriesPojo> items;

    /**
     * Plain holder that caches no views, which is why every bind repeats findViewById for each
     * field.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AccessoriesAdapter(Context context, ArrayList<AccessoriesPojo> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // An empty list gives zero rows; no header or footer rows are added.
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder is the only place this adapter makes holders.
        // Below, "true".equals(...) treats a null or any other isMultiple() value as a single
        // product instead of throwing.
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        // Every view hidden in one branch is shown in the other. Recycled holders keep the
        // visibility from their previous item.
        if ("true".equals(this.items.get(position).isMultiple())) {
            ((ImageView) itemHolder.itemView.findViewById(R.id.ivStar)).setVisibility(View.GONE);
            ((RequestBuilder) Glide.with(this.context).load(this.items.get(position).getCatImg()).placeholder(R.drawable.thumb)).into((ImageView) itemHolder.itemView.findViewById(R.id.ivThumb));
            ((TextView) itemHolder.itemView.findViewById(R.id.tvStartingPrice)).setText("₹" + this.items.get(position).getStartingPrice());
            ((LinearLayout) itemHolder.itemView.findViewById(R.id.llStarting)).setVisibility(View.VISIBLE);
            ((TextView) itemHolder.itemView.findViewById(R.id.tvTitle)).setText(this.items.get(position).getCategory());
            ((TextView) itemHolder.itemView.findViewById(R.id.tvOriginalPrice)).setVisibility(View.GONE);
            ((TextView) itemHolder.itemView.findViewById(R.id.tvRating)).setVisibility(View.GONE);
            ((TextView) itemHolder.itemView.findViewById(R.id.tvOfferPrice)).setVisibility(View.GONE);
            ((TextView) itemHolder.itemView.findViewById(R.id.tvTotalRating)).setVisibility(View.GONE);
        } else {
            ((LinearLayout) itemHolder.itemView.findViewById(R.id.llStarting)).setVisibility(View.GONE);
            ((ImageView) itemHolder.itemView.findViewById(R.id.ivStar)).setVisibility(View.VISIBLE);
            ((TextView) itemHolder.itemView.findViewById(R.id.tvOriginalPrice)).setVisibility(View.VISIBLE);
            ((TextView) itemHolder.itemView.findViewById(R.id.tvRating)).setVisibility(View.VISIBLE);
            ((TextView) itemHolder.itemView.findViewById(R.id.tvOfferPrice)).setVisibility(View.VISIBLE);
            ((TextView) itemHolder.itemView.findViewById(R.id.tvTotalRating)).setVisibility(View.VISIBLE);
            // A fresh StringBuilder per bind, so a URL built for an earlier item never carries
            // over into this one.
            RequestManager requestManager = Glide.with(this.context);
            StringBuilder builder = new StringBuilder();
            // The listing image name is appended to whatever appendDomain leaves in the
            // builder, so the name must be relative to that path.
            UrlBuilder.appendDomain(builder, "Marketplace/images/");
            ((RequestBuilder) requestManager.load(builder.append(this.items.get(position).getListingImage()).toString()).placeholder(R.drawable.thumb)).into((ImageView) itemHolder.itemView.findViewById(R.id.ivThumb));
            ((TextView) itemHolder.itemView.findViewById(R.id.tvTitle)).setText(this.items.get(position).getName());
            ((TextView) itemHolder.itemView.findViewById(R.id.tvOriginalPrice)).setText("₹" + this.items.get(position).getOfferprice());
            ((TextView) itemHolder.itemView.findViewById(R.id.tvRating)).setText(this.items.get(position).getRating());
            ((TextView) itemHolder.itemView.findViewById(R.id.tvTotalRating)).setText("(" + this.items.get(position).getRatingCount() + ")");
            // Strike through the original price
            ((TextView) itemHolder.itemView.findViewById(R.id.tvOfferPrice)).setPaintFlags(((TextView) itemHolder.itemView.findViewById(R.id.tvOfferPrice)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) itemHolder.itemView.findViewById(R.id.tvOfferPrice)).setText("₹" + this.items.get(position).getPrice());
        }
        // The position is fixed at bind time; if items move without a rebind, a click reports the
        // old position.
        itemHolder.itemView.setOnClickListener(new ActionClickListener(this, position));
    }

    /**
     * viewType is ignored: both card kinds share one layout and differ only in which views the
     * bind makes visible.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View viewInflate = LayoutInflaterUtils.inflate2(this.context, R.layout.activity_mobile_accessories_child_item_new, viewGroup, false, "from(context).inflate(\n …      false\n            )");
        return new ItemHolder(viewInflate);
    }
}
