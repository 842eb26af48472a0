/*
 * Each tap mirrors the sticker's image by switching its Y rotation between -180 and 0 degrees; any
 * value other than exactly -180 goes to -180.
 */
package app.overlay;

import android.view.View;

public class FlipClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public FlipClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        sticker.stickerImage.setRotationY(sticker.stickerImage.getRotationY() == -180 ? 0 : -180);
        sticker.stickerImage.invalidate();
        sticker.requestLayout();
    }
}
