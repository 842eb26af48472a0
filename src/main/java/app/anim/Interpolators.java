package app.anim;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import util.MathUtils;

/** Common animation interpolators. */
public class Interpolators {
  /**
   * These are shared static instances, so every animator that uses them gets the same object.
   */
  public static final TimeInterpolator linearInterpolator = new LinearInterpolator();

  public static final TimeInterpolator fastOutLinearIn =
      new s0.b_2();

  public static final TimeInterpolator fastOutSlowIn =
      new s0.a_2();

  public static final TimeInterpolator linearOutSlowIn =
      new s0.c_2();

  /**
   * DecelerateInterpolator with its default factor of 1.
   */
  public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

  /**
   * Linearly interpolate between start and end values.
   *
   * @param start The start value as the progress approaches 0.0
   * @param end The end value as the progress approaches 1.0
   * @param progress A value from 0 to 1 that represents the interpolation progress from start to
   * end
   */
  public static float lerp(float start, float end, float progress) {
    return MathUtils.lerp(end, start, progress, start);
  }
}
