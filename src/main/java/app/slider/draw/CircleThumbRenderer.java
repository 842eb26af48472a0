/*
 * Draws one filled circle for a slider thumb, styled by which thumb index is being drawn. Mode 0
 * takes a CircleState and changes only the color, while any other mode takes an OutlineState and
 * changes both radius and color. The style's inverted flag decides which indices get the state's
 * normal values and which get its reverse values. Any other index keeps the style radius and
 * secondary color. A state of the wrong type draws nothing.
 */
package app.slider.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.w_2;

import thumb.ThumbState;
import thumbstate.CircleState;
import thumbstate.OutlineState;
import config.SliderStyle;

public class CircleThumbRenderer extends w_2 {

    // Selects which thumb state type this renderer draws
    public final int mode;

    public CircleThumbRenderer(Paint paint, SliderStyle style, int mode) {

        super(paint, style);
        this.mode = mode;
    }

    public void draw(Canvas canvas, ThumbState state, int index, int y, int x) {

        switch (mode) {
            case 0:
                if (state instanceof CircleState) {
                    CircleState cState = (CircleState) state;
                    SliderStyle style = (SliderStyle) c;
                    float radius = style.radius;
                    int color = style.secondaryColor;

                    int lowIndex = style.lowIndex;
                    int invertedHighIndex = style.invertedHighIndex;
                    int highIndex = style.highIndex;
                    // Example: with inverted set, invertedHighIndex 1 and lowIndex 0, index 1 gets
                    // cState.color, index 0 gets reverseColor, and index 2 keeps secondaryColor.
                    if (style.inverted) {
                        if (index == invertedHighIndex) {
                            color = cState.color;
                        } else if (index == lowIndex) {
                            color = cState.reverseColor;
                        }
                    } else {
                        if (index == lowIndex) {
                            color = cState.color;
                        } else if (index == highIndex) {
                            color = cState.reverseColor;
                        }
                    }
                    ((Paint) b).setColor(color);
                    // y is passed as drawCircle's cx and x as its cy, so the parameter named y is
                    // the horizontal center.
                    canvas.drawCircle(y, x, radius, (Paint) b);
                }
                return;
            default:
                if (state instanceof OutlineState) {
                    OutlineState oState = (OutlineState) state;
                    SliderStyle style = (SliderStyle) c;
                    float radius = style.radius;
                    int color = style.secondaryColor;

                    int lowIndex = style.lowIndex;
                    int invertedHighIndex = style.invertedHighIndex;
                    int highIndex = style.highIndex;
                    if (style.inverted) {
                        if (index == invertedHighIndex) {
                            // Here the radius changes as well, so a matched thumb can be drawn
                            // larger or smaller than the style radius.
                            radius = oState.radius;
                            color = oState.color;
                        } else if (index == lowIndex) {
                            radius = oState.reverseRadius;
                            color = oState.reverseColor;
                        }
                    } else {
                        if (index == lowIndex) {
                            radius = oState.radius;
                            color = oState.color;
                        } else if (index == highIndex) {
                            radius = oState.reverseRadius;
                            color = oState.reverseColor;
                        }
                    }
                    ((Paint) b).setColor(color);
                    canvas.drawCircle(y, x, radius, (Paint) b);
                }
                return;
        }
    }
}
