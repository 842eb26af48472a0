/*
 * Reacts to a Glide drawable load for the editor. A failure calls the activity's static
 * showProgress with null and 1. A success hands the drawable to an EditorDelayedTask at step 0 on
 * the UI thread, which later shows it and builds the label stickers. Both callbacks return false,
 * so Glide still passes the result on to its target.
 */
package app.renlaNia;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BackgroundImageListener implements RequestListener<Drawable> {
    public final RenlaNiaActivity activity;

    public BackgroundImageListener(RenlaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        RenlaNiaActivity.showProgress(this.activity, null, 1);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        RenlaNiaActivity activity = this.activity;
        activity.runOnUiThread(new EditorDelayedTask(activity, drawable, 0));
        return false;
    }
}
