/*
 * Handles a pick from the background swatch list by switching the editor between a blurred photo
 * background, a free color slider and a plain color. Two reserved values, -11 and -22, select the
 * photo and slider modes, and every other int is painted as the background color. For the photo
 * mode it starts a Glide load whose BackgroundImageTarget receives the same blur level holder
 * passed in here.
 */
package app.renlaNia;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.jvm.internal.Ref;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Reacts to the background option selection: -11 shows the blurred selected image,
 * -22 shows the color slider, any other value is used as a solid background color.
 */
public final class BackgroundTypeCallback implements ColorSwatchAdapter.OnColorSelectedListener {

    private final RenlaNiaActivity activity;
    /**
     * Blur level shared with BackgroundImageTarget and, through it, with the blur slider.
     */
    private final Ref.IntRef blurState;

    public BackgroundTypeCallback(RenlaNiaActivity activity, Ref.IntRef blurState) {
        this.activity = activity;
        this.blurState = blurState;
    }

    @Override
    public void onColorSelected(int color) {
        // These steps run before the switch, so every option, a plain color included, removes the
        // frame's click handler and hides the add-photo icon and label.
        activity.allCropped = true;
        activity.findViewById(R.id.frameZomableImage).setOnClickListener(null);
        activity.findViewById(R.id.ivAddPhoto).setVisibility(View.GONE);
        activity.findViewById(R.id.tvAddPhoto).setVisibility(View.GONE);

        // Each branch shows at most one of the blur slider and the color slider and hides the
        // other.
        switch (color) {
            case -11:
                ((AppCompatSeekBar) activity.findViewById(R.id.blurSeekBar)).setVisibility(View.VISIBLE);
                ((ColorSeekBar) activity.findViewById(R.id.colorSliderBack)).setVisibility(View.GONE);
                // selectedImageUri + "" passes the URI as text; a null URI becomes the string
                // "null".
                Glide.with(activity)
                        .asBitmap()
                        .load(activity.selectedImageUri + "")
                        .into(new BackgroundImageTarget(activity, blurState));
                break;
            case -22:
                ((AppCompatSeekBar) activity.findViewById(R.id.blurSeekBar)).setVisibility(View.GONE);
                ((ColorSeekBar) activity.findViewById(R.id.colorSliderBack)).setVisibility(View.VISIBLE);
                ((ColorSeekBar) activity.findViewById(R.id.colorSliderBack)).setOnColorChangeListener(new ColorSliderListener(activity));
                break;
            // The image drawable is cleared because an ImageView draws its drawable over its
            // background, which would otherwise hide the new color.
            default:
                ((AppCompatSeekBar) activity.findViewById(R.id.blurSeekBar)).setVisibility(View.GONE);
                ((ColorSeekBar) activity.findViewById(R.id.colorSliderBack)).setVisibility(View.GONE);
                ((ImageView) activity.findViewById(R.id.ivBackgroundColorMain)).setImageDrawable(null);
                activity.findViewById(R.id.ivBackgroundColorMain).setBackgroundColor(color);
                break;
        }
    }
}
