/*
 * Shows colour palettes, each drawn as a row of equal-width stripes, and tracks one selected
 * palette. Each entry is a comma-separated colour list, and bind rebuilds the stripes from it. A
 * click on the row goes to PaletteSelectListener with the split colours. The icon on the selected
 * row goes to PaletteEditListener.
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

import java.util.ArrayList;
import java.util.List;

public class PaletteAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor's list, which is kept as given, not copied.
     */
    public List<String> colors = new ArrayList<>();
    public int selectedPosition = -1;
    public PaletteListener listener;
    public Context context;
    public LinearLayout.LayoutParams layoutParams;

    public interface PaletteListener {
    }

    public static class PaletteViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout row;
        public LinearLayout container;
        public ImageView customIcon;

        public PaletteViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.llContainerView);
            this.row = (LinearLayout) view.findViewById(R.id.llRowpletter);
            this.customIcon = (ImageView) view.findViewById(R.id.ivCustomeColorsPalete);
        }
    }

    public PaletteAdapter(Context context2, List<String> colorAllList, PaletteListener paletteListener) {
        this.context = context2;
        this.listener = paletteListener;
        this.colors = colorAllList;
        // Width 0 with weight 1 and height -1 (match parent) gives each stripe an equal share of
        // the row; one params object is shared by all stripes.
        this.layoutParams = new LinearLayout.LayoutParams(0, -1);
        this.layoutParams.weight = 1.0f;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id.
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so holders are reused across positions.
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaletteViewHolder(LayoutInflaterUtils.inflate2(parent.getContext(), R.layout.row_colorpalete_adapter, parent, false, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        final PaletteViewHolder paletteViewHolder = (PaletteViewHolder) holder;
        try {
            final String[] str = colors.get(position).split(",");

            try {
                // Without this, a reused holder would keep the previous palette's stripes and add
                // the new ones after them.
                paletteViewHolder.container.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // One view is added per colour, trimmed first, so "#FF0000, #00FF00" gives a red
            // stripe and a green stripe, each half the row's width.
            for (int i = 0; i < str.length; i++) {
                View view2 = new View(this.context);
                view2.setLayoutParams(this.layoutParams);
                view2.setBackgroundColor(Color.parseColor(str[i].trim()));
                paletteViewHolder.container.addView(view2);
            }
            paletteViewHolder.itemView.setOnClickListener(new PaletteSelectListener(this, position, str));
            paletteViewHolder.customIcon.setOnClickListener(new PaletteEditListener(this));
            if (this.selectedPosition == position) {
                paletteViewHolder.row.setBackgroundResource(R.drawable.bg_selected);
                paletteViewHolder.customIcon.setVisibility(View.VISIBLE);
            } else {
                paletteViewHolder.row.setBackgroundResource(R.drawable.bg_deselected);
                paletteViewHolder.customIcon.setVisibility(View.GONE);
            }
        } catch (Exception e2) {
            // A bad colour stops the loop; stripes already added stay, and the click handlers and
            // outline are not set on that bind.
            e2.printStackTrace();
        }
    }
}
