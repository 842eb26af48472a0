/*
 * Blends two packed ARGB colours for animation: each colour is split into alpha, red, green and
 * blue, the colour channels are decoded to near-linear light with a 2.2 power, and each channel is
 * interpolated by the fraction through MathUtils.lerp. The results are then re-encoded and packed
 * back into an int.
 */
package app.anim;

import android.animation.TypeEvaluator;

import util.MathUtils;

/**
 * A {@link TypeEvaluator} for ARGB colors that does color blending in the linear color space.
 */
public class ArgbEvaluator implements TypeEvaluator {
  public static final ArgbEvaluator instance = new ArgbEvaluator();

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    int startInt = (Integer) startValue;
    // The & 0xff strips sign extension from the arithmetic shift, and alpha stays linear with no
    // power applied.
    float startA = ((startInt >> 24) & 0xff) / 255.0f;
    // For example, channel 128 gives 128/255 ≈ 0.502, and 0.502 raised to 2.2 is about 0.22.
    float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2);
    float startG = (float) Math.pow(((startInt >>  8) & 0xff) / 255.0f, 2.2);
    float startB = (float) Math.pow(( startInt        & 0xff) / 255.0f, 2.2);

    int endInt = (Integer) endValue;
    float endA = ((endInt >> 24) & 0xff) / 255.0f;
    float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2);
    float endG = (float) Math.pow(((endInt >>  8) & 0xff) / 255.0f, 2.2);
    float endB = (float) Math.pow(( endInt        & 0xff) / 255.0f, 2.2);

    // interpolate in linear space
    float a = MathUtils.lerp(endA, startA, fraction, startA);
    float r = MathUtils.lerp(endR, startR, fraction, startR);
    float g = MathUtils.lerp(endG, startG, fraction, startG);
    float b = MathUtils.lerp(endB, startB, fraction, startB);

    // convert back to sRGB in the [0..255] range
    a = a * 255.0f;
    // The 1/2.2 power undoes the decoding, so 0.22 maps back to about 0.502 × 255 ≈ 128.
    r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
    g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
    b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

    return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
  }
}
