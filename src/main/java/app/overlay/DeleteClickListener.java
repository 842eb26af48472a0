/*
 * Handles a tap on a sticker's delete handle. It plays the sticker's remove animation on the image
 * and hides the border and handles right away. Only when the animation ends does it detach the
 * sticker from its container and call the sticker's listener, if one is set.
 */
package app.overlay;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class DeleteClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public DeleteClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        // The parent is read at tap time, so the removal when the animation ends targets the
        // container the sticker was in when tapped.
        ViewGroup parent = (ViewGroup) sticker.getParent();
        sticker.removeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                parent.removeView(sticker);
                if (sticker.listener != null) {
                    sticker.listener.onDeleted();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        sticker.stickerImage.startAnimation(sticker.removeAnim);
        sticker.setBorderVisibility(false);
    }
}
