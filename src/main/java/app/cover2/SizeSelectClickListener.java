/*
 * Confirm-button handler for a pick-one dialog. Each constructor records its adapter type as kind,
 * 0 for SizeAdapter and 1 for PositionAdapter, and onClick uses kind to read that adapter's
 * current selection. A selection of -1 means nothing is picked, so it shows a toast and leaves the
 * dialog open. Otherwise the entry at that index in the list goes to the callback as a String and
 * the dialog is dismissed.
 */
package app.cover2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import accessories.SizeAdapter;
import app.tshirt.OnSizeSelectedListener;
import app.tshirt.PositionAdapter;
import java.util.ArrayList;

public final class SizeSelectClickListener implements View.OnClickListener {
    /**
     * Typed as Object so one field can hold either adapter; the casts in onClick hold only because
     * each constructor pairs its adapter with the matching kind.
     */
    public final Object adapter;
    public final OnSizeSelectedListener callback;
    public final Context context;
    public final Dialog dialog;
    public final int kind;
    public final ArrayList sizes;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SizeAdapter sizeAdapter = (SizeAdapter) adapter;
                OnSizeSelectedListener onSizeSelectedListener = callback;
                ArrayList sizrArrFinal = sizes;
                Dialog dialog = this.dialog;
                Context context = this.context;

                // Read when the button is clicked, not when the listener was built.
                int selectedPosition = sizeAdapter.selectedIndex;
                if (selectedPosition != -1) {
                    // The index must lie within the list, for example 2 in a list of three sizes.
                    // A larger index throws IndexOutOfBoundsException, and an element that isn't a
                    // String makes the cast throw.
                    Object selection = sizrArrFinal.get(selectedPosition);
                    onSizeSelectedListener.onSizeSelected((String) selection);
                    dialog.dismiss();
                    return;
                }
                Toast.makeText(context, "Please Select Option !", Toast.LENGTH_SHORT).show();
                return;
            }

            default: {
                PositionAdapter positionAdapter = (PositionAdapter) adapter;
                OnSizeSelectedListener onSizeSelectedListener = callback;
                ArrayList sizrArrFinal = sizes;
                Dialog dialog = this.dialog;
                Context context = this.context;

                int selectedPosition = positionAdapter.selectedPosition;
                if (selectedPosition != -1) {
                    Object selection = sizrArrFinal.get(selectedPosition);
                    onSizeSelectedListener.onSizeSelected((String) selection);
                    dialog.dismiss();
                    return;
                }
                // The dialog stays open so another choice can be made.
                Toast.makeText(context, "Please Select Size !", Toast.LENGTH_SHORT).show();


            }
        }
    }

    public SizeSelectClickListener(PositionAdapter positionAdapter, OnSizeSelectedListener onSizeSelectedListener, ArrayList arrayList, Dialog dialog, Context context) {
        this.kind = 1;
        this.adapter = positionAdapter;
        this.callback = onSizeSelectedListener;
        this.sizes = arrayList;
        this.dialog = dialog;
        this.context = context;
    }

    public SizeSelectClickListener(SizeAdapter sizeAdapter, OnSizeSelectedListener onSizeSelectedListener, ArrayList arrayList, Dialog dialog, Context context) {
        this.kind = 0;
        this.adapter = sizeAdapter;
        this.callback = onSizeSelectedListener;
        this.sizes = arrayList;
        this.dialog = dialog;
        this.context = context;
    }
}
