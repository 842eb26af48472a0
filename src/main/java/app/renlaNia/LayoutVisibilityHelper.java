package app.renlaNia;

import android.widget.LinearLayout;

import com.myapplication.module.renlania.RenlaNiaActivity;

/**
 * Sets the visibility of a layout and of one view of the activity in a single call.
 */
public final class LayoutVisibilityHelper {

    public static void applyVisibility(LinearLayout layout, int layoutVisibility,
                                       RenlaNiaActivity activity, int viewId, int viewVisibility) {
        layout.setVisibility(layoutVisibility);
        // Looks up the view through the AppCompat delegate. viewId must exist in the activity's
        // content, or this throws NullPointerException.
        activity.getDelegate().findViewById(viewId).setVisibility(viewVisibility);
    }
}
