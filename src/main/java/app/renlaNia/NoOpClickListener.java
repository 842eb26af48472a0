/*
 * A click listener whose onClick does nothing, offered as six shared instances built with modes 0
 * to 5.
 */
package app.renlaNia;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Shared instances; onClick keeps no view state, so one instance can be set on many views.
     */
    public static final NoOpClickListener first = new NoOpClickListener(0);
    public static final NoOpClickListener second = new NoOpClickListener(1);
    public static final NoOpClickListener third = new NoOpClickListener(2);
    public static final NoOpClickListener fourth = new NoOpClickListener(3);
    public static final NoOpClickListener fifth = new NoOpClickListener(4);
    public static final NoOpClickListener sixth = new NoOpClickListener(5);

    private final int mode;

    public NoOpClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Intentionally empty.
    }
}
