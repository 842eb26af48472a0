/*
 * Click listener that does nothing when clicked, whatever its type. The stored type only chooses
 * which empty branch runs, so attaching it just takes up the click without any effect.
 */
package app.cart;

import android.view.View;

import com.myapplication.module.renlania.RenlaNiaActivity;

/**
 * Click listeners that do nothing beyond reading RenlaNiaActivity's static state.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Shared instances for types 0 to 5, so callers can attach them without creating new objects.
     * Type 5 has no case of its own and falls through to default, which also returns at once.
     */
    public static final NoOpClickListener zeroListener = new NoOpClickListener(0);
    public static final NoOpClickListener oneListener = new NoOpClickListener(1);
    public static final NoOpClickListener twoListener = new NoOpClickListener(2);
    public static final NoOpClickListener threeListener = new NoOpClickListener(3);
    public static final NoOpClickListener fourListener = new NoOpClickListener(4);
    public static final NoOpClickListener fiveListener = new NoOpClickListener(5);
    
    public final int type;

    public NoOpClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // No branch does anything.
        switch (type) {
            case 0:
                break;
            case 1: {
                break;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
