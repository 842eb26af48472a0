/*
 * Keeps the home banner's dot indicator in step with the looping pager.
 */
package homeui;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.home.NavigationActivity;
import com.rd.PageIndicatorView;

/** Moves the home banner's page indicator with the pager. */
public final class BannerPageListener implements LoopingViewPager.IndicatorPageChangeListener {
    public final NavigationActivity activity;

    public BannerPageListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndicatorPageChange(int newIndicatorPosition) {
        ((PageIndicatorView) activity.findViewById(R.id.indicator)).setSelection(newIndicatorPosition);
    }
}
