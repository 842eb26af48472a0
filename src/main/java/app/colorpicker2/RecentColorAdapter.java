/*
 * Lists recently used solid colors as swatches in a RecyclerView; each color is stored as the
 * decimal string of an ARGB int. Binding parses the string, paints the swatch, and wires two
 * listeners: RecentColorClickListener on the swatch and ColorRowClearClickListener on the check
 * image. The row at selectedPosition gets the selected frame and a visible check image. Both
 * callbacks go to the ColorSelectionListener given at construction.
 */
package app.colorpicker2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;

import java.util.ArrayList;

public class RecentColorAdapter extends RecyclerView.Adapter {
    public ColorSelectionListener listener;
    /**
     * -1 means no swatch is selected; RecentColorClickListener writes the tapped position here.
     */
    public int selectedPosition = -1;
    /**
     * The caller's list is stored as given. Entries are decimal ints; for example "-65536" parses
     * to 0xFFFF0000, opaque red.
     */
    public ArrayList<String> colors;

    public interface ColorSelectionListener {
        void onClear();

        void onColorSelected(int color);
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkImage;
        public FrameLayout colorContainer;
        public ImageView colorImage;

        public ColorViewHolder(View view) {
            super(view);
            this.colorImage = (ImageView) view.findViewById(R.id.color_img_row);
            this.colorContainer = (FrameLayout) view.findViewById(R.id.row_bg);
            this.checkImage = (ImageView) view.findViewById(R.id.ivCustomeColors);
        }
    }

    public RecentColorAdapter(Context context, ArrayList<String> arrayList, ColorSelectionListener colorSelectionListener) {
        this.colors = arrayList;
        this.listener = colorSelectionListener;
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just positions, so an id is only stable while the list order stays the
        // same.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position has its own view type, so a holder is reused only for the same position;
        // onCreateViewHolder ignores the type.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // This parse runs outside the try, so a non-numeric entry throws NumberFormatException out
        // of the bind call.
        int color = Integer.parseInt(this.colors.get(i));
        colorViewHolder.colorImage.setBackgroundColor(color);
        try {
            colorViewHolder.checkImage.setOnClickListener(new ColorRowClearClickListener(this));
            colorViewHolder.colorImage.setOnClickListener(new RecentColorClickListener(this, i));
            // Only the selected swatch shows the selected frame and the check image that clears.
            if (this.selectedPosition == i) {
                colorViewHolder.colorContainer.setBackgroundResource(R.drawable.bg_selected);
                colorViewHolder.checkImage.setVisibility(View.VISIBLE);
            } else {
                colorViewHolder.colorContainer.setBackgroundResource(R.drawable.bg_deselected);
                colorViewHolder.checkImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflaterUtils.inflate2(viewGroup.getContext(), R.layout.row_color_adapter, viewGroup, false, null);
        return new ColorViewHolder(viewInflate);
    }
}
