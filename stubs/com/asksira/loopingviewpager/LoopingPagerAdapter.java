// Stand-in for com.asksira.loopingviewpager.LoopingPagerAdapter (LoopingViewPager, not served here): pages built by
// the subclass for each list item; when infinite, a copy of the last item comes first and of the first item last,
// so LoopingViewPager can jump across them and the pages loop.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    public final Context context;
    protected final List<T> itemList;
    protected final boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public int getListCount() {
        return itemList.size();
    }

    public boolean isInfinite() {
        return isInfinite;
    }

    /** The list item shown on the given page. */
    public int getListPosition(int position) {
        return isInfinite ? (position - 1 + getListCount()) % getListCount() : position;
    }

    @Override
    public int getCount() {
        return isInfinite && !itemList.isEmpty() ? getListCount() + 2 : getListCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
