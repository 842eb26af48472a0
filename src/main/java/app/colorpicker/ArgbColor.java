/*
 * Wraps a packed ARGB int color in a public mutable field; the constructor stores the given value
 * as is, and its other calls leave nothing behind.
 */
package app.colorpicker;

import android.graphics.Color;

import java.util.Locale;

public class ArgbColor {
    public int argb;

    public ArgbColor(int color) {
        this.argb = color;
        String.format(Locale.getDefault(), "%02X%02X%02X%02X", new Object[]{Integer.valueOf(Color.alpha(color)), Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)), Integer.valueOf(Color.blue(color))});
        Color.alpha(color);
        Color.red(color);
        Color.green(color);
        Color.blue(color);
    }
}
