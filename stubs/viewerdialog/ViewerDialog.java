// Stand-in for StfalconImageViewer's ImagesViewerDialog (com.stfalcon.imageviewer, not served here; the code names it
// viewerdialog.ViewerDialog): a full-screen dialog paging through the images by swipe; a tap or Back closes it.
package viewerdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import viewerdata.ViewerData;

public class ViewerDialog<T> {
    public final Dialog dialog;
    /** Whether opening grows the pages from the size of the transition view. */
    public boolean shown;

    public ViewerDialog(Context context, ViewerData<T> data) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView with no pinch zoom, unlike StfalconImageViewer,
                // whose pages can be zoomed.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(view -> dialog.dismiss());
                data.imageLoader.loadImage(imageView, data.images.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        dialog.setContentView(pager);
        dialog.setOnShowListener(d -> {
            if (shown && data.transitionView != null) {
                // The page only grows from the transition view's width ratio about the center, a
                // simpler effect than the library's transition from that view's position and size.
                float scale = data.transitionView.getWidth() / (float) context.getResources().getDisplayMetrics().widthPixels;
                pager.setScaleX(scale);
                pager.setScaleY(scale);
                pager.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
            }
        });
    }
}
