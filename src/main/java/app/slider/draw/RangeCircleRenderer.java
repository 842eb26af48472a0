/*
 * Draws one thumb circle whose look depends on the index being drawn. Mode 0 takes an OutlineState
 * and switches radius and color between the state's normal and reverse values, as
 * CircleThumbRenderer does. Any other mode takes a RangeState and keeps the style radius. The high
 * index (invertedHighIndex when inverted, highIndex otherwise) keeps the secondary color at the
 * state's coordinate. Every other index takes the primary color, and lowIndex is also moved to
 * reverseCoordinate.
 */
package app.slider.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.w_2;

import thumb.ThumbState;
import thumbstate.OutlineState;
import thumbstate.RangeState;
import config.Orientation;
import config.SliderStyle;

public class RangeCircleRenderer extends w_2 {

    // Selects which thumb state type this renderer draws
    public final int mode;

    public RangeCircleRenderer(Paint paint, SliderStyle style, int mode) {

        super(paint, style);
        this.mode = mode;
    }

    public void draw(Canvas canvas, ThumbState state, int index, int y, int x) {

        switch (mode) {
            case 0:
                if (state instanceof OutlineState) {
                    OutlineState cState = (OutlineState) state;
                    SliderStyle style = (SliderStyle) c;
                    float radius = style.radius;
                    int color = style.secondaryColor;

                    int lowIndex = style.lowIndex;
                    int invertedHighIndex = style.invertedHighIndex;
                    int highIndex = style.highIndex;
                    if (style.inverted) {
                        if (index == invertedHighIndex) {
                            radius = cState.radius;
                            color = cState.color;
                        } else if (index == lowIndex) {
                            radius = cState.reverseRadius;
                            color = cState.reverseColor;
                        }
                    } else {
                        if (index == lowIndex) {
                            radius = cState.radius;
                            color = cState.color;
                        } else if (index == highIndex) {
                            radius = cState.reverseRadius;
                            color = cState.reverseColor;
                        }
                    }
                    ((Paint) b).setColor(color);
                    // As in CircleThumbRenderer, the parameter y is the horizontal center and x is
                    // the vertical one.
                    canvas.drawCircle(y, x, radius, (Paint) b);
                }
                return;
            default:
                if (state instanceof RangeState) {
                    RangeState rState = (RangeState) state;
                    SliderStyle style = (SliderStyle) c;

                    int color = style.secondaryColor;
                    int primaryColor = style.primaryColor;
                    int radius = style.radius;

                    int lowIndex = style.lowIndex;
                    int invertedHighIndex = style.invertedHighIndex;
                    int highIndex = style.highIndex;
                    int coordinate = rState.coordinate;
                    // Example, not inverted, lowIndex 0 and highIndex 1: index 1 draws secondary
                    // at coordinate, index 0 draws primary at reverseCoordinate, and index 2 draws
                    // primary at coordinate.
                    if (style.inverted) {
                        if (index != invertedHighIndex) {
                            if (index == lowIndex) {
                                coordinate = rState.reverseCoordinate;
                            }
                            color = primaryColor;
                        }
                    } else if (index != highIndex) {
                        if (index == lowIndex) {
                            coordinate = rState.reverseCoordinate;
                        }
                        color = primaryColor;
                    }
                    ((Paint) b).setColor(color);
                    // The state coordinate replaces only the center along the slider's axis; the
                    // other center keeps the matching parameter from mode 0's (y, x) order.
                    if (((SliderStyle) c).getOrientation() == Orientation.HORIZONTAL) {
                        canvas.drawCircle(coordinate, x, radius, (Paint) b);
                    } else {
                        canvas.drawCircle(y, coordinate, radius, (Paint) b);
                    }
                }
                return;
        }
    }
}
