/*
 * Supplies one ViewPager page per sticker category, titled with the category name. Each page
 * inflates a layout and adds it to the container. It then fills the page's RecyclerView with a
 * StickerAdapter built from that category's name and sticker count. The page view itself is the
 * key object, which isViewFromObject and destroyItem rely on.
 */
package app.colorpicker2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.StickerPojoMain;

import java.util.List;

public class StickerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Context context;
    /**
     * Overwritten on every instantiateItem, so it holds the most recently created page's list,
     * which may not be the visible one.
     */
    public RecyclerView recyclerView;
    public List<StickerPojoMain> categories;

    public StickerPagerAdapter(Context context, List<StickerPojoMain> list) {
        this.context = context;
        this.categories = list;
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return obj == view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.categories.get(i).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sticker_tabpager_adapter, viewGroup, false);
        // The page must be added to the container here, because destroyItem removes that same
        // view.
        viewGroup.addView(viewInflate);
        StickerPojoMain selectedSticker = this.categories.get(i);
        this.recyclerView = (RecyclerView) viewInflate.findViewById(R.id.recycleStickers);
        // Span count 2 with orientation 0, which is horizontal, lays stickers out in two rows that
        // scroll sideways.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2, 0, false));
        Log.e("devuser", " selectedSticker.getName()  " + selectedSticker.getName() + " selectedSticker.getStickers() " + selectedSticker.getStickers());
        this.recyclerView.setAdapter(new StickerAdapter(this.context, selectedSticker.getName(), selectedSticker.getStickers()));
        return viewInflate;
    }
}
