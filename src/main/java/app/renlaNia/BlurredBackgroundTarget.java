/*
 * Glide target that receives a decoded bitmap, blurs it through BitmapBlurHelper with a radius
 * argument of 20 and shows the result in ivBackgroundColorMain. Any exception from blurring or
 * setting the image is printed and dropped, which leaves the image view's previous content in
 * place.
 */
package app.renlaNia;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import checks.ParamChecks;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BlurredBackgroundTarget extends CustomTarget<Bitmap> {
    public final RenlaNiaActivity activity;

    public BlurredBackgroundTarget(RenlaNiaActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is released here, so the image view keeps the blurred bitmap after the request is
     * cleared.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        ParamChecks.checkNotNullParameter(bitmap, "resource");
        try {
            ((ImageView) this.activity.findViewById(R.id.ivBackgroundColorMain))
                    .setImageBitmap(BitmapBlurHelper.blurBitmap(this.activity, bitmap, 20.0f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
