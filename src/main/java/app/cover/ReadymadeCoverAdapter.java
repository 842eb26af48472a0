/*
 * Binds a list of readymade covers into RecyclerView rows. Each row shows an out-of-stock label, a
 * title built from the saved phone model and the cover type, prices, a rating, and a thumbnail
 * loaded with Glide. A click listener made per bind passes the row position to the adapter's
 * OnCoverClickListener, but only for covers whose stock parses above zero. stockCount is shared by
 * the label and by that click check, so the two always agree.
 */
package app.cover;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.pojos.ReadymadeCoverPojo;

import java.util.List;

import text.StringUtils;

import net.idik.lib.cipher.so.CipherClient;

import app.colorpicker2.LayoutInflaterUtils;

import com.bumptech.glide.request.RequestOptions;
import checks.ParamChecks;

public final class ReadymadeCoverAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<ReadymadeCoverPojo> items;
    /**
     * Set by the caller; while it is null, row clicks are ignored.
     */
    public OnCoverClickListener listener;

    public static final class CoverViewHolder extends RecyclerView.ViewHolder {
        public CoverViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnCoverClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is kept by reference, and getItemCount reads its size on every call.
     */
    public ReadymadeCoverAdapter(List<ReadymadeCoverPojo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ParamChecks.checkNotNullParameter(parent, "parent");
        // Passing false leaves the row detached, since RecyclerView attaches rows itself.
        return new CoverViewHolder(LayoutInflaterUtils.inflate2(this.context, R.layout.item_view_readymade_cover, parent, false, "from(context).inflate(\n …      false\n            )"));
    }

    /** A cover's stock as a count; a missing stock, or one that is not a whole number, counts as 0. */
    static int stockCount(String stock) {
        try {
            // "12" gives 12; null gives 0; "12.0" or " 5" makes parseInt throw, so they give 0 as
            // well.
            return stock == null ? 0 : Integer.parseInt(stock);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        List images;
        RecyclerView.ViewHolder holder = (CoverViewHolder) viewHolder;
        ParamChecks.checkNotNullParameter(holder, "holder");
        final ReadymadeCoverPojo obj = this.items.get(position);
        // Zero or negative stock shows the label.
        if (stockCount(obj.getStock()) <= 0) {
            ((TextView) holder.itemView.findViewById(R.id.tvOutOfStock)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tvOutOfStock)).setVisibility(View.GONE);
        }
        // A fresh listener is made on each bind, so the position it carries always matches this
        // bind.
        holder.itemView.setOnClickListener(new CoverItemClickListener(obj, this, position));
        String img = obj.getImg();
        if (img == null) {
            images = null;
        } else {
            // A null img leaves images null, which the thumbnail URL step checks for.
            images = StringUtils.split(img, new String[]{","}, false, 0, 6);
        }
        TextView titleView = (TextView) holder.itemView.findViewById(R.id.tvTitle);
        ParamChecks.checkNotNullParameter("KEY_SELECTED_COMAPNY_MODEL", "key");
        ParamChecks.checkNotNullParameter("", "defaultValue");
        // The saved model is read again on every bind.
        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        ParamChecks.checkNotNullExpressionValue(sharedPreferences, "MyApplication.instance()…ME, Context.MODE_PRIVATE)");
        // With no model saved the default is "", so a type of "Silicone" gives the title "
        // Silicone" with a leading space.
        String model = sharedPreferences.getString("KEY_SELECTED_COMAPNY_MODEL", "");
        ParamChecks.checkNotNull(model);
        titleView.setText(model + " " + obj.getType());
        ((TextView) holder.itemView.findViewById(R.id.tvOriginalPrice)).setText(ParamChecks.concat("₹", obj.getPrice()));
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tvOfferPrice);
        // This fixed amount is drawn struck through.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("₹349");
        ((TextView) holder.itemView.findViewById(R.id.tvRating)).setText(ParamChecks.concat("", obj.getRating()));
        ((TextView) holder.itemView.findViewById(R.id.tvTotalRating)).setText(ParamChecks.concat("(", obj.getRatingCount() + ")"));
        // The first comma-separated image name is used as the thumbnail.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context)
                .load(new StringBuilder().append(CipherClient.getDomainCommon()).append("DataUploadAdmin/SiliconCover/")
                .append(images != null ? images.get(0) : null).toString());
        RequestOptions displayOptions = new RequestOptions();
        // centerCrop fills the thumbnail view, cropping whichever side is too long.
        displayOptions.centerCrop();
        ((RequestBuilder) requestBuilder.apply(displayOptions).placeholder(R.drawable.thumb)).into((ImageView) holder.itemView.findViewById(R.id.ivThumb));
    }
}
