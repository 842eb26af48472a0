// Stand-in for StfalconImageViewer's BuilderData (com.stfalcon.imageviewer, not served here; the code names it
// viewerdata.ViewerData): the images to show, the loader that puts one into an ImageView, and the view opened from.
package viewerdata;

import android.widget.ImageView;

import java.util.List;

public class ViewerData<T> {
    public final List<T> images;
    public final ImageLoader<T> imageLoader;
    public ImageView transitionView;

    public ViewerData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }

    public interface ImageLoader<T> {
        void loadImage(ImageView imageView, T image);
    }
}
