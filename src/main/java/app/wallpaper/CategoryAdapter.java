/*
 * Shows wallpaper categories after a leading "your photo" tile, so adapter position p maps to
 * categories[p-1] and position 0 shows only the photo frame. Each category cell loads, with Glide,
 * the last entry of the category's comma-separated image list from the common domain under
 * WallpapersNew/images/, and shows the category name. Taps on each cell go to an
 * ActionClickListener built from the cell's position and this adapter.
 */
package app.wallpaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.preparedmobilelist.PreparedMobileListActivity;
import com.myapplication.pojos.WallpaperCategoryRes;

import java.util.ArrayList;
import java.util.List;

import text.StringUtils;

import net.idik.lib.cipher.so.CipherClient;

import app.colorpicker2.LayoutInflaterUtils;
import app.cover.ui.ActionClickListener;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The list is held by reference, not copied, so later changes the owner makes to it show up on
     * the next bind.
     */
    public final ArrayList<WallpaperCategoryRes> categories;
    public final Context context;
    public final PreparedMobileListActivity.ImageClickListener callback;

    public CategoryAdapter(ArrayList<WallpaperCategoryRes> itemss, Context context, PreparedMobileListActivity.ImageClickListener callback) {
        super();
        this.categories = itemss;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // one extra cell for the "your photo" tile at position 0
        return categories.size()+1;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Both frames are set on every bind because holders are recycled; without this, a holder
        // last used for position 0 would keep its photo frame visible.
        if(position==0){
            holder.itemView.findViewById(R.id.frameYourPhoto).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.frameReadyMadePhoto).setVisibility(View.GONE);
        }else{
            holder.itemView.findViewById(R.id.frameYourPhoto).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.frameReadyMadePhoto).setVisibility(View.VISIBLE);
            // the category preview is the last image of its comma-separated list
            List obj = StringUtils.split(categories.get(position-1).getImages(), new String[]{","}, false, 0, 6);
            String lastItem = (String) obj.get(obj.size() - 1);
            Glide.with(context).load(CipherClient.getDomainCommon()+"WallpapersNew/images/"+lastItem).centerCrop()
                    .into( (android.widget.ImageView) holder.itemView.findViewById(R.id.ivWallpaper));

            ((TextView) holder.itemView.findViewById(R.id.tvCatName)).setText(
                    categories.get(position-1).getCategory()+"");
        }

        // The listener gets the position captured at bind time, where 0 is the photo tile and any
        // other value is one past its category index.
        holder.itemView.setOnClickListener(new ActionClickListener(position,this));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflaterUtils.inflate2(context, R.layout.child_wallpaper_category,parent, false,
                "from(context).inflate(\n \u2026      false\n            )"));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder( View itemView) {
            super(itemView);

        }
    }
}
