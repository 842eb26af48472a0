/*
 * Feeds a ViewPager one ImageView per image name. Each page is built on demand and loaded through
 * Glide from a URL made of the common domain, a folder picked by mode and the name, then removed
 * when the pager drops it. The ImageView is itself the page key, so isViewFromObject compares by
 * identity.
 */
package accessories;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;

import java.util.ArrayList;

import net.idik.lib.cipher.so.CipherClient;

/**
 * The picture slider of a detail screen. Names are loaded from the common domain: mode 2 from the
 * T-shirt folder, mode 1 from the readymade covers, otherwise from the marketplace images.
 */
public final class ImagePagerAdapter extends PagerAdapter {

    public final Context context;
    public final ArrayList<String> images;
    public final int mode;

    public ImagePagerAdapter(Context context, ArrayList<String> images) {
        // The two-argument form uses mode 0, which falls to the last folder in instantiateItem.
        this(context, images, 0);
    }

    public ImagePagerAdapter(Context context, ArrayList<String> images, int mode) {
        this.context = context;
        this.images = images;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Any mode other than 1 or 2, including 0, loads from the last folder; e.g. mode 2 with
        // name "a.png" loads the common domain + "DataUploadAdmin/Tshirt/a.png".
        String folder = mode == 2 ? "DataUploadAdmin/Tshirt/" : mode == 1 ? "DataUploadAdmin/SiliconCover/" : "Marketplace/images/";
        Glide.with(context).load(CipherClient.getDomainCommon() + folder + images.get(position))
                .placeholder(R.drawable.thumb).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
