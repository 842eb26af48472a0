/*
 * Handles a tap on an available font row. It marks the row selected and rebinds the list, stores
 * the font name under FONT_STYLE in the "casecover" preferences, then reports the name and
 * position to the adapter's listener.
 */
package app.colorpicker2;

import android.content.Context;
import android.view.View;

import com.myapplication.MyApplication;

public class FontClickListener implements View.OnClickListener {
    public final int position;
    public final FontAdapter adapter;
    public final String fontName;

    public FontClickListener(FontAdapter fontAdapter, int i, String str) {
        this.adapter = fontAdapter;
        this.position = i;
        this.fontName = str;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
        String str = this.fontName;
        // remember the chosen font style
        MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                .edit().putString("FONT_STYLE", str).apply();
        // apply() updates the in-memory preferences at once, so the listener can already read the
        // new FONT_STYLE.
        this.adapter.listener.onFontSelected(this.fontName, this.position);
    }
}
