/*
 * Holds the paints, path and colors used to draw shadows, and sets up the colors starting from
 * black. The three shadow colors are the base color with its alpha replaced by 68, 20 and 0.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorHelper;

public class ShadowRenderer {
    public final Path shadowPath = new Path();
    public Paint fillPaint = new Paint();

    public final Paint colorPaint = new Paint();

    public final Paint blurPaint;

    public final Paint blurCopyPaint;

    public int ambientAlpha;
    public int keyAlpha;
    public int spotAlpha;

    /**
     * These scratch arrays are static, so all instances share them. The stops run 0, 0.5, 1 for
     * three colors, and the four-color version repeats 0 at the start.
     */
    public static final int[] tempColors3 = new int[3];
    public static final float[] tempStops3 = {0.0f, 0.5f, 1.0f};
    public static final int[] tempColors4 = new int[4];
    public static final float[] tempStops4 = {0.0f, 0.0f, 0.5f, 1.0f};


    public ShadowRenderer() {
        // This is safe to call before blurPaint exists, because it touches only colorPaint, which
        // the field initializers have already created.
        setBaseColor(Color.BLACK);
        fillPaint.setColor(Color.TRANSPARENT);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy is made after blurPaint is configured, so it inherits the dither flag and fill
        // style.
        blurCopyPaint = new Paint(blurPaint);
    }

    // Derives the three shadow colors from the base color with alphas 68, 20 and 0.
    public void setBaseColor(int color) {
        ambientAlpha = ColorHelper.setAlpha(color, 68);
        keyAlpha = ColorHelper.setAlpha(color, 20);
        spotAlpha = ColorHelper.setAlpha(color, 0);

        // Only the ambient color, at alpha 68, goes into colorPaint. The other two colors are only
        // stored in fields.
        colorPaint.setColor(ambientAlpha);
    }



}
