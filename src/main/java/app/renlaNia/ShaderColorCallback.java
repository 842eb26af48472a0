/*
 * Stores a picked color in one of five shader gradient slots, then rebuilds the sticker's
 * multi-color shader from every non-empty slot in slot order. It also saves the same list as a
 * comma-joined string in textBuffer.
 */
package app.renlaNia;

import android.graphics.Color;

import androidx.cardview.widget.CardView;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import com.myapplication.module.renlania.RenlaNiaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets one slot (mode 1 to 5) of the multi-color shader gradient and re-applies the
 * non-empty slots to the current sticker.
 */
public final class ShaderColorCallback implements ColorEnvelopeListener {

    private final RenlaNiaActivity activity;
    private final CardView cardView;
    private final int mode;

    public ShaderColorCallback(int mode, RenlaNiaActivity activity, CardView cardView) {
        this.mode = mode;
        this.activity = activity;
        this.cardView = cardView;
    }

    @Override
    public void onColorSelected(com.skydoves.colorpickerview.ColorEnvelope envelope, boolean fromUser) {
        int n = 0;
        // Masking with 0xFFFFFF drops alpha and %06X pads to six upper-case digits, so 0xFF0033CC
        // becomes "#0033CC".
        final String hexColor = String.format("#%06X", 0xFFFFFF & envelope.getColor());
        List<String> argbColorList = new ArrayList<String>();

        // Modes outside 1 to 5 change no slot but still rebuild the shader and color the card.
        switch (mode) {
            case 1: activity.shaderColors[0] = hexColor; break;
            case 2: activity.shaderColors[1] = hexColor; break;
            case 3: activity.shaderColors[2] = hexColor; break;
            case 4: activity.shaderColors[3] = hexColor; break;
            case 5: activity.shaderColors[4] = hexColor; break;
        }

        // Empty slots are skipped, so with only slots 1 and 3 filled the shader gets two colors.
        for (int i = 0; i <= activity.shaderColors.length - 1; i++) {
            boolean isEmpty = activity.shaderColors[i].length() == 0;
            if (!isEmpty) {
                argbColorList.add(activity.shaderColors[i]);
            }
        }

        String[] mInternalOptions = new String[argbColorList.size()];
        for (int i = 0; i <= argbColorList.size() - 1; i++) {
            mInternalOptions[i] = argbColorList.get(i);
        }

        activity.refreshStickerText();
        activity.getCurrentSticker().setShaderMultiColor(mInternalOptions);

        // textBuffer is replaced on each pick; n marks the last entry so no trailing comma is
        // added, giving "#FF0000,#00FF00".
        activity.textBuffer = new StringBuffer();
        for (String string : mInternalOptions) {
            activity.textBuffer.append(string);
            if (n != mInternalOptions.length - 1) {
                activity.textBuffer.append(",");
            }
            n++;
        }
        cardView.setCardBackgroundColor(Color.parseColor(hexColor));
    }
}
