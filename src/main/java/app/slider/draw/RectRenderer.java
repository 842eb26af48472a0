/*
 * Draws a thumb circle at (value, y) in the primary color, then a rounded bar in the secondary
 * color that runs from a LineState's start to its end along the slider axis. The bar is twice the
 * style radius thick, centered on the thumb's cross coordinate, and its corner radius is also the
 * style radius. Any other state type draws nothing.
 */
package app.slider.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.appcompat.widget.w_2;

import thumb.ThumbState;
import thumbstate.LineState;
import config.Orientation;
import config.SliderStyle;

public class RectRenderer extends w_2 {

    /**
     * Reused on every draw instead of being allocated each time, and RoundRectRenderer fills it
     * too.
     */
    public RectF rect = new RectF();

    public RectRenderer(Paint paint, SliderStyle style) {

        super(paint, style);
    }

    public void draw(Canvas canvas, ThumbState state, int value, int y) {

        if (!(state instanceof LineState)) {
            return;
        }
        LineState lState = (LineState) state;
        int mValue = lState.start;
        int thumbPrimaryValue = lState.end;
        SliderStyle style = (SliderStyle) c;
        int radius = style.radius;
        int primaryColor = style.primaryColor;
        int secondaryColor = style.secondaryColor;

        if (style.getOrientation() == Orientation.HORIZONTAL) {
            rect.left = mValue;
            rect.right = thumbPrimaryValue;
            // Example: y 50 and radius 8 give a bar from 42 to 58 across the slider.
            rect.top = y - radius;
            rect.bottom = y + radius;
        } else {
            rect.left = value - radius;
            rect.right = value + radius;
            rect.top = mValue;
            rect.bottom = thumbPrimaryValue;
        }
        ((Paint) b).setColor(primaryColor);
        float cornerRadius = radius;
        canvas.drawCircle(value, y, cornerRadius, (Paint) b);
        ((Paint) b).setColor(secondaryColor);
        // The bar is drawn after the circle, so it covers the circle where they overlap.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, (Paint) b);
    }
}
