// Stand-in for com.rtugeek.android.colorseekbar.ColorSeekBar (not served here): a seek bar drawn over a colour range
// that reports the colour under its thumb when the user moves it.
package com.rtugeek.android.colorseekbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ColorSeekBar extends SeekBar {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.WHITE};
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private OnColorChangeListener listener;

    /**
     * The library reads its colour seeds and an alpha-bar switch from XML. This stub reads no
     * attrs, so the bar always runs through these eight colours.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(1000);
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, COLORS));
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    // The alpha position is always 0, since this stub has no alpha bar.
                    listener.onColorChangeListener(progress, 0, colorAt(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private int colorAt(int position) {
        float x = position * (COLORS.length - 1f) / getMax();
        int i = Math.min((int) x, COLORS.length - 2);
        return (Integer) evaluator.evaluate(x - i, COLORS[i], COLORS[i + 1]);
    }

    /** Moves the thumb to the place on the bar whose colour is nearest to the given one. */
    public void setColor(int color) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int position = 0; position <= getMax(); position++) {
            int c = colorAt(position);
            long dr = Color.red(c) - Color.red(color), dg = Color.green(c) - Color.green(color),
                    db = Color.blue(c) - Color.blue(color);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = position;
            }
        }
        setProgress(best);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }
}
