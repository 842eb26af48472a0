/*
 * Loads the font chosen at list position i from the app's fonts directory and applies it, with its
 * file name, to the focused view; nothing happens unless that view is a StickerTextView.
 */
package app.renlaNia

import android.graphics.Typeface
import android.util.Log
import app.colorpicker2.StickerTextView
import com.myapplication.MyApplication
import com.myapplication.module.renlania.RenlaNiaActivity
import app.overlay.TextOverlayView
import app.cover.ui.FontListAdapter

class FontStyleListener(private val activity: RenlaNiaActivity,private val fonts: List<String>):
    FontListAdapter.OnFontSelectedListener {
    override fun onSelected(i: Int) {
        Log.e(
            "Robin", "onclick font style"
        )
        if (activity.focusedView is StickerTextView) {
            val tv: StickerTextView =
                activity.focusedView as StickerTextView
            // The font file path is the fonts directory plus "/" plus the entry at i, so i must be
            // a valid index into fonts.
            tv.setTypeface(Typeface.createFromFile(
                MyApplication.getFontsPath().toString() + "/" + fonts[i]
            ), fonts[i])
        }
    }
}
