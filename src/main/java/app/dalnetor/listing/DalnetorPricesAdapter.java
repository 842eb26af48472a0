/*
 * RecyclerView adapter for a model's price entries. Each bind fills a row with a looping image
 * pager built from the entry's comma-separated img, its name, the offer price prefixed with
 * "Price: ₹ ", the regular price struck through, and an HTML description. It then gives the Add to
 * Cart card an ActionClickListener holding this adapter and the position. Views are found by id on
 * every bind, so nothing is cached in the holder.
 */
package app.dalnetor.listing;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.ServerPojo;
import com.myapplication.pojos.DalnetorPojo;
import com.myapplication.pojos.DalnetorPricesList;

import java.util.List;

import app.colorpicker2.LayoutInflaterUtils;
import app.cover.ui.ActionClickListener;
import checks.ParamChecks;
import app.banner.BannerPagerAdapter;
import text.StringUtils;

/**
 * Adapter for the Dalnetor price list.
 * Holds the context, the selected model and its price entries.
 */
public final class DalnetorPricesAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final OnAddToCartListener cartListener;
    /**
     * This list is held by reference rather than copied, so edits to the caller's list appear on
     * the next bind and getItemCount reflects them at once; the caller has to notify the adapter.
     */
    public final List<DalnetorPricesList> prices;
    public final DalnetorPojo dalnetor;

    public DalnetorPricesAdapter(Context c1, DalnetorPojo dalnetor, List<DalnetorPricesList> prices, OnAddToCartListener cartListener) {
        this.context = c1;
        this.dalnetor = dalnetor;
        this.prices = prices;
        this.cartListener = cartListener;
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        PricesViewHolder viewHolder = (PricesViewHolder) holder;
        LoopingViewPager viewPager = viewHolder.itemView.findViewById(R.id.viewpager);
        String img = prices.get(position).getImg();
        // A null img fails here, before the split and the pager setup.
        ParamChecks.checkNotNull(img);
        // Splitting on "," gives one banner entry per comma-separated part, e.g. "a.jpg,b.jpg"
        // yields two; a new pager adapter is built on every bind.
        viewPager.setAdapter(new BannerPagerAdapter(context, true, StringUtils.split(img, new String[]{","}, false, 0, 6), 1));

        ((TextView) viewHolder.itemView.findViewById(R.id.txtItemName)).setText(prices.get(position).getName());
        ((TextView) viewHolder.itemView.findViewById(R.id.txtPrice)).setText(ParamChecks.concat("Price: ₹ ",prices.get(position).getOfferPrice()));
        ((TextView) viewHolder.itemView.findViewById(R.id.txtDummyPrice)).setText(String.valueOf(prices.get(position).getPrice()));
        // Markup for the description row: fromHtml below renders the label bold black and the
        // description text grey, e.g. desc "Matte finish" shows as "Description : Matte finish".
        String text = "<b><font color='black'>Description : </font></b> <font color='#9e9e9e'>" + prices.get(position).getDesc() + "</font>";
        // fromHtml with a flags argument exists only from API 24. Older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            ((TextView) viewHolder.itemView.findViewById(R.id.tvDesc)).setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) viewHolder.itemView.findViewById(R.id.tvDesc)).setText(Html.fromHtml(text));
        }

        ((TextView) viewHolder.itemView.findViewById(R.id.txtDummyPrice)).setPaintFlags(((TextView) viewHolder.itemView.findViewById(R.id.txtDummyPrice)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((CardView) viewHolder.itemView.findViewById(R.id.btnAddToCart)).setOnClickListener(new ActionClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ParamChecks.checkParameterNotNull(parent, "parent");
        // Rows use activity_dalnetor_type_listing_child_item_new and are inflated with the
        // adapter's context.
        View view = LayoutInflaterUtils.inflate2(context, R.layout.activity_dalnetor_type_listing_child_item_new, parent, false, "from(context).inflate(\n \u2026      false\n            )");
        return new PricesViewHolder(view);
    }

    public interface OnAddToCartListener {
        /**
         * Callback taking a ServerPojo, not a DalnetorPricesList entry.
         */
        void onAddToCart(ServerPojo serverPojo);
    }

    public static final class PricesViewHolder extends RecyclerView.ViewHolder {
        public PricesViewHolder(View view) {
            super(view);
        }
    }
}
