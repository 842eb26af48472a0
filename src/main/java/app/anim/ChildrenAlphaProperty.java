/*
 * Animatable property that sets one alpha value on every direct child of a ViewGroup. It keeps the
 * value as a view tag so get can report it back, because the group has no such field of its own.
 */
package app.anim;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.karumi.dexter.R;

/**
 * A property implementation to set alpha value to all children in a {@link ViewGroup}.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup viewGroup) {
    Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
    // A group that was never set through this property reads as fully opaque, 1.0.
    return alpha != null ? alpha : 1.0f;
  }

  @Override
  public void set(ViewGroup viewGroup, Float childrenAlpha) {
    float alpha = childrenAlpha;
    viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
    int childrenCount = viewGroup.getChildCount();
    // Only the children present now are updated, and views added later keep their own alpha.
    for (int i = 0; i < childrenCount; ++i) {
      View child = viewGroup.getChildAt(i);
      child.setAlpha(alpha);
    }
  }
}
