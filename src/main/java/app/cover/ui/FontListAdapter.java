/*
 * Shows a list of font file names, each row drawn in its own typeface, and tracks which row is
 * selected. Taps are handled by ActionClickListener kind 0, which sets selectedPosition, tells the
 * listener and redraws all rows. onBindViewHolder then colors the selected row black and the
 * others light gray.
 */
package app.cover.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;

import java.util.ArrayList;

public final class FontListAdapter extends RecyclerView.Adapter {

    public final ArrayList<String> fonts;
    public int selectedPosition;
    public OnFontSelectedListener listener;

    public FontListAdapter(Context context, ArrayList<String> fonts) {
        this.fonts = fonts;
        // -1 matches no row, so nothing is highlighted until the first tap.
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder h = (FontViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(h, "holder");
        TextView label = h.itemView.findViewById(R.id.tv);
        // The typeface file is the fonts directory, a slash, then the name stored at this row.
        label.setTypeface(Typeface.createFromFile(MyApplication.getFontsPath() + "/" + fonts.get(position)));
        // A new listener is made on each bind so that it captures this row's current position.
        h.itemView.setOnClickListener(new ActionClickListener(this, position));
        if (selectedPosition == position) {
            ((TextView) h.itemView.findViewById(R.id.tv)).setTextColor(Color.BLACK);
        } else {
            ((TextView) h.itemView.findViewById(R.id.tv)).setTextColor(Color.LTGRAY);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "viewGroup");
        // The row is inflated without a parent, so the layout's root layout parameters are not
        // applied to it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_list_view_row_items, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "v");
        return new FontViewHolder(v);
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public FontViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the index of the tapped font.
     */
    public interface OnFontSelectedListener {
        void onSelected(int position);
    }
}
