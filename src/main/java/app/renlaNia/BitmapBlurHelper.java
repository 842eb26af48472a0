/*
 * Produces a blurred, smaller copy of a bitmap using RenderScript's intrinsic Gaussian blur on
 * 8-bit RGBA pixels.
 */
package app.renlaNia;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlurHelper {
    // Blurs a copy of the bitmap scaled down to 40% of its size
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        // Each side is scaled by 0.4 and rounded; for example, 1000x750 becomes 400x300. Passing
        // false for filter gives unfiltered scaling.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.4f), Math.round(bitmap.getHeight() * 0.4f), false);
        Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
        // ScriptIntrinsicBlur accepts only radii above 0 and up to 25; other values throw.
        blurScript.setRadius(radius);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(outputBitmap);
        // The allocations, the script and the RenderScript context hold native resources, so all
        // are destroyed here; only the output bitmap survives the call.
        inputAllocation.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return outputBitmap;
    }
}
