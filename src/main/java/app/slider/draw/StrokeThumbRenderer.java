/*
 * Sets up a stroke-only, anti-aliased paint whose line width comes from the style's strokeWidth,
 * beside the inherited paint and style.
 */
package app.slider.draw;

import android.graphics.Paint;

import androidx.appcompat.widget.w_2;

import config.SliderStyle;

public class StrokeThumbRenderer extends w_2 {

    public Paint strokePaint = new Paint();

    public StrokeThumbRenderer(Paint paint, SliderStyle style) {

        super(paint, style);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(style.strokeWidth);
    }
}
