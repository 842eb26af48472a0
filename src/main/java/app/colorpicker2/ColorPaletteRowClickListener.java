/*
 * Handles a tap on a palette row. It marks the row selected, updates the recent multi-color list
 * held on the handler's outer object, and saves that list as JSON in the "casecover" shared
 * preferences. It then reads the list back into storedRecentPalettes and applies the row's colors
 * to the current sticker. The adapter's listener must be a
 * ColorTabPagerAdapter.MultiColorPaletteListener and its outer context a RenlaNiaActivity, or the
 * casts throw ClassCastException.
 */
package app.colorpicker2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.dispatch.PreferenceWriter;

import com.myapplication.MyApplication;
import com.myapplication.module.renlania.RenlaNiaActivity;

import java.lang.reflect.Type;
import java.util.Objects;

public class ColorPaletteRowClickListener implements View.OnClickListener {

    public final ColorPaletteAdapter adapter;
    public final String[] colors;
    public final int position;

    public ColorPaletteRowClickListener(ColorPaletteAdapter colorPaletteAdapter, int i, String[] strArr) {
        adapter = colorPaletteAdapter;
        position = i;
        colors = strArr;
    }

    @Override
    public void onClick(View view) {
        // Setting the position and then rebinding every row makes the previous selection lose its
        // highlight.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        ColorPaletteAdapter.PaletteListener paletteListener = adapter.listener;
        String[] strArr = colors;
        // The raw stored string is the key in the recent list, so duplicates are found by exact
        // string match, spaces included.
        String str = adapter.colorRows.get(position);
        ColorTabPagerAdapter.MultiColorPaletteListener handler = (ColorTabPagerAdapter.MultiColorPaletteListener) paletteListener;
        handler.outer.llRecentMultiColor.setVisibility(View.VISIBLE);
        handler.outer.viewVerticlaMulti.setVisibility(View.VISIBLE);
        // The recent palettes row's selection is cleared to -1, so only this row shows as
        // selected.
        if (handler.outer.recentPaletteRecycler.getAdapter() != null) {
            ((PaletteAdapter) handler.outer.recentPaletteRecycler.getAdapter()).selectedPosition = -1;
            ((PaletteAdapter) handler.outer.recentPaletteRecycler.getAdapter()).notifyDataSetChanged();
        }
        // Keep at most three recent palettes, newest first
        if (handler.outer.recentMultiColors.size() < 3) {
            // A palette already in the list keeps its place instead of moving to the front.
            // Example: with [A,B,C], tapping D removes C and inserts D, giving [D,A,B]; tapping B
            // leaves the list unchanged.
            if (!handler.outer.recentMultiColors.contains(str)) {
                handler.outer.recentMultiColors.add(0, str);
            }
        } else if (!handler.outer.recentMultiColors.contains(str)) {
            handler.outer.recentMultiColors.remove(handler.outer.recentMultiColors.size() - 1);
            handler.outer.recentMultiColors.add(0, str);
        }
        // Gson serializes the whole recent list as a JSON array of strings.
        String json = handler.gson.toJson(handler.outer.recentMultiColors);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("RECENT_MULTI_COLOR", "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "value");
        // The JSON goes to PreferenceWriter.writeString with the "casecover" file name and the
        // RECENT_MULTI_COLOR key, the same name and key read just below.
        PreferenceWriter.writeString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()…ME, Context.MODE_PRIVATE)", "RECENT_MULTI_COLOR", json);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("RECENT_MULTI_COLOR", "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "defaultValue");
        SharedPreferences preferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferences, "MyApplication.instance()…ME, Context.MODE_PRIVATE)");
        // An empty string is the default when nothing is stored under the key.
        String string = preferences.getString("RECENT_MULTI_COLOR", "");
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);

        // StringListTypeToken supplies the generic Type that tells Gson which collection to build
        // from the JSON.
        Type type = new StringListTypeToken().getType();
        handler.outer.storedRecentPalettes = handler.gson.fromJson(string, type);
        // Called only after storedRecentPalettes has been replaced with the list just read back.
        handler.outer.refreshRecentMultiColors();
        if (strArr.length != 0) {
            Objects.requireNonNull((RenlaNiaActivity) handler.outer.context);
        }
        ((RenlaNiaActivity) handler.outer.context).refreshStickerText();
        ((RenlaNiaActivity) handler.outer.context).currentSticker.setShaderMultiColor(strArr);
    }
}
