/*
 * Runs once, after the first layout of a ColorPickerView has measured it. It then sets the
 * picker's starting color and selector point. With a preference name, both come back from the
 * view's preferences. Without one, the point mapped from the view center is used and its color is
 * read with j. Both branches then call m, i and k in the same order.
 */
package app.colorpicker;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.skydoves.colorpickerview.ColorPickerView;

import colorprefs.PickerPreferences;
import pointmap.PointMapper;

public class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerView pickerView;

    public PickerLayoutListener(ColorPickerView colorPickerView) {
        this.pickerView = colorPickerView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Unregistering first makes later layout passes skip the restore, so the user's selection
        // is not reset.
        this.pickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ColorPickerView view = this.pickerView;
        // Turning off clipping on the parent lets its children draw past their own bounds.
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).setClipChildren(false);
        }
        if (view.getPreferenceName() != null) {
            // Restore the saved color and selector position.
            PickerPreferences preferences = view.F;
            if (view.getPreferenceName() != null) {
                String preferenceName = view.getPreferenceName();
                view.setPureColor(preferences.getColor(preferenceName, -1));
                // The view's measured center is passed as the second argument; a 400×300 view
                // gives (200, 150).
                Point center = new Point(view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                int x = preferences.getSelectorPoint(preferenceName, center).x;
                int y = preferences.getSelectorPoint(preferenceName, center).y;
                // Fields a and b both get the same saved color, read with -1 as the second
                // argument.
                view.b = view.a = preferences.getColor(preferenceName, -1);
                view.c = new Point(x, y);
                view.m(x, y);
                view.i(view.getColor(), false);
                view.k(view.c);
            }
        } else {
            // No saved state: select the color at the center.
            int centerX = view.getMeasuredWidth() / 2;
            int centerY = view.getMeasuredHeight() / 2;
            // The raw center is mapped through PointMapper before its color is read with j.
            Point point = PointMapper.mapToColorPoint(view, new Point(centerX, centerY));
            view.b = view.a = view.j(point.x, point.y);
            view.c = new Point(point.x, point.y);
            view.m(point.x, point.y);
            view.i(view.getColor(), false);
            view.k(view.c);
        }
    }
}
