/*
 * Accessibility command that, when performed, passes the state fixed at construction to the
 * behavior's A method. The view and arguments given to perform are ignored.
 */
package app.bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateAction implements AccessibilityViewCommand
{
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateAction( BottomSheetBehavior bottomSheetBehavior, int state )
    {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public boolean perform( View view, AccessibilityViewCommand.CommandArguments popup )
    {
        this.behavior.A( this.state );
        // Success is reported unconditionally; nothing from A is checked.
        return true;
    }
}
