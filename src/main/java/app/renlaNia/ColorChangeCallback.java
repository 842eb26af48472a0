/*
 * Routes a color picker result to one of four edits chosen by the mode fixed at construction. Mode
 * 0 recolors the current sticker's shadow or glow, mode 1 sets a gradient stop and rebuilds the
 * sticker gradient, and mode 2 or any other value sets the background color. Each edit writes the
 * color both into preview views and into activity fields such as defaultColor, gradientColor1 to
 * 3, lastGradient and pickedBgColor. The gradient edit reads editedGradientStop and the third
 * gradient frame's visibility from the activity at the time of each pick.
 */
package app.renlaNia;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;

/**
 * Applies color picker results to the editor: the sticker's shadow/glow color, one of the
 * gradient colors, or the background color, depending on the mode.
 */
public final class ColorChangeCallback implements ColorEnvelopeListener {

    private final RenlaNiaActivity activity;
    /**
     * Chosen once per picker; values other than 0, 1 and 2 fall to the default branch.
     */
    private final int mode;

    public ColorChangeCallback(RenlaNiaActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        switch (mode) {
            case 0: applyStickerShadowColor(envelope); break;
            case 1: applyTwoOrThreeColorGradient(envelope); break;
            case 2: applyBasicBgColor(envelope); break;
            default: applyBgColorWithCustomFontColor(envelope); break;
        }
    }

    private void applyStickerShadowColor(ColorEnvelope envelope) {
        ((CardView) activity.findViewById(R.id.cardCustomShadowGlowrColor)).setCardBackgroundColor(envelope.getColor());
        ((CardView) activity.findViewById(R.id.cvShadowGlowColor)).setCardBackgroundColor(envelope.getColor());
        activity.defaultColor = envelope.getColor();
        // Keeps the sticker's current shadow radius and offsets so only the shadow color changes.
        activity.getCurrentSticker().setShadow(activity.getCurrentSticker().getRealtext().getShadowRadius(),
                activity.getCurrentSticker().getRealtext().getShadowDx(),
                activity.getCurrentSticker().getRealtext().getShadowDy(),
                (Integer) activity.defaultColor);
    }

    private void applyTwoOrThreeColorGradient(ColorEnvelope envelope) {
        activity.refreshStickerText();
        // editedGradientStop picks the gradient slot: 0, 1 or 2. Any other value changes no slot but still
        // re-applies the gradient from the stored colors.
        switch (activity.editedGradientStop) {
            case 0:
                ((CardView) activity.findViewById(R.id.cardGradientOne)).setCardBackgroundColor(envelope.getColor());
                activity.gradientColor1 = envelope.getColor();
                break;
            case 1:
                ((CardView) activity.findViewById(R.id.cardGradientTwo)).setCardBackgroundColor(envelope.getColor());
                activity.gradientColor2 = envelope.getColor();
                break;
            case 2:
                ((CardView) activity.findViewById(R.id.cardGradientThree)).setCardBackgroundColor(envelope.getColor());
                activity.gradientColor3 = envelope.getColor();
                break;
        }
        // The hex strings drop the alpha byte before being used as "#RRGGBB" colors.
        if (activity.findViewById(R.id.flGradientThree).getVisibility() == View.VISIBLE) {
            // For example, gradientColor1 0xFF112233 gives "ff112233" and so "#112233".
            final String gcl1 = Integer.toHexString(activity.gradientColor1);
            final String gcl2 = Integer.toHexString(activity.gradientColor2);
            final String gcl3 = Integer.toHexString(activity.gradientColor3);
            // Colors are passed in the order first, third, second; lastGradient keeps that same order,
            // comma-joined.
            activity.getCurrentSticker().setThreeColorGradient("#" + gcl1.substring(2), "#" + gcl3.substring(2), "#" + gcl2.substring(2));
            activity.lastGradient = "#" + gcl1.substring(2) + "," + "#" + gcl3.substring(2) + "," + "#" + gcl2.substring(2);
        } else {
            final String gcl1 = Integer.toHexString(activity.gradientColor1);
            final String gcl2 = Integer.toHexString(activity.gradientColor2);
            activity.getCurrentSticker().setTwoColorGradient("#" + gcl1.substring(2), "#" + gcl2.substring(2));
            // lastGradient holds the same colors as the sticker, for example "#112233,#445566".
            activity.lastGradient = "#" + gcl1.substring(2) + "," + "#" + gcl2.substring(2);
        }
    }

    /**
     * Clears any bitmap on the background view so the plain color behind it shows, and mirrors the
     * color on the custom font color card.
     */
    private void applyBasicBgColor(ColorEnvelope envelope) {
        ((ImageView) activity.findViewById(R.id.ivBackgroundColorMain)).setImageBitmap(null);
        activity.findViewById(R.id.ivBackgroundColorMain).setBackgroundColor(envelope.getColor());
        ((CardView) activity.findViewById(R.id.cardCustomFontColor)).setCardBackgroundColor(envelope.getColor());
        activity.pickedBgColor = envelope.getColor();
    }

    /**
     * Leaves the views and pickedBgColor in the same state as applyBasicBgColor.
     */
    private void applyBgColorWithCustomFontColor(ColorEnvelope envelope) {
        ((ImageView) activity.findViewById(R.id.ivBackgroundColorMain)).setImageBitmap(null);
        activity.findViewById(R.id.ivBackgroundColorMain).setBackgroundColor(envelope.getColor());
        ((CardView) activity.findViewById(R.id.cardCustomFontColor)).setCardBackgroundColor(envelope.getColor());
        ((CardView) activity.findViewById(R.id.cardCustomFontColor)).setCardBackgroundColor(envelope.getColor());
        activity.pickedBgColor = envelope.getColor();
    }
}
