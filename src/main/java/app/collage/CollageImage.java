package app.collage;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One photo slot of a theme template in the cover editor: shows the "add" icon until the cropped
 * photo is loaded into it (Glide), then the photo.
 */
public class CollageImage extends AppCompatImageView {

    public CollageImage(Context context) {
        super(context);
    }
}
