/*
 * Lists background images in a RecyclerView, loading each one with Glide from a remote URL and
 * outlining the selected row. Each row uses the row_bg_list layout, and the image fills icBgItem
 * with a center crop. A click goes to an ActionClickListener that gets this adapter and the row's
 * position. Whoever changes selected must rebind the rows for the outline to move.
 */
package app.colorpicker2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dprint.customize.mobile.cover.photo.R;

import java.util.List;

import app.cover.ui.ActionClickListener;
import app.cover.ui.UrlBuilder;

public final class BackgroundAdapter extends RecyclerView.Adapter {
    public final BackgroundListener listener;
    /**
     * Index of the outlined row; -1, set by the constructor, outlines none.
     */
    public int selected;
    /**
     * Image names that are appended to the base URL. The list is kept as given, not copied, so the
     * caller's later changes appear on the next bind.
     */
    public final List<String> items;
    public final Context context;

    public interface BackgroundListener {
    }

    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public BackgroundViewHolder(View view) {
            super(view);
        }
    }

    public BackgroundAdapter(List<String> itemss, Context context2, BackgroundListener backgroundListener) {

        this.items = itemss;
        this.context = context2;
        this.listener = backgroundListener;
        this.selected = -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        RecyclerView.ViewHolder holder = (BackgroundViewHolder) viewHolder;
        RequestManager requestManager = Glide.with(this.context);
        // The URL is whatever UrlBuilder.appendDomain writes for the images folder, followed by
        // this row's item name.
        StringBuilder builder = new StringBuilder();
        UrlBuilder.appendDomain(builder, "WallpapersNew/images/");

        requestManager.load(builder.append(items.get(i)).toString()).centerCrop()
                .into((ImageView) holder.itemView.findViewById(R.id.icBgItem));
        holder.itemView.setOnClickListener(new ActionClickListener(this, i));
        // Each bind sets one of the two frame backgrounds, so a reused row never keeps a stale
        // outline.
        if (this.selected == i) {
            ((FrameLayout) holder.itemView.findViewById(R.id.flBgList)).setBackgroundResource(R.drawable.bg_selected);
        } else {
            ((FrameLayout) holder.itemView.findViewById(R.id.flBgList)).setBackgroundResource(R.drawable.bg_deselected);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new BackgroundViewHolder(LayoutInflaterUtils.inflate2(this.context, R.layout.row_bg_list, viewGroup, false, "from(context).inflate(\n \u2026      false\n            )"));
    }
}
