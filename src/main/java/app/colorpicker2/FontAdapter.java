/*
 * Lists fonts as "Aa" samples, each drawn in its own typeface, so the user can pick or download
 * them. The names come from the fonts array in the editor.json asset, reversed, with a built-in
 * entry put in front. Row 0 uses a bundled asset font. Other rows use the file under
 * MyApplication.getFontsPath() when it exists, and otherwise show a download icon. Clicks go to
 * DefaultFontClickListener, FontClickListener or DownloadFontClickListener. selectedPosition and
 * pendingPosition hold the state those listeners share with the bind step.
 */
package app.colorpicker2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.myapplication.pojos.ConfigRes;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okio.Buffer;
import okio.Okio;
import okio.Source;

public class FontAdapter extends RecyclerView.Adapter {
    public FontSelectListener listener;
    public Context context;
    /**
     * Row that gets the selected outline; -1 means none.
     */
    public int selectedPosition = -1;
    /**
     * Row whose font is to be selected once its file exists. A bind of that row consumes it and
     * resets it to -1.
     */
    public int pendingPosition = -1;
    public List<String> fonts;

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontLabel;
        public ImageView downloadIcon;
        public FrameLayout rowFrame;

        public FontViewHolder(View view) {
            super(view);
            this.fontLabel = (TextView) view.findViewById(R.id.font_row_txt);
            this.downloadIcon = (ImageView) view.findViewById(R.id.ivDownloadImg);
            this.rowFrame = (FrameLayout) view.findViewById(R.id.flFontRow);
        }
    }

    public interface FontSelectListener {
        void onFontSelected(String str, int i);
    }

    public FontAdapter(Context context2, FontSelectListener fontSelectListener) {
        this.context = context2;
        this.listener = fontSelectListener;
        this.fonts = new ArrayList();
        try {
            Source bufferedSource = Okio.source(this.context.getAssets().open("editor.json"));
            Buffer buffer = new Buffer();
            try {
                buffer.writeAll(bufferedSource);
            } finally {
                bufferedSource.close();
            }
            // The whole asset is read into memory and decoded as UTF-8 before Gson maps it onto
            // ConfigRes.
            String buffer2 = buffer.readByteString().string(Charset.forName("utf-8"));
            ConfigRes convertValue = (ConfigRes) new Gson().fromJson(buffer2, ConfigRes.class);
            Log.e("jsmith", "fonts      " + convertValue.getFonts().size() + "size");
            this.fonts.addAll((List) Objects.requireNonNull(convertValue.getFonts()));
            // Reversed so the last font in the file comes first: fonts [a, b, c] become [c, b, a],
            // and with the entry added below, [nameart.otf, c, b, a].
            Collections.reverse(this.fonts);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Added after the try, so if the asset can't be read the list still holds this one entry.
        this.fonts.add(0, "nameart.otf");
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflaterUtils.inflate2(parent.getContext(), R.layout.row_font_adapter, parent, false, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String label;
        Typeface face;
        FontViewHolder fontHolder = (FontViewHolder) holder;
        try {
            fontHolder.fontLabel.setText("Aa");
            // Row 0 ignores its stored name and always shows the bundled f14.otf asset.
            if (position == 0) {
                fontHolder.downloadIcon.setVisibility(View.GONE);

                Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/f14.otf");
                fontHolder.fontLabel.setTypeface(custom_font);

                fontHolder.fontLabel.setOnClickListener(new DefaultFontClickListener(this, position));
            } else {
                label = (String) this.fonts.get(position);
                // The context must be a RenlaNiaActivity. Any other context throws, and the
                // catch below leaves the row partly bound.
                if (((RenlaNiaActivity) this.context).fontExists(label)) {
                    fontHolder.fontLabel.setTextColor(Color.parseColor("#202020"));
                    fontHolder.downloadIcon.setVisibility(View.GONE);
                    try {
                        // The downloaded file is looked up by its plain name inside the fonts
                        // folder. If it can't be loaded, a toast is shown, but the row stays
                        // clickable.
                        face = Typeface.createFromFile(MyApplication.getFontsPath() + "/" + label);
                        fontHolder.fontLabel.setTypeface(face);
                    } catch (Exception e) {
                        Toast.makeText(context, "Font Not Found", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    fontHolder.fontLabel.setOnClickListener(new FontClickListener(this, position, label));
                    // a font that was waiting to be applied is selected and stored once it is available
                    if (pendingPosition == position) {
                        // This runs only while this row is being bound. The saved name is the same
                        // label the FontClickListener gets, and the reset to -1 keeps a later
                        // rebind from applying it again.
                        selectedPosition = position;
                        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("FONT_STYLE", label);
                        editor.apply();
                        listener.onFontSelected(label, position);
                        pendingPosition = -1;
                    }
                } else {
                    // A font that is not on disk is previewed in the bundled font.ttf with a
                    // download icon. Its click goes to DownloadFontClickListener with this row's
                    // name.
                    Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
                    fontHolder.fontLabel.setTypeface(custom_font);
                    fontHolder.fontLabel.setTextColor(Color.parseColor("#202020"));
                    fontHolder.downloadIcon.setVisibility(View.VISIBLE);
                    label.replace(".ttf", "").replace(".otf", "").replace(".OTF", "").replace(".TTF", "");

                    fontHolder.fontLabel.setOnClickListener(new DownloadFontClickListener(this, position, label));
                }
            }
            // The outline is set for every row, row 0 included, so a reused holder drops a stale
            // one; it is skipped only when an earlier step threw.
            if (this.selectedPosition == position) {
                fontHolder.rowFrame.setBackgroundResource(R.drawable.bg_selected);
            } else {
                fontHolder.rowFrame.setBackgroundColor(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
