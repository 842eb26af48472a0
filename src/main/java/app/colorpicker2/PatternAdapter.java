/*
 * Lists pattern images for selection. The constructor reads the pattern file names from the
 * bundled editor.json, reverses their order, and each row loads its remote thumbnail with Glide
 * and highlights itself when it matches selectedPosition. A tap goes to PatternClickListener,
 * which updates selectedPosition and hands the full bitmap to loadListener.
 */
package app.colorpicker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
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

public class PatternAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * File names, each appended to a fixed remote pattern path to form the image address.
     */
    public List<String> items = new ArrayList<>();
    /**
     * -1 means no pattern is selected, so no row is highlighted.
     */
    public int selectedPosition = -1;
    public PatternLoadListener loadListener;

    public PatternAdapter(Context context, PatternLoadListener listener) {
        this.context = context;
        this.loadListener = listener;
        try {
            // pattern names come from the bundled editor config
            okio.Source source = okio.Okio.source(context.getAssets().open("editor.json"));
            // The asset stream is copied fully into a buffer and closed in finally, even if the
            // copy fails, before being decoded as UTF-8 JSON.
            okio.Buffer buffer = new okio.Buffer();
            try {
                buffer.writeAll(source);
            } finally {
                source.close();
            }
            String json = buffer.readByteString().string(Charset.forName("utf-8"));
            ConfigRes res = new Gson().fromJson(json, ConfigRes.class);
            items.addAll(res.getPattern());
            // Reversed, so the last pattern listed in editor.json appears first.
            Collections.reverse(items);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, -1.
        return -1L;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatternViewHolder holder1 = (PatternViewHolder) holder;
        try {
            // Clearing the padding and the old image first keeps a recycled row from showing the
            // previous pattern while Glide loads the new one.
            holder1.colorImage.setPadding(0, 0, 0, 0);
            holder1.colorImage.setImageDrawable(null);
            com.bumptech.glide.Glide.with(context)
                    .load("https://assets.example/static/img/nameart/AllAsset2021/pattern/" + items.get(position)).into(holder1.colorImage);

            // A fresh listener is bound each time so the position it captures matches this row's
            // current data.
            holder1.itemView.setOnClickListener(new PatternClickListener(this, position));
            if (this.selectedPosition == position) {
                holder1.rowBackground.setBackgroundResource(com.dprint.customize.mobile.cover.photo.R.drawable.bg_selected);
            } else {
                holder1.rowBackground.setBackgroundColor(0);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pattern_adapter, parent, false);
        return new PatternViewHolder(itemView);
    }

    public static class PatternViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorImage;
        public LinearLayout rowBackground;

        public PatternViewHolder(View itemView) {
            super(itemView);
            colorImage = itemView.findViewById(R.id.color_img_row);
            rowBackground = itemView.findViewById(R.id.row_bg);
        }
    }

    public interface PatternLoadListener {
        void onPatternLoaded(Bitmap bitmap, String id);
    }

}
