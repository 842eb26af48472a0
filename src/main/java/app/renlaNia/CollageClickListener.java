/*
 * Click handler for one collage cell: if the activity still lists the cell index as pending, it
 * records the cell and its aspect ratio on the activity, launches an image picker and gives the
 * cell a CollageTouchListener. Clicks on cells that are not pending do nothing.
 */
package app.renlaNia;

import android.content.Intent;
import android.view.View;

import app.collage.CollageImage;
import app.collage.CollageTouchListener;

import com.myapplication.module.renlania.RenlaNiaActivity;

/**
 * Opens the gallery picker for a collage cell that still waits for an image, remembering
 * the cell and its aspect ratio for the result.
 */
public final class CollageClickListener implements View.OnClickListener {

    private final RenlaNiaActivity activity;
    private final int index;
    private final float x;
    private final float y;
    private final CollageImage collageView;

    public CollageClickListener(RenlaNiaActivity activity, int index, float aspectRatioX,
                                float aspectRatioY, CollageImage collageView) {
        this.activity = activity;
        this.index = index;
        this.x = aspectRatioX;
        this.y = aspectRatioY;
        this.collageView = collageView;
    }

    @Override
    public void onClick(View V) {
        if (activity.pendingCollageIds.contains(index)) {
            activity.selectedViewId = index;
            // The float ratios are truncated by the int casts, so 1.5f becomes 1.
            activity.aspectRatioX = (int) x;
            activity.aspectRatioY = (int) y;
            final Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            activity.startActivityForResult(intent, activity.themeRequestCode);
            collageView.setOnTouchListener(new CollageTouchListener());
        }
    }
}
