/*
 * RecyclerView adapter that shows a fixed palette of colour swatches plus two special entries. One
 * entry stands for a custom colour, and an optional one stands for a blur background. The
 * constructor builds the list, appends the blur marker if requested, and then reverses it into
 * display order. onCreateViewHolder inflates each swatch view. onBindViewHolder draws either a
 * marker image or a plain colour fill, and attaches a click handler that carries the adapter and
 * the bound position.
 */
package app.renlaNia;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;

import kotlin.collections.CollectionsKt;
import app.colorpicker2.LayoutInflaterUtils;
import app.cover.ui.ActionClickListener;
import checks.ParamChecks;

import java.util.Collections;
import java.util.List;

public final class ColorSwatchAdapter extends RecyclerView.Adapter {
    /**
     * Used only to inflate the swatch layout.
     */
    public final Context context;
    /**
     * Display-order list mixing opaque ARGB colours with the marker values -11 and -22.
     */
    public final List<Integer> colors;
    /**
     * Selection callback, reachable by the click handler through the adapter it receives.
     */
    public final OnColorSelectedListener listener;

    /**
     * Adds no cached views; onBindViewHolder looks up ivColorPreview by id on every bind.
     */
    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Contract for reporting a chosen swatch as a single int.
     */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    @Override
    public int getItemCount() {
        // The count includes the marker entries: the custom entry always, and the blur entry only
        // when the adapter was built with showBlur.
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int p) {
        // The cast holds because onCreateViewHolder only ever returns ColorViewHolder instances.
        ColorViewHolder holder = (ColorViewHolder) h;
        ParamChecks.checkNotNullParameter(holder, "holder");
        List<Integer> list = this.colors;

        // -11 marks the blur entry, -22 the custom colour entry
        if (list.get(p).intValue() == -11) {
            ((ImageView) holder.itemView.findViewById(R.id.ivColorPreview)).setImageResource(R.drawable.blur_back);
        } else {
            // The marker values are also valid opaque ARGB ints, so a palette colour equal to -11
            // or -22 would be drawn as a marker image. Palette entries must therefore differ from
            // both.
            if (list.get(p).intValue() == -22) {
                ((ImageView) holder.itemView.findViewById(R.id.ivColorPreview)).setImageResource(R.drawable.custom_color);
            } else {
                ((ImageView) holder.itemView.findViewById(R.id.ivColorPreview)).setImageDrawable(null);
                ((ImageView) holder.itemView.findViewById(R.id.ivColorPreview)).setBackgroundColor(this.colors.get(p).intValue());
            }
        }
        // Each bind installs a new listener holding this adapter and the bound position p. It
        // replaces whatever listener an earlier binding of the recycled view left behind.
        holder.itemView.setOnClickListener(new ActionClickListener(this, p));
    }

