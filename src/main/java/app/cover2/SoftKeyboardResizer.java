/*
 * Watches every global layout of the activity's first content child and resizes it whenever the
 * visible window height changes. The hidden height, compared with a quarter of the root view's
 * height, decides between the visible height and the full root height.
 */
package app.cover2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shrinks the activity's content view while more than a quarter of the screen is hidden.
 */
public class SoftKeyboardResizer {
    /**
     * Starts at 0, so the first layout pass always resizes.
     */
    public int lastVisibleHeight;
    public View contentView;
    public FrameLayout.LayoutParams contentParams;

    public SoftKeyboardResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect contentAreaRect = new Rect();
                        contentView.getWindowVisibleDisplayFrame(contentAreaRect);

                        int visibleHeight = contentAreaRect.bottom - contentAreaRect.top;

                        if (visibleHeight != lastVisibleHeight) {
                            int totalHeight = contentView.getRootView().getHeight();
                            int amountOfHiddenSpace = totalHeight - visibleHeight;

                            // Example: a root of 2000 with 1200 visible hides 800, which is over
                            // 500, so the height becomes 1200. With 1800 visible only 200 is
                            // hidden, and the height goes back to 2000.
                            if (amountOfHiddenSpace > totalHeight / 4) {
                                contentParams.height = totalHeight - amountOfHiddenSpace;
                            } else {
                                contentParams.height = totalHeight;
                            }

                            contentView.requestLayout();
                            lastVisibleHeight = visibleHeight;
                        }
                    }
                });
        // Assigned after registration, which works because the listener fires only on a later
        // layout pass, not during this constructor.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }
}
