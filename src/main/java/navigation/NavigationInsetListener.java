/*
 * On each global layout pass, decides whether the navigation view draws its top and bottom inset
 * foregrounds. The top one is drawn only when the view starts at screen y 0; the bottom one only
 * when the activity's content area equals the view's height and the navigation bar color has
 * nonzero alpha. g_2's C is updated, and o() called, only when the top value changes.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import i6.g_2;

public class NavigationInsetListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationInsetListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onGlobalLayout() {
        NavigationView navigationView = this.navigationView;
        navigationView.getLocationOnScreen(navigationView.w);
        int[] location = navigationView.w;
        // Example: location {0, 0} gives true, while {0, 72} gives false.
        boolean isTopInsetForeground = location[1] == 0;
        g_2 presenter =
                navigationView.g;
        if (presenter.C != isTopInsetForeground) {
            presenter.C = isTopInsetForeground;
            presenter.o();
        }
        navigationView.setDrawTopInsetForeground(isTopInsetForeground);
        Activity activity = getActivity(this.navigationView.getContext());
        if (activity != null) {
            // Heights must match exactly; a content area even one pixel taller than the view turns
            // the bottom foreground off.
            boolean isEmpty = activity.findViewById(
                    android.R.id.content).getHeight() == navigationView.getHeight();
            int color = activity.getWindow().getNavigationBarColor();
            // An alpha of 0 turns the bottom foreground off whatever the heights are.
            boolean isTransparent = Color.alpha(color) != 0;
            navigationView.setDrawBottomInsetForeground(isEmpty && isTransparent);
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity turns up; for a context with no Activity
     * behind it, it returns null and the bottom foreground is left unchanged.
     */
    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
