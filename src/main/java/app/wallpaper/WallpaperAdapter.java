/*
 * Shows wallpaper file names after a leading "your photo" tile, mapping position p above 0 to
 * wallpapers[p-1]. Each wallpaper cell layers a bundled drawable, the phone frame from the base
 * URL passed in, and the wallpaper image, all loaded with Glide. Taps on each cell go to an
 * ActionClickListener built from the cell's position and this adapter.
 */
package app.wallpaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;

import java.util.List;

import app.colorpicker2.LayoutInflaterUtils;
import app.cover.ui.ActionClickListener;
import app.cover.ui.UrlBuilder;

public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {

    /**
     * Entries are file names that are appended to the images path, not full URLs.
     */
    public final List<String> wallpapers;
    public final Context context;
    public final SelectionListener listener;
    /**
     * This is the URL of the phone frame image, the same for every wallpaper cell.
     */
    public final String baseUrl;
    public interface SelectionListener {
        void onSelected();
    }

    public WallpaperAdapter(String strOverlay, List<String> itemss, Context context, SelectionListener listener) {
        this.baseUrl = strOverlay;
        this.wallpapers = itemss;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // one extra cell for the "your photo" tile at position 0
        return wallpapers.size()+1;
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        // Both frames are set on every bind because recycled holders would otherwise keep the
        // previous cell's visibility.
        if(position==0){
            holder.itemView.findViewById(R.id.frameYourPhoto).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.frameReadyMadePhoto).setVisibility(View.GONE);
        }else{
            holder.itemView.findViewById(R.id.frameYourPhoto).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.frameReadyMadePhoto).setVisibility(View.VISIBLE);

            Glide.with(context).load(R.drawable.png).centerCrop()
                    .into((android.widget.ImageView) holder.itemView.findViewById(R.id.ivBackPng));

            Glide.with(context).load(baseUrl).centerCrop()
                    .into((android.widget.ImageView) holder.itemView.findViewById(R.id.ivPhoneFrame));

            // Example: position 1 uses wallpapers[0], so "x.jpg" is loaded from the text
            // UrlBuilder.appendDomain writes for "WallpapersNew/images/", followed by x.jpg.
            StringBuilder builder = new StringBuilder();
            UrlBuilder.appendDomain(builder, "WallpapersNew/images/");
            Glide.with(context).load(builder.append(wallpapers.get(position-1)).toString()).centerCrop()
                    .into((android.widget.ImageView) holder.itemView.findViewById(R.id.ivWallpaper));
        }

        // The listener gets the raw adapter position, where 0 is the photo tile and p above 0 is
        // wallpapers[p-1].
        holder.itemView.setOnClickListener(new ActionClickListener(position,this));
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate2(context,R.layout.child_background,parent, false,
                "from(context).inflate(\n \u2026      false\n            )");
        return new WallpaperViewHolder(view);
    }

    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public WallpaperViewHolder(View itemView) {
            super(itemView);
        }
    }
}
