/*
 * Paints spanned text with a vertical gradient of a single color whose alpha rises from fully
 * transparent at the top to partly opaque at the given height.
 */
package app.colorpicker2;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class GradientColorSpan extends ForegroundColorSpan {

    public String hexColor = "#000000";
    public float height = 100f;

    /**
     * hexColor must be in "#RRGGBB" form, because updateDrawState inserts two alpha digits right
     * after the "#".
     */
    public GradientColorSpan(int color, String hexColor, float height) {
        super(color);
        this.height = height;
        this.hexColor = hexColor;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // the same color with growing alpha from top to bottom
        int[] colors = new int[]{Color.parseColor(hexColor.replace("#", "#" + "00")),
                Color.parseColor(hexColor.replace("#", "#" + "08")),
                Color.parseColor(hexColor.replace("#", "#" + "60")),
                Color.parseColor(hexColor.replace("#", "#" + "80")),
                Color.parseColor(hexColor.replace("#", "#" + "99"))};

        // With null positions the five colors are spread evenly from y 0 to height, and CLAMP
        // extends the end colors above and below that band.
        textPaint.setShader(new LinearGradient(0, 0, 0, height,
                colors, null, Shader.TileMode.CLAMP));

    }

}
