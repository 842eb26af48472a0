/*
 * Handles the add button on the selected palette row. It casts the adapter's listener to
 * MultiColorPaletteListener and takes that listener's outer context as a RenlaNiaActivity. The
 * activity is asked to open the custom palette layout, then to set up the palette picker on the
 * first palette card with index 1. Either cast throws ClassCastException if the object is of
 * another type.
 */
package app.colorpicker2;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;

public class PaletteAddClickListener implements View.OnClickListener {

    public final ColorPaletteAdapter adapter;

    public PaletteAddClickListener(ColorPaletteAdapter colorPaletteAdapter) {
        this.adapter = colorPaletteAdapter;
    }

    @Override
    public void onClick(View v) {
        ColorTabPagerAdapter.MultiColorPaletteListener handler = (ColorTabPagerAdapter.MultiColorPaletteListener) this.adapter.listener;
        RenlaNiaActivity activity = (RenlaNiaActivity) handler.outer.context;
        // Both views are looked up in the activity on every tap, and the layout is opened before
        // the picker is set up.
        activity.openClosedLayout(activity.findViewById(R.id.llCustomeColorPalater));
        RenlaNiaActivity activity2 = (RenlaNiaActivity) handler.outer.context;
        activity2.setupColorPalettePicker((CardView) activity2.findViewById(R.id.cardciColorPaleteOne), 1);
    }
}
