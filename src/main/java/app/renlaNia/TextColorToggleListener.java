/*
 * Click handler that shows the sticker color slider and loads it with the focused sticker's shadow
 * color (mode 0) or its text color (any other mode). It also records in the shared
 * isTextColorSelected flag which of the two colors the slider now edits.
 */
package app.renlaNia;

import android.view.View;

import app.colorpicker2.StickerTextView;
import kotlin.jvm.internal.Ref;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Shows the sticker color slider and switches it between the shadow color (mode 0)
 * and the text color (other modes).
 */
public final class TextColorToggleListener implements View.OnClickListener {

    private final Ref.BooleanRef isTextColorSelected;
    private final RenlaNiaActivity activity;
    private final int mode;

    public TextColorToggleListener(Ref.BooleanRef isTextColorSelected, RenlaNiaActivity activity, int mode) {
        this.isTextColorSelected = isTextColorSelected;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // focusedView must be a StickerTextView here, or the cast below throws
                // ClassCastException.
                isTextColorSelected.element = false;
                ((ColorSeekBar) activity.findViewById(R.id.colorSlider)).setVisibility(View.VISIBLE);
                ((ColorSeekBar) activity.findViewById(R.id.colorSlider)).setColor(((StickerTextView) activity.focusedView).shadowColor);
                break;
            default:
                // true marks the text color, not the shadow, as the color the slider now edits.
                isTextColorSelected.element = true;
                ((ColorSeekBar) activity.findViewById(R.id.colorSlider)).setVisibility(View.VISIBLE);
                ((ColorSeekBar) activity.findViewById(R.id.colorSlider)).setColor(((StickerTextView) activity.focusedView).getTextColor());
                break;
        }
    }
}
