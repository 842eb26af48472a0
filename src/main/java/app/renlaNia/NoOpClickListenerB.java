/*
 * A click listener whose onClick does nothing, offered as five shared instances built with modes 0
 * to 4.
 */
package app.renlaNia;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListenerB implements View.OnClickListener {

    /**
     * Reusable instances; since onClick touches nothing, one can serve any number of views.
     */
    public static final NoOpClickListenerB first = new NoOpClickListenerB(0);
    public static final NoOpClickListenerB second = new NoOpClickListenerB(1);
    public static final NoOpClickListenerB third = new NoOpClickListenerB(2);
    public static final NoOpClickListenerB fourth = new NoOpClickListenerB(3);
    public static final NoOpClickListenerB fifth = new NoOpClickListenerB(4);

    private final int mode;

    public NoOpClickListenerB(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Intentionally empty.
    }
}
