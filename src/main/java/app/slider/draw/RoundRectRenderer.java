/*
 * Draws like RectRenderer but takes a RectState, whose height sets the bar thickness in place of
 * the style radius. The style radius still sizes the thumb circle and the bar's corners, and the
 * inherited rect is refilled on each draw.
 */
package app.slider.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import thumb.ThumbState;
import thumbstate.RectState;
import config.Orientation;
import config.SliderStyle;

public class RoundRectRenderer extends RectRenderer {

    public RoundRectRenderer(Paint paint, SliderStyle style) {

        super(paint, style);
    }

    @Override
    public void draw(Canvas canvas, ThumbState state, int value, int y) {

        if (!(state instanceof RectState)) {
            return;
        }
        RectState lState = (RectState) state;
        int mValue = lState.start;
        int thumbPrimaryValue = lState.end;
        // Integer halving drops an odd remainder: height 9 gives 4, so the bar spans y-4 to y+4, 8
        // pixels rather than 9.
        int halfHeight = lState.height / 2;
        SliderStyle style = (SliderStyle) c;
        int radius = style.radius;
        int primaryColor = style.primaryColor;
        int secondaryColor = style.secondaryColor;

        if (style.getOrientation() == Orientation.HORIZONTAL) {
            rect.left = mValue;
            rect.right = thumbPrimaryValue;
            rect.top = y - halfHeight;
            rect.bottom = halfHeight + y;
        } else {
            rect.left = value - halfHeight;
            rect.right = halfHeight + value;
            rect.top = mValue;
            rect.bottom = thumbPrimaryValue;
        }
        ((Paint) b).setColor(primaryColor);
        float cornerRadius = radius;
        canvas.drawCircle(value, y, cornerRadius, (Paint) b);
        ((Paint) b).setColor(secondaryColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, (Paint) b);
    }
}
