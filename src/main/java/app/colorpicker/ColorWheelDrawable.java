/*
 * Paints a color wheel into its bounds, ignoring the bitmap it was built with. Each draw rebuilds
 * two shaders from the current bounds and fills the same circle twice: first with a sweep of hues
 * around the center, then with a radial gradient over it. Alpha and color filter changes reach
 * only the sweep layer.
 */
package app.colorpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

public class ColorWheelDrawable extends BitmapDrawable {
    /**
     * Paints the radial layer, drawn second so it lies over the hues.
     */
    public Paint radialPaint;
    public Paint sweepPaint;

    public ColorWheelDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
        this.sweepPaint = new Paint(1);
        this.radialPaint = new Paint(1);
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        // The center is the middle of the bounds and the radius is half the shorter side. For
        // 200×100 bounds that gives center (100, 50) and radius 50, so the wheel always fits.
        float f = width * 0.5f;
        float f2 = height * 0.5f;
        float min = 0.5f * Math.min(width, height);
        // The stops sit at about sixths of a turn, and the first and last color are the same, so
        // the ring closes without a seam.
        Shader sweepGradient = new SweepGradient(f, f2, new int[]{-65536, -65281, -16776961, -16711681, -16711936, -256, -65536}, new float[]{0.0f, 0.166f, 0.333f, 0.499f, 0.666f, 0.833f, 0.999f});
        this.sweepPaint.setShader(sweepGradient);
        // CLAMP holds the rim color at the radius and beyond it.
        Shader radialGradient = new RadialGradient(f, f2, min, -1, 16777215, Shader.TileMode.CLAMP);
        this.radialPaint.setShader(radialGradient);
        canvas.drawCircle(f, f2, min, this.sweepPaint);
        canvas.drawCircle(f, f2, min, this.radialPaint);
    }

    @Override // android.graphics.drawable.BitmapDrawable, android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        // Only the sweep paint takes this alpha; the radial layer keeps its own.
        this.sweepPaint.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.BitmapDrawable, android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.sweepPaint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.BitmapDrawable, android.graphics.drawable.Drawable
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }
}
