/*
 * Exposes a Drawable's alpha, 0 to 255, as an Integer property for animators, with get and set
 * going straight to the drawable.
 */
package app.anim;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * A property implementation to get/set the alpha value of a {@link Drawable}.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

  public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();

  public DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
    new WeakHashMap<>();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void set(Drawable drawable, Integer alpha) {
    // Unboxing means a null alpha throws NullPointerException.
    drawable.setAlpha(alpha);
  }

  @SuppressWarnings("deprecation")
  @Override
  public Integer get(Drawable drawable) {
    return drawable.getAlpha();
  }
}
