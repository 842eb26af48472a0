/*
 * Shows theme templates after a leading "your photo" tile, so position p above 0 shows
 * themes[p-1]. Each theme cell stacks three images loaded with Glide: a bundled drawable in
 * ivBackPng, the frame at the base URL passed to the constructor in ivPhoneFrame, and the theme's
 * mockup in ivWallpaper. Taps on each cell go to an ActionClickListener built from the cell's
 * position and this adapter.
 */
package app.wallpaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.ThemeMainPojo;

import java.util.List;

import app.colorpicker2.LayoutInflaterUtils;
import app.cover.ui.ActionClickListener;
import app.cover.ui.UrlBuilder;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    public final List<ThemeMainPojo> themes;
    public final Context context;
    public final ThemeSelectionListener listener;
    /**
     * This is the URL of the phone frame image, the same for every theme cell.
     */
    public final String baseUrl;
    public interface ThemeSelectionListener {
        void onSelected();
    }

    public ThemeAdapter(String strOverlay,
                        List<ThemeMainPojo> list, Context context, ThemeSelectionListener listener
    ) {
        this.baseUrl = strOverlay;
        this.themes = list;
        this.context = context;
        this.listener = listener;
    }

    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        // Both frames are reset on every bind because holders are recycled, so a reused holder
        // never keeps the other cell type's frame.
        if (position == 0) {
            View viewById = holder.itemView.findViewById(R.id.frameYourPhoto);
            viewById.setVisibility(View.VISIBLE);
            viewById = holder.itemView.findViewById(R.id.frameReadyMadePhoto);
            viewById.setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.frameYourPhoto).setVisibility(View.GONE);
            View findViewById = holder.itemView.findViewById(R.id.frameReadyMadePhoto);
            findViewById.setVisibility(View.VISIBLE);

            Glide.with(context).load(R.drawable.png).centerCrop()
                    .into((android.widget.ImageView) holder.itemView.findViewById(R.id.ivBackPng));
            Glide.with(context).load(baseUrl).centerCrop()
                    .into((android.widget.ImageView) holder.itemView.findViewById(R.id.ivPhoneFrame));
            // Example: position 2 uses themes[1], and its URL is the text UrlBuilder.appendDomain
            // writes for "Themes/mockup/", followed by the name of that theme's first main image.
            StringBuilder builder = new StringBuilder();
            UrlBuilder.appendDomain(builder, "Themes/mockup/");
            // Only the first of the theme's main images is shown.
            Glide.with(context).load(builder.append(themes.get(position - 1).getMainImages().get(0).getName()).toString()).centerCrop()
                    .into((android.widget.ImageView) holder.itemView.findViewById(R.id.ivWallpaper));
        }


        // The click listener receives the raw adapter position, so 0 means the photo tile.
        holder.itemView.setOnClickListener(new ActionClickListener(position,this));
    }

    public int getItemCount() {
        // one extra cell for the "your photo" tile at position 0
        return themes.size()+1;
    }

    public ThemeViewHolder onCreateViewHolder( ViewGroup viewGroup, int position) {
        View v = LayoutInflaterUtils.inflate2(context,R.layout.child_background,viewGroup, false,
                "from(context).inflate(\n \u2026      false\n            )");
        return new ThemeViewHolder(v);
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ThemeViewHolder(View itemView) {
            super(itemView);
        }
    }

}
