/*
 * Glide target that waits for a bitmap load to finish and then runs RenlaNiaTask with code 3 on
 * the UI thread; the bitmap itself is not passed on.
 */
package app.renlaNia;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.myapplication.module.renlania.RenlaNiaActivity;

/**
 * Once the bitmap has loaded, runs editor task 3 on the UI thread.
 */
public final class BitmapLoadTarget extends CustomTarget<Bitmap> {

    private final RenlaNiaActivity activity;

    public BitmapLoadTarget(RenlaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new RenlaNiaTask(activity, 3));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Nothing to release here.
    }
}
