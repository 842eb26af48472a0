/*
 * Returns how far f1 is from the magnitude of f, so absDiff(-178, 180) is 2.
 */
package app.overlay;

public final class MathUtils {
    public static float absDiff(float f, float f1) {
        return Math.abs(f1 - Math.abs(f));
    }
}
