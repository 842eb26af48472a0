/*
 * Keeps a stroke-only, anti-aliased paint beside the inherited paint and style, and defines no
 * drawing of its own.
 */
package app.slider.draw;

import android.graphics.Paint;

import androidx.appcompat.widget.w_2;

import config.SliderStyle;

public class OutlineRenderer extends w_2 {

    public Paint strokePaint = new Paint();

    public OutlineRenderer(Paint paint, SliderStyle style) {

        super(paint, style);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }
}
