/*
 * Receives the bitmap Glide decodes for the selected image, shows a blurred copy in the main
 * background view and arms the blur slider with that same bitmap. The Ref.IntRef holding the blur
 * level is shared with the slider listener, so a level the slider stores is the one this class and
 * the listener both read.
 */
package app.renlaNia;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.jvm.internal.Ref;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;

/**
 * Shows the loaded image blurred with the current blur level and hooks the blur slider
 * up to the loaded bitmap.
 */
public final class BackgroundImageTarget extends CustomTarget<Bitmap> {

    private final RenlaNiaActivity activity;
    /**
     * Mutable blur level shared by reference; its element is read here and written by the slider
     * listener.
     */
    private final Ref.IntRef settings;

    public BackgroundImageTarget(RenlaNiaActivity activity, Ref.IntRef settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap decodedSelectedImageBitmap, @Nullable Transition<? super Bitmap> transition) {
        // The first blur uses the stored level unchanged, and the slider listener keeps this
        // decoded bitmap so each later blur starts from it.
        Bitmap bitmap1 = decodedSelectedImageBitmap;
        ((ImageView) activity.findViewById(R.id.ivBackgroundColorMain))
                .setImageBitmap(BitmapBlurHelper.blurBitmap(
                        activity, bitmap1, settings.element));
        ((AppCompatSeekBar) activity.findViewById(R.id.blurSeekBar))
                .setOnSeekBarChangeListener(new BlurSeekBarListener(settings, activity, bitmap1));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Nothing to release here.
    }
}
