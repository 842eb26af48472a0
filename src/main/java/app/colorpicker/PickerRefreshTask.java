/*
 * Runnable that passes the picker's current color to its i method with true, then passes its point
 * field c to k.
 */
package app.colorpicker;

import com.skydoves.colorpickerview.ColorPickerView;

public class PickerRefreshTask implements Runnable {
    public final ColorPickerView pickerView;

    public PickerRefreshTask(ColorPickerView colorPickerView) {
        this.pickerView = colorPickerView;
    }

    @Override
    public void run() {
        this.pickerView.i(this.pickerView.getColor(), true);
        this.pickerView.k(this.pickerView.c);
    }
}
