/*
 * Applies each color picked on the seek bar to the activity's focused sticker text, as text or
 * shadow color, chosen by a shared boolean reference that other code can flip between picks.
 */
package app.renlaNia

import kotlin.jvm.internal.Ref
import app.colorpicker2.StickerTextView
import com.myapplication.module.renlania.RenlaNiaActivity
import com.rtugeek.android.colorseekbar.ColorSeekBar

class ColorChangeListener(private val activity: RenlaNiaActivity,private val editMode: Ref.BooleanRef): ColorSeekBar.OnColorChangeListener {

    override fun onColorChangeListener(i: Int, i2: Int, i3: Int) {
        try {
            // A focused view that is not a StickerTextView makes this cast throw, and the
            // exception is only printed.
            val tv: StickerTextView = activity.focusedView as StickerTextView
            // The flag selects text color; otherwise the shadow color is changed
            if (editMode.element) {
                tv.setTextColor(i3)
            } else {
                tv.setTextShadowColor(i3)
                tv.setTextShadowProg(10)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
