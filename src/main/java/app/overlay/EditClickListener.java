/*
 * Each tap toggles the sticker's editMode between "Edit" and "c" and swaps the edit handle's icon
 * to match.
 */
package app.overlay;

import android.view.View;

import com.dprint.customize.mobile.cover.photo.R;

public class EditClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public EditClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        // Any other string, such as one restored by setComponentInfo, switches the mode back to
        // "Edit".
        if (sticker.editMode.equals("Edit")) {
            sticker.editMode = "c";
            sticker.editHandle.setImageResource(R.drawable.notedit);
        } else {
            sticker.editMode = "Edit";
            sticker.editHandle.setImageResource(R.drawable.edit);
        }
    }
}
