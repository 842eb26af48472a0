/*
 * Click handler for a palette row. It selects the row and rebinds the palette list, then clears
 * the selection in the single-colour ColorPaletteAdapter when that list has an adapter. It
 * refreshes the sticker text in the RenlaNiaActivity and gives the current sticker the palette's
 * colours as a multi-colour shader.
 */
package app.colorpicker2;

import android.view.View;

import com.myapplication.module.renlania.RenlaNiaActivity;

public class PaletteSelectListener implements View.OnClickListener {

    public final PaletteAdapter host;

    public final int position;

    /**
     * Colours as the adapter split them on commas, without trimming, so any spaces stay in these
     * strings.
     */
    public final String[] colors;

    public PaletteSelectListener(PaletteAdapter host, int position, String[] colors) {
        this.host = host;
        this.position = position;
        this.colors = colors;
    }

    @Override
    public void onClick(final View view) {
        host.selectedPosition = position;
        host.notifyDataSetChanged();
        String value = host.colors.get(position);
        // The listener must be a ColorTabPagerAdapter.PaletteCallback whose context is a
        // RenlaNiaActivity, or these casts throw.
        ColorTabPagerAdapter.PaletteCallback callback = (ColorTabPagerAdapter.PaletteCallback) host.listener;
        // picking a palette clears the single colour selection
        if ((ColorPaletteAdapter) callback.owner.paletteRecycler.getAdapter() != null) {
            ((ColorPaletteAdapter) callback.owner.paletteRecycler.getAdapter()).selectedPosition = -1;
            ((ColorPaletteAdapter) callback.owner.paletteRecycler.getAdapter()).notifyDataSetChanged();
        }
        ((RenlaNiaActivity) callback.owner.context).refreshStickerText();
        ((RenlaNiaActivity) callback.owner.context).currentSticker.setShaderMultiColor(colors);
    }
}
