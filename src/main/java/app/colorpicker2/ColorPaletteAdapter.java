/*
 * Shows multi-color palettes as rows of equal-width color stripes in a RecyclerView. The
 * constructor reads the editor.json asset with Okio and parses it with Gson into ConfigRes. It
 * stores that object's multi-color strings in colorRows, in reverse order. Binding splits each row
 * string into colors, rebuilds one plain View per color, and wires two listeners:
 * ColorPaletteRowClickListener, which sets selectedPosition, and PaletteAddClickListener on the
 * add button, which is visible only on the selected row. Both click listeners cast the listener
 * field to ColorTabPagerAdapter.MultiColorPaletteListener, so the caller must pass that type.
 */
package app.colorpicker2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.pojos.ConfigRes;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColorPaletteAdapter extends RecyclerView.Adapter {
    public Context context;
    public LinearLayout.LayoutParams layoutParams;
    public PaletteListener listener;
    /**
     * One entry per row, each a comma-separated color string such as "#FF0000, #00FF00". It stays
     * empty if reading the asset throws IOException.
     */
    public List<String> colorRows = new ArrayList();
    /**
     * -1 means no row is selected; ColorPaletteRowClickListener writes the tapped position here.
     */
    public int selectedPosition = -1;

    public interface PaletteListener {
    }

    public static class PaletteViewHolder extends RecyclerView.ViewHolder {
        public ImageView addButton;
        public LinearLayout colorContainer;
        public LinearLayout selectionFrame;

        public PaletteViewHolder(View view) {
            super(view);
            this.colorContainer = (LinearLayout) view.findViewById(R.id.llContainerView);
            this.selectionFrame = (LinearLayout) view.findViewById(R.id.llRowpletter);
            this.addButton = (ImageView) view.findViewById(R.id.ivCustomeColorsPalete);
        }
    }

    public ColorPaletteAdapter(Context context, PaletteListener paletteListener) {
        this.context = context;
        this.listener = paletteListener;
        // Try-with-resources closes the asset source even when reading fails. On IOException the
        // stack trace is printed and getItemCount returns 0.
        try (okio.Source source = okio.Okio.source(context.getAssets().open("editor.json"))) {
            okio.Buffer buffer = new okio.Buffer();
            buffer.writeAll(source);
            String strM = buffer.readByteString().string(Charset.forName("utf-8"));
            ConfigRes configRes = (ConfigRes) new Gson().fromJson(strM, ConfigRes.class);
            this.colorRows.addAll(configRes.getFontmulticolor());
            // Reversing puts the last palette in the JSON at the top of the list.
            Collections.reverse(this.colorRows);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Width 0 with weight 1 splits the row evenly between stripes, and -1 is MATCH_PARENT
        // height; with three colors each stripe gets a third of the width. One params object is
        // shared by every stripe view.
        this.layoutParams = new LinearLayout.LayoutParams(0, -1);
        this.layoutParams.weight = 1.0f;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        PaletteViewHolder paletteViewHolder = (PaletteViewHolder) holder;
        try {
            String[] strArrSplit = this.colorRows.get(i).split(",");
            try {
                // Holders are recycled, so the stripes left by an earlier binding must be removed
                // before new ones are added, or they would pile up.
                paletteViewHolder.colorContainer.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i2 = 0; i2 < strArrSplit.length; i2++) {
                View view = new View(this.context);
                view.setLayoutParams(this.layoutParams);
                // The trim allows spaces after commas. Color.parseColor throws on an unknown
                // value; the outer catch then leaves the row partly built and without fresh click
                // listeners.
                view.setBackgroundColor(Color.parseColor(strArrSplit[i2].trim()));
                paletteViewHolder.colorContainer.addView(view);
            }
            // The listener captures this position and the split colors at bind time;
            // notifyDataSetChanged rebinds rows, so the captured values are refreshed.
            paletteViewHolder.itemView.setOnClickListener(new ColorPaletteRowClickListener(this, i, strArrSplit));
            paletteViewHolder.addButton.setOnClickListener(new PaletteAddClickListener(this));
            // Only the row matching selectedPosition gets the selected frame and the add button.
            if (this.selectedPosition == i) {
                paletteViewHolder.selectionFrame.setBackgroundResource(R.drawable.bg_selected);
                paletteViewHolder.addButton.setVisibility(View.VISIBLE);
            } else {
                paletteViewHolder.selectionFrame.setBackgroundResource(R.drawable.bg_deselected);
                paletteViewHolder.addButton.setVisibility(View.GONE);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.colorRows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflaterUtils.inflate2(viewGroup.getContext(), R.layout.row_colorpalete_adapter, viewGroup, false, null);
        return new PaletteViewHolder(viewInflate);
    }
}
