/*
 * Shows the colours of the allcolors resource array as tappable swatches and tracks one selected
 * swatch. A tap on a swatch goes through ColorItemClickListener, which records the position,
 * reports the colour and rebinds. The selected row then shows an outline and a clear icon. A tap
 * on that icon goes through RemoveColorClickListener and calls onClear on the listener.
 */
package app.colorpicker2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;

    public class ColorAdapter extends RecyclerView.Adapter {
        /**
         * Colour ints loaded once from resources; their count sets the row count.
         */
        public int[] colors;

        /**
         * Position of the selected swatch; -1 means none is selected.
         */
        public int selectedPosition = -1;
        public ColorPickerListener listener;

        public static class ColorViewHolder extends RecyclerView.ViewHolder {
            public ImageView colorImage;
            public FrameLayout rowFrame;
            public ImageView customIcon;

            public ColorViewHolder(View view) {
                super(view);
                this.colorImage = (ImageView) view.findViewById(R.id.color_img_row);
                this.rowFrame = (FrameLayout) view.findViewById(R.id.row_bg);
                this.customIcon = (ImageView) view.findViewById(R.id.ivCustomeColors);
            }
        }

        public interface ColorPickerListener {
            void onClear();

            void onColorPicked(int i);

        }

        public ColorAdapter(Context context, ColorPickerListener colorPickerListener) {
            this.listener = colorPickerListener;
            this.colors = context.getResources().getIntArray(R.array.allcolors);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }


        @Override
        public int getItemCount() {
            return this.colors.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(LayoutInflaterUtils.inflate2(parent.getContext(), R.layout.row_color_adapter, parent, false, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            try {
                colorViewHolder.customIcon.setVisibility(View.GONE);
                // The swatch is drawn as the image's background colour, so any drawable is cleared
                // to keep it from covering the colour.
                colorViewHolder.colorImage.setImageDrawable(null);
                colorViewHolder.colorImage.setBackgroundColor(this.colors[position]);
                colorViewHolder.customIcon.setOnClickListener(new RemoveColorClickListener(this));
                colorViewHolder.colorImage.setOnClickListener(new ColorItemClickListener(this, position, colorViewHolder));
                // Only the selected row gets the outline and the clear icon; the early return
                // skips the deselected styling below.
                if (this.selectedPosition == position) {
                    colorViewHolder.rowFrame.setBackgroundResource(R.drawable.bg_selected);
                    colorViewHolder.customIcon.setVisibility(View.VISIBLE);
                    return;
                }
                colorViewHolder.rowFrame.setBackgroundResource(R.drawable.bg_deselected);
                colorViewHolder.customIcon.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
