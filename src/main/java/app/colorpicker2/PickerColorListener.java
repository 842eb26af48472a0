/*
 * Applies a color chosen in a color picker to the current sticker. It is built for one of two
 * owners, a BgPicker (type 0) or a PalettePicker (type 1), and the type picks how picker is cast.
 * Both paths refresh the sticker text, store the color as the owner's selectedColor, show the
 * hide_shadow view, then clear the sticker's shader and set a one-color shader from the color's
 * hex form. The BgPicker path also tints the cardCustomFontColor card, while the palette path
 * refreshes the recent-colors list.
 */
package app.colorpicker2;

import androidx.cardview.widget.CardView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;
import android.view.View;

public final class PickerColorListener implements com.skydoves.colorpickerview.listeners.ColorEnvelopeListener {
    // 0: background picker, otherwise palette picker
    public final int pickerType;
    /**
     * Holds a BgPicker when pickerType is 0 and a PalettePicker otherwise; onColorSelected casts
     * it by that rule.
     */
    public final Object picker;

    public PickerColorListener(ColorTabPagerAdapter.BgPicker bgPicker) {
        this.pickerType = 0;
        this.picker = bgPicker;
    }

    @Override
    public final void onColorSelected(com.skydoves.colorpickerview.ColorEnvelope envelope, boolean z) {
        // Both branches need the owner's context to be a RenlaNiaActivity.
        switch (this.pickerType) {
            case 0: {
                ColorTabPagerAdapter.BgPicker bgPicker = (ColorTabPagerAdapter.BgPicker) this.picker;
                ((RenlaNiaActivity) bgPicker.owner.context).refreshStickerText();
                ((CardView) ((RenlaNiaActivity) bgPicker.owner.context).findViewById(R.id.cardCustomFontColor)).setCardBackgroundColor(envelope.getColor());
                ColorTabPagerAdapter colorTabPagerAdapter = bgPicker.owner;
                colorTabPagerAdapter.selectedColor = envelope.getColor();
                ((RenlaNiaActivity) colorTabPagerAdapter.context).findViewById(R.id.hide_shadow).setVisibility(View.VISIBLE);
                // The mask drops the alpha and %06X pads to six upper-case digits: 0xFF3366CC
                // gives "#3366CC", and 0xFF0000FF gives "#0000FF".
                String hexColor = String.format("#%06X", Integer.valueOf(envelope.getColor() & 0xffffff));
                ((RenlaNiaActivity) bgPicker.owner.context).currentSticker.clearShader();
                ((RenlaNiaActivity) bgPicker.owner.context).currentSticker.setShaderOneColor(hexColor);
                return;
            }
            default: {
                ColorTabPagerAdapter.PalettePicker palettePicker = (ColorTabPagerAdapter.PalettePicker) this.picker;
                ((RenlaNiaActivity) palettePicker.owner.context).refreshStickerText();
                // The recent-colors list may have no adapter yet; when it does, it must be a
                // RecentColorAdapter.
                if (palettePicker.owner.recentbgRecycler.getAdapter() != null) {
                    ((RecentColorAdapter) palettePicker.owner.recentbgRecycler.getAdapter()).notifyDataSetChanged();
                }
                ColorTabPagerAdapter colorTabPagerAdapter3 = palettePicker.owner;
                colorTabPagerAdapter3.selectedColor = envelope.getColor();
                ((RenlaNiaActivity) colorTabPagerAdapter3.context).findViewById(R.id.hide_shadow).setVisibility(View.VISIBLE);
                String hexColor = String.format("#%06X", Integer.valueOf(envelope.getColor() & 0xffffff));
                ((RenlaNiaActivity) palettePicker.owner.context).currentSticker.clearShader();
                ((RenlaNiaActivity) palettePicker.owner.context).currentSticker.setShaderOneColor(hexColor);
                return;
            }
        }
    }

    /**
     * Palette-picker constructor; any pickerType other than 0 takes the palette branch.
     */
    public PickerColorListener(ColorTabPagerAdapter.PalettePicker palettePicker) {
        this.pickerType = 1;
        this.picker = palettePicker;
    }
}
