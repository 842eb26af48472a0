/*
 * Applies a freshly loaded pattern bitmap as the text shader of the activity's current sticker.
 * First it sets the sticker's shadow colour to the activity's defaultColor and refreshes the
 * sticker text. Only after that does it store shader type 1 and the bitmap on the sticker. Finally
 * it switches the shader on for both the flipped shadow and the real text.
 */
package app.renlaNia;

import android.graphics.Bitmap;

import com.myapplication.module.renlania.RenlaNiaActivity;

import java.util.Objects;

import app.colorpicker2.PatternAdapter;
import app.colorpicker2.StickerTextView;

public final class TextShaderCallback implements PatternAdapter.PatternLoadListener {

    public final RenlaNiaActivity activity;

    public TextShaderCallback(RenlaNiaActivity renlaNiaActivity) {
        this.activity = renlaNiaActivity;
    }

    @Override
    public void onPatternLoaded(Bitmap bitmap, String str) {
        Objects.requireNonNull(this.activity);
        // Radius and offsets are copied from the sticker's real text, so only the shadow colour
        // changes.
        this.activity.getCurrentSticker().setShadow(activity.getCurrentSticker().getRealtext().getShadowRadius(), activity.getCurrentSticker().getRealtext().getShadowDx(), activity.getCurrentSticker().getRealtext().getShadowDy(), (Integer) activity.defaultColor);
        this.activity.refreshStickerText();
        StickerTextView currentSticker = this.activity.getCurrentSticker();
        // The shader fields are set after refreshStickerText, so that refresh runs before the
        // bitmap is in place; the two setters that follow switch the stored shader on.
        currentSticker.shaderType = 1;
        currentSticker.shaderBitmap = bitmap;
        currentSticker.setFlippedShadowShader(true);
        currentSticker.setRealTextShader(true);
        Objects.requireNonNull(this.activity);
    }
}
