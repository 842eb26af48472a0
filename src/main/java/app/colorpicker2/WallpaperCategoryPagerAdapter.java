/*
 * Supplies one ViewPager page per wallpaper category, titled with its category name. Each page
 * splits the category's comma-separated image list and shows it, reversed, in a horizontal
 * RecyclerView through BackgroundAdapter. It also appends the list, in original order, to
 * allImages.
 */
package app.colorpicker2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.WallpaperCategoryRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class WallpaperCategoryPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Grows on every instantiateItem, so a page recreated after destroyItem adds its images again.
     */
    public ArrayList<String> allImages;
    public final Context context;
    public ArrayList<WallpaperCategoryRes> categories;
    public RecyclerView recyclerView;

    public WallpaperCategoryPagerAdapter(Context context, ArrayList<WallpaperCategoryRes> arrayList) {
        this.context = context;
        this.categories = arrayList;
        this.allImages = new ArrayList<>();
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
        return this.categories.get(i).getCategory();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        final String[] split = this.categories.get(i).getImages().split(",");
        // Arrays.asList is backed by the array, so this reverses split in place: "a,b,c" is shown
        // as c, b, a.
        Collections.reverse(Arrays.asList(split));
        // Splitting the source string again gives allImages the original order a, b, c.
        this.allImages.addAll(Arrays.asList(this.categories.get(i).getImages().split(",")));
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bg, viewGroup, false);
        viewGroup.addView(viewInflate);
        this.recyclerView = (RecyclerView) viewInflate.findViewById(R.id.recycleBgItem);
        // Orientation 0 is horizontal, so the images scroll sideways.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        this.recyclerView.setAdapter(new BackgroundAdapter(Arrays.asList(split), this.context, new BackgroundAdapter.BackgroundListener() {
        }));
        return viewInflate;
    }
}
