// Stand-in for com.asksira.loopingviewpager.LoopingViewPager (not served here): a ViewPager over a
// LoopingPagerAdapter whose pages loop (from a copy at either end it jumps to the real page), with an auto-scroll
// that pauses and resumes, and an indicator listener told the list position of each page selected.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    private static final int INTERVAL = 5000;
    private IndicatorPageChangeListener indicatorPageChangeListener;
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            LoopingPagerAdapter<?> adapter = (LoopingPagerAdapter<?>) getAdapter();
            if (adapter == null || adapter.getCount() == 0) {
                return;
            }
            jumpFromCopy();
            setCurrentItem(adapter.isInfinite() ? getCurrentItem() + 1 : (getCurrentItem() + 1) % adapter.getCount(), true);
            postDelayed(this, INTERVAL);
        }
    };

    /**
     * Attrs go only to ViewPager. The library's own XML settings, such as whether to auto-scroll
     * and the interval, are not read, so every resumeAutoScroll schedules a scroll after a fixed
     * 5000 ms.
     */
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorPageChangeListener != null) {
                    indicatorPageChangeListener.onIndicatorPageChange(
                            ((LoopingPagerAdapter<?>) getAdapter()).getListPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromCopy();
                }
            }
        });
    }

    private void jumpFromCopy() {
        LoopingPagerAdapter<?> adapter = (LoopingPagerAdapter<?>) getAdapter();
        if (adapter == null || !adapter.isInfinite() || adapter.getListCount() == 0) {
            return;
        }
        if (getCurrentItem() == 0) {
            setCurrentItem(adapter.getListCount(), false);
        } else if (getCurrentItem() == adapter.getListCount() + 1) {
            setCurrentItem(1, false);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (((LoopingPagerAdapter<?>) adapter).isInfinite()) {
            setCurrentItem(1, false);
        }
    }

    public int getIndicatorCount() {
        return ((LoopingPagerAdapter<?>) getAdapter()).getListCount();
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        indicatorPageChangeListener = listener;
    }

    public void pauseAutoScroll() {
        removeCallbacks(autoScrollRunnable);
    }

    public void resumeAutoScroll() {
        postDelayed(autoScrollRunnable, INTERVAL);
    }

    public interface IndicatorPageChangeListener {
        void onIndicatorPageChange(int newIndicatorPosition);
    }
}
