/*
 * Draws a thumb as two circles: a primary-colored circle at (value, y) with the style radius, then
 * a secondary-colored circle on top of it. Mode 0 takes the second circle's position and radius
 * from a DualDotState. Any other mode takes one coordinate from a SingleValueState and reuses the
 * style radius. The style's orientation decides which axis the state coordinate sets, and any
 * other state type draws nothing.
 */
package app.slider.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.w_2;

import thumb.ThumbState;
import thumbstate.DualDotState;
import thumbstate.SingleValueState;
import config.Orientation;
import config.SliderStyle;

public class DualDotRenderer extends w_2 {

    // Selects which thumb state type this renderer draws
    public final int mode;

    public DualDotRenderer(Paint paint, SliderStyle style, int mode) {

        super(paint, style);
        this.mode = mode;
    }

    public void draw(Canvas canvas, ThumbState state, int value, int y) {

        Orientation horizontal = Orientation.HORIZONTAL;
        switch (mode) {
            case 0:
                if (state instanceof DualDotState) {
                    DualDotState dState = (DualDotState) state;
                    SliderStyle style = (SliderStyle) c;
                    final int primaryColor = style.primaryColor;
                    final int secondaryColor = style.secondaryColor;
                    final float radius = style.radius;
                    ((Paint) b).setColor(primaryColor);
                    canvas.drawCircle(value, y, radius, (Paint) b);
                    ((Paint) b).setColor(secondaryColor);
                    // Horizontal sliders put mainCoordinate on x and crossCoordinate on y, and
                    // vertical sliders swap the two.
                    if (((SliderStyle) c).getOrientation() == horizontal) {
                        canvas.drawCircle(dState.mainCoordinate, dState.crossCoordinate, dState.radius, (Paint) b);
                    } else {
                        canvas.drawCircle(dState.crossCoordinate, dState.mainCoordinate, dState.radius, (Paint) b);
                    }
                }
                return;
            default:
                if (state instanceof SingleValueState) {
                    int coordinate = ((SingleValueState) state).coordinate;
                    SliderStyle style = (SliderStyle) c;
                    final int primaryColor = style.primaryColor;
                    final int secondaryColor = style.secondaryColor;
                    int radius = style.radius;
                    ((Paint) b).setColor(primaryColor);
                    float centerX = value;
                    float centerY = y;
                    float dotRadius = radius;
                    canvas.drawCircle(centerX, centerY, dotRadius, (Paint) b);
                    ((Paint) b).setColor(secondaryColor);
                    // Only the axis along the slider moves; the other keeps the primary circle's
                    // center. Example: horizontal, coordinate 40 and y 20 draw the second circle
                    // at (40, 20).
                    if (((SliderStyle) c).getOrientation() == horizontal) {
                        canvas.drawCircle(coordinate, centerY, dotRadius, (Paint) b);
                    } else {
                        canvas.drawCircle(centerX, coordinate, dotRadius, (Paint) b);
                    }
                }
                return;
        }
    }
}
