/*
 * A tap on the edit icon of the selected palette opens the custom palette layout in the
 * RenlaNiaActivity. It then sets up the palette colour picker on that layout's first card, passing
 * 1.
 */
package app.colorpicker2;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;

public class PaletteEditListener implements View.OnClickListener {

    public final PaletteAdapter host;

    public PaletteEditListener(PaletteAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        // The listener must be a PaletteCallback whose context is a RenlaNiaActivity, or the
        // casts throw.
        ColorTabPagerAdapter.PaletteCallback callback = (ColorTabPagerAdapter.PaletteCallback) host.listener;
        RenlaNiaActivity activity = (RenlaNiaActivity) callback.owner.context;
        activity.openClosedLayout(activity.findViewById(R.id.llCustomeColorPalater));

        RenlaNiaActivity editor = (RenlaNiaActivity) callback.owner.context;
        editor.setupColorPalettePicker((CardView) editor.findViewById(R.id.cardciColorPaleteOne), 1);

    }
}
