/*
 * Shows colour gradients as swatches and tracks one selected swatch. The gradient strings come
 * from the gradients array in the editor.json asset, reversed so that the last entry comes first.
 * Each string holds two or three comma-separated colours. A tap on a swatch goes through
 * GradientSelectListener, which records the selection and reports the colours. The selected row
 * shows an outline and an icon; a tap on the icon goes through GradientRemoveClickListener and
 * calls onClear.
 */
package app.colorpicker2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.pojos.ConfigRes;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cover2.CoverPrefs;
import okio.Buffer;
import okio.Okio;
import okio.Source;

public class GradientAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Each entry is a comma-separated colour string such as "#FF0000,#0000FF"; the list stays
     * empty if the asset can't be read.
     */
    public List<String> gradients = new ArrayList();
    /**
     * Position of the selected swatch; -1 means none is selected.
     */
    public int selectedPosition = -1;
    public GradientPickerListener listener;

    public interface GradientPickerListener {
        void onClear();

        void onGradientPicked(String str, String str2, String str3, String str4);
    }

    public static class GradientViewHolder extends RecyclerView.ViewHolder {
        public View gradientView;
        public FrameLayout rowFrame;
        public ImageView customIcon;

        public GradientViewHolder(View view) {
            super(view);
            this.gradientView = view.findViewById(R.id.gradient_row_txt);
            this.rowFrame = (FrameLayout) view.findViewById(R.id.flrowgradient);
            this.customIcon = (ImageView) view.findViewById(R.id.ivCustomeColors);
        }
    }

    public GradientAdapter(Context context2, GradientPickerListener gradientPickerListener) {

        // Loads the font named by the FONT_STYLE preference: from assets for the default f14.otf,
        // and from the fonts folder otherwise. If that throws, a toast is shown and construction
        // goes on.
        try {
            CoverPrefs.Companion prefs = CoverPrefs.Companion;
            if (prefs.getString("FONT_STYLE", "f14.otf").equalsIgnoreCase("f14.otf")) {
                Typeface createFromAsset = Typeface.createFromAsset(context2.getAssets(), "fonts/" + prefs.getString("FONT_STYLE", "f14.otf"));

            } else {
                Typeface createFromFile = Typeface.createFromFile(MyApplication.getFontsPath() + "/" + prefs.getString("FONT_STYLE", ""));

            }

        } catch (Exception e) {
            Toast.makeText(context2, "Font Not Found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        this.listener = gradientPickerListener;
        this.context = context2;

        List<String> list = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        List<String> list3 = new ArrayList<>();
        // Try-with-resources closes the asset stream even when reading fails; an IOException is
        // printed and leaves the list empty.
        try (Source bufferedSource = Okio.source(this.context.getAssets().open("editor.json"))) {
            Buffer buffer = new Buffer();
            buffer.writeAll(bufferedSource);
            String buffer2 = buffer.readByteString().string(Charset.forName("utf-8"));
            ConfigRes convertValue = (ConfigRes) new Gson().fromJson(buffer2, ConfigRes.class);
            this.gradients.addAll(convertValue.getGradients());

        } catch (IOException e) {
            e.printStackTrace();
        }


        Collections.reverse(this.gradients);
    }

    @Override
    public int getItemCount() {
        return this.gradients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GradientViewHolder(LayoutInflaterUtils.inflate2(parent.getContext(), R.layout.row_gradient_adapter, parent, false, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GradientViewHolder gradientViewHolder = (GradientViewHolder) holder;
        try {
            // Color.parseColor gets each part untrimmed, so parts must have no spaces around the
            // commas. A bad part throws into the catch, and the row is left without its gradient.
            String str[] = this.gradients.get(position).split(",");

            // Two parts are drawn top to bottom in the order given.
            if (str.length == 2) {
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(str[0]),Color.parseColor(str[1])});
                gradientDrawable.setCornerRadius(0.0f);
                gradientViewHolder.gradientView.setBackgroundDrawable(gradientDrawable);

            } else {
                // With three parts the third is the middle colour: "#FF0000,#0000FF,#00FF00" draws
                // red at the top, green in the middle and blue at the bottom. Parts past the third
                // are ignored, and a single part throws.
                GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(str[0]),Color.parseColor(str[2]), Color.parseColor(str[1])});
                gradientDrawable2.setCornerRadius(0.0f);
                gradientViewHolder.gradientView.setBackgroundDrawable(gradientDrawable2);
            }
            gradientViewHolder.customIcon.setOnClickListener(new GradientRemoveClickListener(this));
            gradientViewHolder.gradientView.setOnClickListener(new GradientSelectListener(this, position));
            // Only the selected row shows the outline and the clear icon. Each bind sets both
            // states, so a reused holder stays correct.
            if (this.selectedPosition == position) {
                gradientViewHolder.rowFrame.setBackgroundResource(R.drawable.bg_selected);
                gradientViewHolder.customIcon.setVisibility(View.VISIBLE);
            } else {
                gradientViewHolder.rowFrame.setBackgroundResource(R.drawable.bg_deselected);
                gradientViewHolder.customIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
