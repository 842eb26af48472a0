/*
 * Supplies pages for a looping pager. Each page is the inflated item_banner_page layout, which
 * bindView casts straight to ImageView and fills through Glide with a URL chosen by kind. The
 * context, the item list and the isInfinite flag are held by the superclass.
 */
package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;

import java.util.List;

import app.cover2.ActivityClickListener;
import net.idik.lib.cipher.so.CipherClient;

/**
 * Banner pages from image names (callers also name it homeui. and pager.BannerPagerAdapter). Kind 0:
 * the home banners, whose tap opens the company list; kind 1: a Dalnetor product's pictures.
 */
public final class BannerPagerAdapter extends LoopingPagerAdapter<String> {
    public final int kind;

    public BannerPagerAdapter(Context context, boolean isInfinite, List<String> images, int kind) {
        super(context, images, isInfinite);
        this.kind = kind;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.item_banner_page, container, false);
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        // Kind 0 builds on getDomain() and any other kind on getDomainCommon(); listPosition
        // indexes the real image list.
        String folder = kind == 0 ? CipherClient.getDomain() + "WebServices/MobileApp/BannerImages/"
                : CipherClient.getDomainCommon() + "Marketplace/images/";
        Glide.with(context).load(folder + itemList.get(listPosition)).into((ImageView) convertView);
        // Only kind 0 pages get a click listener, set again on every bind, so a reused view gets a
        // fresh listener tied to this adapter.
        if (kind == 0) {
            convertView.setOnClickListener(new ActivityClickListener(this));
        }
    }
}
