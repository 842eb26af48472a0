/*
 * Paints the background preview with the color reported by the color slider.
 */
package app.renlaNia;

import android.widget.ImageView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Updates the background preview to match the slider's color selection.
 */
public final class ColorSliderListener implements ColorSeekBar.OnColorChangeListener {

    private final RenlaNiaActivity activity;

    public ColorSliderListener(RenlaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChangeListener(int mColor, int mAlpha, int mInternalColor) {
        ((ImageView) activity.findViewById(R.id.ivBackgroundColorMain)).setImageDrawable(null);
        // The drawable is cleared first so it cannot cover the background; the internal color
        // argument is the one applied, not mColor.
        activity.findViewById(R.id.ivBackgroundColorMain).setBackgroundColor(mInternalColor);
    }
}
