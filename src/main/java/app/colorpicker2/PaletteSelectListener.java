package app.colorpicker2;

import android.view.View;

import com.myapplication.module.renlania.RenlaNiaActivity;

public class PaletteSelectListener implements View.OnClickListener {

    public final PaletteAdapter host;

    public final int position;

    /**
     * The row's colour strings as split in onBindViewHolder, untrimmed.
     */
    public final String[] colors;

    public PaletteSelectListener(PaletteAdapter host, int position, String[] colors) {
        this.host = host;
        this.position = position;
        this.colors = colors;
    }

    @Override
    public void onClick(final View view) {
        // Stored before the refresh so the rebind highlights this row.
        host.selectedPosition = position;
        host.notifyDataSetChanged();
        String value = host.colors.get(position);
        // The listener must be a ColorOptionsPanel.PaletteCallback whose context is a
        // RenlaNiaActivity, or these casts throw.
        ColorOptionsPanel.PaletteCallback callback = (ColorOptionsPanel.PaletteCallback) host.listener;
        // picking a palette clears the single colour selection
        if ((TextColorAdapter) callback.this$0.colorRecycler.getAdapter() != null) {
            ((TextColorAdapter) callback.this$0.colorRecycler.getAdapter()).selectedPosition = -1;
            ((TextColorAdapter) callback.this$0.colorRecycler.getAdapter()).notifyDataSetChanged();
        }
        ((RenlaNiaActivity) callback.this$0.context).refreshStickerText();
        ((RenlaNiaActivity) callback.this$0.context).currentSticker.setShaderMultiColor(colors);
    }
}
