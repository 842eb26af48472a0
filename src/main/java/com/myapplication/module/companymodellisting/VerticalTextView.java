/*
 * A text view that draws its text along a path, so the text can read vertically or horizontally in
 * either direction. The constructor reads the direction from a styled attribute, and setDirection
 * changes it later. Both trigger a new measure and redraw. onMeasure first fills textBounds from
 * the paint, then sizes the view from those bounds. For the vertical directions it swaps the axes,
 * so the width fits the text's height. onDraw reuses the same bounds to centre the path.
 */
package com.myapplication.module.companymodellisting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import app.glide.ThemeAttrs;

public class VerticalTextView extends TextView {
    /**
     * Directions 0 and 1 run vertically, downward and upward. Directions 2 and 3 run horizontally,
     * left to right and right to left, which draws the text upside down.
     */
    public int direction;
    public Rect textBounds = new Rect();
    public VerticalTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Index 0 of the styled attributes holds the direction, and it defaults to 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ThemeAttrs.VERTICAL_TEXT_VIEW);
        this.direction = obtainStyledAttributes.getInt(0, 0);
        obtainStyledAttributes.recycle();
        requestLayout();
        invalidate();
    }

    public final int measureWidth(int i) {
        int mode = MeasureSpec.getMode(i);
        int size = MeasureSpec.getSize(i);
        // EXACTLY returns the spec size, AT_MOST caps the content size, and UNSPECIFIED returns the
        // content size.
        if (mode != MeasureSpec.EXACTLY) {
            // For example, a text 80 px wide with 10 px padding on each side needs 100, and an
            // AT_MOST spec of 90 caps it at 90.
            int min = textBounds.width() + getPaddingLeft() + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                return Math.min(min, size);
            }
            return min;
        }
        return size;
    }

    public final int measureHeight(int i) {
        int mode = MeasureSpec.getMode(i);
        int size = MeasureSpec.getSize(i);
        if (mode != MeasureSpec.EXACTLY) {
            int min = textBounds.height() + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                return Math.min(min, size);
            }
            return min;
        }
        return size;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        int i = this.direction;
        if (i == 0) {
            // In Java, >> binds looser than - and +, so the whole sum is halved: a width of 100
            // and a text height of 20 give x = 40, centring the glyph band.
            path.moveTo(getWidth() - textBounds.height() >> 1, getHeight() - textBounds.width() >> 1);
            path.lineTo(getWidth() - textBounds.height() >> 1, getHeight() + textBounds.width() >> 1);

        } else if (i == 1) {
            path.moveTo(getWidth() + textBounds.height() >> 1, getHeight() + textBounds.width() >> 1);
            path.lineTo(getWidth() + textBounds.height() >> 1, getHeight() - textBounds.width() >> 1);

        } else if (i == 2) {
            path.moveTo(getWidth() - textBounds.width() >> 1, getHeight() + textBounds.height() >> 1);
            path.lineTo(getWidth() + textBounds.width() >> 1, getHeight() + textBounds.height() >> 1);
        } else if (i == 3) {
            path.moveTo(getWidth() + textBounds.width() >> 1, getHeight() - textBounds.height() >> 1);
            path.lineTo(getWidth() - textBounds.width() >> 1, getHeight() - textBounds.height() >> 1);
        }

        // The paint is recoloured on every draw, so text colour changes take effect here.
        getPaint().setColor(getCurrentTextColor());
        canvas.drawTextOnPath(getText().toString(), path, 0f, 0f, getPaint());
        canvas.restore();
    }

    @Override
    public void onMeasure(int i, int i2) {
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), textBounds);
        int i3 = this.direction;
        if (i3 == 2 || i3 == 3) {
            setMeasuredDimension(measureWidth(i), measureHeight(i2));
        } else if (i3 == 0 || i3 == 1) {
            // The specs are crossed on purpose: the width comes from the text height and the
            // height from the text width, which fits rotated text.
            setMeasuredDimension(measureHeight(i), measureWidth(i2));
        }
    }

    public void setDirection(int i) {
        this.direction = i;
        requestLayout();
        invalidate();
    }

}
