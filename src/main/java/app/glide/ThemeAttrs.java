package app.glide;

/**
 * A class containing {@code int[]}s referencing custom attributes.
 */
public final class ThemeAttrs {
  /**
   * Styled attribute values are read back by index into this array, so entry order matters.
   */
  public static final int[] themeAttrs = new int[] {
      2130968945
  };

}