    /**
     * showBlur decides whether the blur marker is added; the palette itself does not change.
     */
    public ColorSwatchAdapter(Context context, OnColorSelectedListener listener, boolean showBlur) {
        this.context = context;
        this.listener = listener;

        // Hues come in groups of three shades, from lighter to darker. The list starts with the
        // -22 custom marker and ends with black, grey and white. Entries written as
        // parseColor("#rrggbb") and as 0xff literals both yield opaque ARGB ints.
        List<Integer> colors = CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(-22), Integer.valueOf(Color.parseColor("#9a0303")), Integer.valueOf((Color.parseColor("#730e0e"))), Integer.valueOf((Color.parseColor("#530101"))),
                Integer.valueOf((Color.parseColor("#eb4747"))), Integer.valueOf((Color.parseColor("#c63131"))), Integer.valueOf((Color.parseColor("#aa2e2e"))),
                Integer.valueOf((Color.parseColor("#f10b0b"))), Integer.valueOf((Color.parseColor("#d10c0c"))), Integer.valueOf((Color.parseColor("#aa1313"))),
                Integer.valueOf(Color.parseColor("#ff6d1e")), Integer.valueOf(Color.parseColor("#e0550a")), Integer.valueOf((Color.parseColor("#b94202"))),
                Integer.valueOf((Color.parseColor("#ff4500"))), Integer.valueOf((Color.parseColor("#da3b00"))), Integer.valueOf((Color.parseColor("#bf3401"))),
                Integer.valueOf((Color.parseColor("#f4a460"))), Integer.valueOf((Color.parseColor("#c4844e"))), Integer.valueOf((Color.parseColor("#9b6a40"))),
                Integer.valueOf((Color.parseColor("#d6c98e"))), Integer.valueOf((Color.parseColor("#b4a560"))), Integer.valueOf((Color.parseColor("#8c814c"))),
                Integer.valueOf((Color.parseColor("#ffbf26"))), Integer.valueOf((Color.parseColor("#dda600"))), Integer.valueOf((Color.parseColor("#b17901"))),
                Integer.valueOf((Color.parseColor("#e1e814"))), Integer.valueOf((Color.parseColor("#cad100"))), Integer.valueOf((Color.parseColor("#9a9f11"))),
                Integer.valueOf((Color.parseColor("#c3c301"))), Integer.valueOf((Color.parseColor("#8a8a04"))), Integer.valueOf((Color.parseColor("#707113"))),
                Integer.valueOf((Color.parseColor("#57b71d"))), Integer.valueOf((Color.parseColor("#3b9902"))), Integer.valueOf((Color.parseColor("#2c600c"))),
                Integer.valueOf((Color.parseColor("#7ded11"))), Integer.valueOf((Color.parseColor("#72c902"))), Integer.valueOf((Color.parseColor("#60a00d"))),
                Integer.valueOf((Color.parseColor("#12df94"))), Integer.valueOf((Color.parseColor("#04b776"))), Integer.valueOf((Color.parseColor("#049963"))),
                Integer.valueOf(0xff04e0dd), Integer.valueOf(0xff0fc3c1), Integer.valueOf(0xff03a3a1),
                Integer.valueOf(0xff24cbe4), Integer.valueOf(0xff00aec8), Integer.valueOf(0xff0a879a),
                Integer.valueOf((Color.parseColor("#3895f5"))), Integer.valueOf((Color.parseColor("#1083d3"))), Integer.valueOf((Color.parseColor("#0165ab"))),
                Integer.valueOf(0xff0000D7), Integer.valueOf(0xff1111b0), Integer.valueOf(0xff000083),
                Integer.valueOf((Color.parseColor("#385f5f"))), Integer.valueOf((Color.parseColor("#244a4a"))), Integer.valueOf((Color.parseColor("#162f2f"))),
                Integer.valueOf((Color.parseColor("#7c9dc4"))), Integer.valueOf((Color.parseColor("#527195"))), Integer.valueOf((Color.parseColor("#415a79"))),
                Integer.valueOf((Color.parseColor("#7b68ee"))), Integer.valueOf((Color.parseColor("#6656c3"))), Integer.valueOf((Color.parseColor("#4f4398"))),
                Integer.valueOf((Color.parseColor("#8129f9"))), Integer.valueOf((Color.parseColor("#630fd6"))), Integer.valueOf((Color.parseColor("#3c028c"))),
                Integer.valueOf((Color.parseColor("#b959f6"))), Integer.valueOf((Color.parseColor("#903dc5"))), Integer.valueOf((Color.parseColor("#6c3292"))),
                Integer.valueOf((Color.parseColor("#d833f1"))), Integer.valueOf((Color.parseColor("#ae06c7"))), Integer.valueOf((Color.parseColor("#9002a5"))),
                Integer.valueOf((Color.parseColor("#f135be"))), Integer.valueOf((Color.parseColor("#d2049a"))), Integer.valueOf((Color.parseColor("#9f0274"))),
                Integer.valueOf((Color.parseColor("#ec62a7"))), Integer.valueOf((Color.parseColor("#c6558e"))), Integer.valueOf((Color.parseColor("#97426d"))),
                Integer.valueOf((Color.parseColor("#e53768"))), Integer.valueOf((Color.parseColor("#b82f56"))), Integer.valueOf((Color.parseColor("#a51b42"))),
                Integer.valueOf((Color.parseColor("#ef7c7c"))), Integer.valueOf((Color.parseColor("#bd6363"))), Integer.valueOf((Color.parseColor("#924d4d"))),
                Integer.valueOf(Color.parseColor("#000000")), Integer.valueOf(Color.parseColor("#606060")), Integer.valueOf(Color.parseColor("#ffffff"))
        });
        // The blur marker is appended at the end before the reversal, so it ends up at position 0.
        if (showBlur) {
            colors.add(Integer.valueOf(-11));
        }
        // The field points at the same list that is reversed next, so the reversal is what colors
        // exposes.
        this.colors = colors;
        // After reversal, display order is: the blur entry (if present), white, grey, black, then
        // the hues in reverse, with the custom entry -22 always last.
        Collections.reverse(colors);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ParamChecks.checkNotNullParameter(parent, "parent");
        // Every swatch comes from child_color_chooser, whose ivColorPreview is the only view
        // onBindViewHolder touches.
        View view = LayoutInflaterUtils.inflate2(this.context, R.layout.child_color_chooser, parent, false, "from(context).inflate(\n \u2026      false\n            )");
        return new ColorViewHolder(view);
    }
}
