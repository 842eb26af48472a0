/*
 * Delete action for a StickerTextView. It plays the view's zoomInAnim on its text, its flipped
 * text and its background image, and hides the border right away. When the animation ends, the
 * view is removed from the parent captured at click time, and the listener, if set, gets
 * onDeleted. The host's parent must be a ViewGroup, or the cast on click throws.
 */
package app.colorpicker2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class FadeOutClickListener implements View.OnClickListener {

    public final StickerTextView host;

    public FadeOutClickListener(StickerTextView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {

        ViewGroup viewGroup = (ViewGroup) host.getParent();

        host.zoomInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewGroup.removeView(host);
                if (host.listener != null) {
                    host.listener.onDeleted();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        host.realText.startAnimation(host.zoomInAnim);
        host.flippedText.startAnimation(host.zoomInAnim);
        host.bgImage.startAnimation(host.zoomInAnim);
        host.setBorderVisibility(false);
    }
}
