/*
 * Shows a fixed number of sticker images from one sticker set in a RecyclerView. Each cell loads
 * its image with Glide from a string built from CipherClient.getDomainCommon(), "Stickers/", the
 * set name and a 1-based file number. Tapping a cell goes through StickerItemClickListener, which
 * builds the same string.
 */
package app.colorpicker2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;

import net.idik.lib.cipher.so.CipherClient;

public class StickerAdapter extends RecyclerView.Adapter {
    public int count;
    public Context context;
    public String stickerSet;
    /**
     * Static, so every StickerAdapter instance shares it, and the same 0-based index is
     * highlighted in every set's grid.
     */
    public static int selectedPosition = -1;

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView stickerImage;

        public StickerViewHolder(View view) {
            super(view);
            this.stickerImage = (ImageView) view.findViewById(R.id.sticker_img);
            this.container = (LinearLayout) view.findViewById(R.id.row_sticker);
        }
    }

    public StickerAdapter(Context context, String str, int i) {
        this.context = context;
        this.stickerSet = str;
        this.count = i;
    }

    @Override
    public int getItemCount() {
        // No backing list is kept: the count comes from the constructor, and the position alone
        // picks the image.
        return this.count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
        try {
            // Position is 0-based and file numbers 1-based: for set "S", position 2 loads
            // ".../Stickers/S/3.png".
            com.bumptech.glide.Glide.with(this.context).load(CipherClient.getDomainCommon() + "Stickers/" + this.stickerSet + "/" + (i + 1) + ".png").into(stickerViewHolder.stickerImage);
            stickerViewHolder.container.setOnClickListener(new StickerItemClickListener(this, i));
            if (selectedPosition == i) {
                stickerViewHolder.container.setBackgroundResource(R.drawable.bg_selected);
            } else {
                // Unselected cells get a transparent background rather than a deselected drawable.
                stickerViewHolder.container.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflaterUtils.inflate2(viewGroup.getContext(), R.layout.row_sticker_adapter, viewGroup, false, null);
        return new StickerViewHolder(viewInflate);
    }
}
