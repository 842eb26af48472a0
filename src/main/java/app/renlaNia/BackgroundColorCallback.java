/*
 * Handles the two actions of the background colour chooser. Clearing opens the custom font-colour
 * panel, then wires its colour picker, brightness slider and back, cancel and done controls.
 * Picking a colour records it in the activity's short list of recent colours and stores that list
 * as JSON in the "casecover" preferences. It then reads the stored list back into the activity's
 * recent background colours, redraws them, and paints the main background image view with the
 * picked colour.
 */
package app.renlaNia;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.RenlaNiaActivity;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import app.colorpicker2.ColorAdapter;
import app.dispatch.PreferenceWriter;
import checks.ParamChecks;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class BackgroundColorCallback implements ColorAdapter.ColorPickerListener {
    
    /**
     * Activity whose views, favoriteColors list and recent-colour setters both callbacks drive.
     */
    public final RenlaNiaActivity activity;
    /**
     * Serializes favoriteColors for storage and parses the stored JSON back into a list.
     */
    public final Gson gson;

    public BackgroundColorCallback(RenlaNiaActivity renlaNiaActivity, Gson gson) {
        this.activity = renlaNiaActivity;
        this.gson = gson;
    }

    @Override
    public void onClear() {
        ((LinearLayout) this.activity.findViewById(R.id.llCustomeFontColor)).setVisibility(View.VISIBLE);
        ColorPickerView colorPickerViewFontColor = (ColorPickerView) this.activity.findViewById(R.id.colorPickerViewFontColor);
        RenlaNiaActivity renlaNiaActivity = activity;
        // Colour changes in the font-colour picker are reported to the activity through
        // ColorChangeCallback with code 2.
        colorPickerViewFontColor.setColorListener(new ColorChangeCallback(renlaNiaActivity, 2));
        ((BrightnessSlideBar) this.activity.findViewById(R.id.brightnessSlideCustomeFontColor)).setSelectorPosition(1.0f);
        ((ColorPickerView) this.activity.findViewById(R.id.colorPickerViewFontColor)).attachBrightnessSlider((BrightnessSlideBar) this.activity.findViewById(R.id.brightnessSlideCustomeFontColor));
        ((ColorPickerView) this.activity.findViewById(R.id.colorPickerViewFontColor)).setLifecycleOwner(this.activity);
        // The back, cancel and done controls each get a RenlaNiaClickListener2 on the same
        // activity, told apart only by the codes 19, 20 and 21.
        ImageView ivBackCloseCustomeFontColor = (ImageView) this.activity.findViewById(R.id.ivBackCloseCustomeFontColor);
        RenlaNiaActivity backActivity = activity;
        ivBackCloseCustomeFontColor.setOnClickListener(new RenlaNiaClickListener2(backActivity, 19));
        TextView tvCancelCustomeFontColor = (TextView) this.activity.findViewById(R.id.tvCancelCustomeFontColor);
        RenlaNiaActivity cancelActivity = activity;
        tvCancelCustomeFontColor.setOnClickListener(new RenlaNiaClickListener2(cancelActivity, 20));
        TextView tvDoneCustomeFontColor = (TextView) this.activity.findViewById(R.id.tvDoneCustomeFontColor);
        RenlaNiaActivity doneActivity = activity;
        tvDoneCustomeFontColor.setOnClickListener(new RenlaNiaClickListener2(doneActivity, 21));
    }

    @Override
    public void onColorPicked(int i) {
        ((LinearLayout) this.activity.findViewById(R.id.llRecentBgColor)).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.viewVerticlaBgColor).setVisibility(View.VISIBLE);

        // keep at most three recent colours, newest first
        if (this.activity.favoriteColors.size() < 3) {
            // While the list holds fewer than three entries, a new colour is prepended. A colour
            // already present is left where it is and not moved to the front.
            if (!this.activity.favoriteColors.contains(i)) {
                this.activity.favoriteColors.add(0, i);
            }
        } else if (!this.activity.favoriteColors.contains(i)) {
            // When the list is full, the last (oldest) entry is dropped before prepending, so at
            // most three remain: [A, B, C] plus D gives [D, A, B], while picking B again leaves
            // [A, B, C].
            this.activity.favoriteColors.remove(this.activity.favoriteColors.size() - 1);
            this.activity.favoriteColors.add(0, i);
        }

        // favoriteColors holds ints, so the JSON is an array of numbers.
        String json = this.gson.toJson(this.activity.favoriteColors);
        ParamChecks.checkNotNullExpressionValue(json, "json");
        ParamChecks.checkNotNullParameter("RECENT_BG_COLOR", "key");
        ParamChecks.checkNotNullParameter(json, "value");
        // Stores the JSON under RECENT_BG_COLOR in the private "casecover" preferences, the same
        // file and key read back below.
        PreferenceWriter.writeString("casecover", Context.MODE_PRIVATE, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)", "RECENT_BG_COLOR", json);

        ParamChecks.checkNotNullParameter("RECENT_BG_COLOR", "key");
        ParamChecks.checkNotNullParameter("", "defaultValue");
        // The recent list is read back from preferences instead of being taken from favoriteColors
        // in memory, so the activity gets the persisted form.
        SharedPreferences globalSharePref = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        ParamChecks.checkNotNullExpressionValue(globalSharePref, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
        String getjson = globalSharePref.getString("RECENT_BG_COLOR", "");
        ParamChecks.checkNotNull(getjson);
        // The token asks Gson for a list of strings, and Gson's string adapter reads each JSON
        // number as its decimal text: a stored -5 comes back as "-5".
        Type type = new RecentColorsTypeToken().getType();
        Gson gson = this.gson;
        RenlaNiaActivity renlaNiaActivity = this.activity;
        Object fromJson = gson.fromJson(getjson, type);
        ParamChecks.checkNotNullExpressionValue(fromJson, "gson.fromJson(getjson, type)");
        // Gson creates an ArrayList for a List target type, which is what lets this cast hold.
        renlaNiaActivity.setRecentBgColors((ArrayList<String>) fromJson);
        this.activity.setupRecentBgColors();
        ((ImageView) this.activity.findViewById(R.id.ivBackgroundColorMain)).setImageBitmap(null);
        ((ImageView) this.activity.findViewById(R.id.ivBackgroundColorMain)).setBackgroundColor(i);
    }
}
