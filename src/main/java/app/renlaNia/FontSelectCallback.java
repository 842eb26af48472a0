/*
 * Applies a font chosen in the font list to the current sticker, loading the first entry from app
 * assets and the others from the fonts folder by file name.
 */
package app.renlaNia;

import android.graphics.Typeface;

import app.colorpicker2.FontAdapter;

import com.myapplication.MyApplication;
import com.myapplication.module.renlania.RenlaNiaActivity;

/**
 * Applies a font selection from the font adapter to the current sticker.
 * Position 0 is the bundled asset font; other fonts are loaded from the fonts folder.
 */
public final class FontSelectCallback implements FontAdapter.FontSelectListener {

    private final RenlaNiaActivity activity;

    public FontSelectCallback(RenlaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFontSelected(String selectedFontName, int position) {
        Typeface typeface;
        // Position 0 ignores selectedFontName and always uses the bundled f14.otf.
        if (position == 0) {
            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/f14.otf");
            // Both branches reset the real and flipped text views to the default typeface in
            // normal style before the sticker takes the new typeface and its file name.
            activity.getCurrentSticker().getRealtext().setTypeface(null, Typeface.NORMAL);
            activity.getCurrentSticker().getFlipedtext().setTypeface(null, Typeface.NORMAL);
            activity.getCurrentSticker().setTypeface(typeface, "f14.otf");
            return;
        }
        typeface = Typeface.createFromFile(MyApplication.getFontsPath() + "/" + selectedFontName);
        activity.getCurrentSticker().getRealtext().setTypeface(null, Typeface.NORMAL);
        activity.getCurrentSticker().getFlipedtext().setTypeface(null, Typeface.NORMAL);
        activity.getCurrentSticker().setTypeface(typeface, selectedFontName);
    }
}
