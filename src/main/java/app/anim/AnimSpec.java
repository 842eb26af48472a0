/*
 * Type built from a duration and x and y values; it keeps no fields.
 */
package app.anim;

public class AnimSpec {
    public AnimSpec(int duration, float x, float y) {
    }
}
