package app.glide;

/**
 * A class containing {@code int[]}s referencing custom attributes.
 */
public final class ThemeAttrs {
  /**
   * Styled attribute values are read back by index into this array, so entry order matters.
   */
  public static final int[] themeAttrs = new int[] {
      com.dprint.customize.mobile.cover.photo.R.attr.direction
  };
  // The same array under the name VerticalTextView reads.
  public static final int[] VERTICAL_TEXT_VIEW = themeAttrs;

}
