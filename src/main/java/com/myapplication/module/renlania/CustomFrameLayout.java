/*
 * Renders the frame layout and all its children into an ARGB_8888 bitmap of the layout's current
 * size.
 */
package com.myapplication.module.renlania;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class CustomFrameLayout extends FrameLayout {
    public CustomFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Captures the frame layout as a bitmap image
     *
     * @return bitmap
     */
    public final Bitmap captureBitmap() {
        // Bitmap.createBitmap throws if either dimension is zero, so this must run only after the
        // layout has been laid out.
        Bitmap createBitmap = Bitmap.createBitmap(
                getWidth(), getHeight(), Bitmap.Config.ARGB_8888
        );
        draw(new Canvas(createBitmap));
        return createBitmap;
    }
}
