/*
 * Re-blurs the background preview from one fixed bitmap whenever the blur slider moves, storing
 * the new progress in the level holder it shares with BackgroundImageTarget.
 */
package app.renlaNia;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SeekBar;

import kotlin.jvm.internal.Ref;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;

/**
 * Re-applies the blurred preview when the blur slider changes, but only when the
 * progress value actually moved.
 */
public final class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final RenlaNiaActivity activity;
    /**
     * Bitmap captured when the image loaded; every blur is made from it rather than from the
     * previous preview.
     */
    private final Bitmap bitmap;
    private final Ref.IntRef settings;

    public BlurSeekBarListener(Ref.IntRef settings, RenlaNiaActivity activity, Bitmap bitmap) {
        this.settings = settings;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int sliderProgress, boolean fromUser) {
        // Skipping equal values avoids a repeat blur; the level used is progress plus 10, so
        // progress 5 gives 15.
        if (settings.element != sliderProgress) {
            settings.element = sliderProgress;
            ((ImageView) activity.findViewById(R.id.ivBackgroundColorMain))
                    .setImageBitmap(BitmapBlurHelper.blurBitmap(activity, bitmap, 10 + settings.element));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no-op intentionally
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // no-op intentionally
    }
}
