/*
 * Holds a BottomSheetBehavior and an expanded flag, both fixed at construction, while implementing
 * q_2.a_2 with no methods of its own.
 */
package app.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i6.q_2;

public class SheetHideCallback implements q_2.a_2
{
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public SheetHideCallback( BottomSheetBehavior behavior, boolean expanded )
    {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
