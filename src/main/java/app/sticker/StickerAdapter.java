/*
 * Shows the stickers of one category in a RecyclerView. Each row loads a remote image with Glide
 * into its ivPreview view and shows a spinning progress ring until the image arrives. Clicks go to
 * an ActionClickListener built from this adapter and the row position. The row count is the
 * stickerCount given at construction, and each image URL is built from the category name and the
 * one-based position.
 */
package app.sticker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dprint.customize.mobile.cover.photo.R;

import app.cover.ui.ActionClickListener;
import app.cover.ui.UrlBuilder;
import checks.ParamChecks;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class StickerAdapter
        extends
        RecyclerView.Adapter
{

    public final Context context;

    public final String stickerName;

    /**
     * Returned by getItemCount; image file numbers run from 1 up to this count.
     */
    public final int stickerCount;

    /**
     * Unlike context and stickerName, this is not passed through ParamChecks.
     */
    public final StickerCategoryAdapter.OnStickerSelectedListener listener;

    public StickerAdapter(Context mContext, String stickerName, int stickerCount, int i, StickerCategoryAdapter.OnStickerSelectedListener onStickerSelectedListener) {
        ParamChecks.requireParameter(mContext, "mContext");
        ParamChecks.requireParameter(stickerName, "stickerName");
        this.context = mContext;
        this.stickerName = stickerName;
        this.stickerCount = stickerCount;
        this.listener = onStickerSelectedListener;
    }

    @Override
    public int getItemCount() {
        return this.stickerCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;

        ParamChecks.requireParameter(stickerViewHolder, "holder");

        // A fresh spinner is made on every bind because it becomes this request's placeholder and
        // animates on its own.
        CircularProgressDrawable spinner = new CircularProgressDrawable(this.context);

        // The width goes to the ring and its paint, so the next draw uses it.
        spinner.setStrokeWidth(5.0f);

        spinner.invalidateSelf();

        // SRC_IN keeps only the ring's shape and paints it in the given ARGB color.
        spinner.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);

        spinner.setCenterRadius(30.0f);

        spinner.invalidateSelf();

        // start() runs the spin animation while the image loads.
        spinner.start();

        RequestManager requestManager = Glide.with(this.context);

        StringBuilder sb = new StringBuilder();

        UrlBuilder.appendDomain(sb, "Stickers/");

        sb.append(this.stickerName);

        sb.append('/');

        // Positions are zero-based but file names start at 1: for stickerName "Hearts" and
        // position 0 the appended tail is "Hearts/1.png".
        sb.append(i + 1);

        sb.append(".png");

        // DiskCacheStrategy.AUTOMATIC lets Glide choose what to keep on disk for this remote URL;
        // the casts restore the builder type the chained calls return.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) requestManager.load(
                sb.toString()).
                placeholder(spinner)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        request.into((ImageView) stickerViewHolder.itemView.findViewById(R.id.ivPreview));

        // A new listener is set on every bind so a click carries the row's current position.
        stickerViewHolder.itemView.setOnClickListener(new ActionClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ParamChecks.requireParameter(viewGroup, "viewGroup");
        // Inflated with no parent; RecyclerView attaches the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card, null);
        ParamChecks.requireValue(v, "v");
        return new StickerViewHolder(v);
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public StickerViewHolder(View view) {
            super(view);
        }
    }
}
