/*
 * Applies a gradient chosen in the gradient picker to the current text sticker and keeps a short
 * list of recent picks. onClear reopens the custom gradient panel and rebuilds the picker.
 * onGradientPicked updates the activity's gradientHistory, stores it as JSON in the casecover
 * preferences, reads it back into recentGradients and refreshes that row. It then sets the
 * sticker's gradient and shadow, and switches the shadow panels by the state of the shadow switch.
 */
package app.renlaNia;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.colorpicker2.GradientAdapter;
import checks.ParamChecks;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.krupali.CustomSeekBar;
import com.myapplication.module.renlania.RenlaNiaActivity;

import java.util.ArrayList;

public final class GradientSelectionListener implements GradientAdapter.GradientPickerListener {
    public final RenlaNiaActivity activity;
    /**
     * The same Gson instance writes the history as JSON and parses it back, so both sides use one
     * format.
     */
    public final Gson gson;

    public GradientSelectionListener(RenlaNiaActivity activity, Gson gson) {
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public void onClear() {
        RenlaNiaActivity activity = this.activity;
        activity.openClosedLayout((android.widget.LinearLayout) activity.findViewById(R.id.llCustomeGradient));
        activity.setupGradientPicker();
    }

    @Override
    public void onGradientPicked(String startColor, String endColor, String centerPosition, String gradientName) {
        ParamChecks.checkNotNullParameter(centerPosition, "arraygradintCenterpos");
        ParamChecks.checkNotNullParameter(gradientName, "selectedGradient");
        ((LinearLayout) this.activity.findViewById(R.id.llRecentGradient)).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.viewVerticlaGradient).setVisibility(View.VISIBLE);
        // History is newest first and this path holds it to three. Below three entries, a new name
        // goes to the front; at three or more, the last entry is dropped first. A name already
        // present stays where it is. For example, [b, a, c] with d picked gives [d, b, a], and
        // picking a again changes nothing.
        if (this.activity.gradientHistory.size() < 3) {
            if (!this.activity.gradientHistory.contains(gradientName)) {
                this.activity.gradientHistory.add(0, gradientName);
            }
        } else if (!this.activity.gradientHistory.contains(gradientName)) {
            ArrayList<String> arrayList = this.activity.gradientHistory;
            arrayList.remove(arrayList.size() - 1);
            this.activity.gradientHistory.add(0, gradientName);
        }
        String json = this.gson.toJson(this.activity.gradientHistory);
        ParamChecks.checkNotNullExpressionValue(json, "json");
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        ParamChecks.checkNotNullExpressionValue(sharedPreferences, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("RECENT_GRADIENTS", json);
        // apply updates the in-memory preferences at once and writes to disk later, so the read
        // just below already sees this JSON.
        edit.apply();
        SharedPreferences sharedPreferences2 = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        ParamChecks.checkNotNullExpressionValue(sharedPreferences2, "MyApplication.instance()\u2026ME, Context.MODE_PRIVATE)");
        String string = sharedPreferences2.getString("RECENT_GRADIENTS", "");
        ParamChecks.checkNotNull(string);
        // Describes a list of strings, so Gson builds a typed list from the stored JSON.
        java.lang.reflect.Type type = new RecentGradientsTypeToken().getType();
        Object recent = this.gson.fromJson(string, type);
        ParamChecks.checkNotNullExpressionValue(recent, "gson.fromJson<java.util.\u2026t<String>>(getjson, type)");
        // recentGradients holds a list freshly parsed from that JSON, not the gradientHistory list
        // itself.
        this.activity.recentGradients = (ArrayList) recent;
        this.activity.setupRecentGradients();
        ((LinearLayout) this.activity.findViewById(R.id.hide_shadow)).setVisibility(View.VISIBLE);
        ((LinearLayout) this.activity.findViewById(R.id.llShadowGlowColor)).setVisibility(View.GONE);
        this.activity.refreshStickerText();
        // A non-empty centre position selects the three-colour gradient; an empty string selects
        // two colours.
        if (true ^ ParamChecks.areEqual(centerPosition, "")) {
            this.activity.getCurrentSticker().setThreeColorGradient(startColor, endColor, centerPosition);
        } else {
            this.activity.getCurrentSticker().setTwoColorGradient(startColor, endColor);
        }
        // With the shadow switch checked, the opacity and gap rows show and the background
        // opacity, neon and glow rows hide. The shadow is cleared to a radius and offsets of 0 in
        // defaultColor, and the switch icon shows on.
        if ((Boolean) this.activity.getShadowSwitchChecked2()) {
            ((LinearLayout) this.activity.findViewById(R.id.opacity_view)).setVisibility(View.VISIBLE);
            ((LinearLayout) this.activity.findViewById(R.id.bgopacity_view)).setVisibility(View.GONE);
            ((LinearLayout) this.activity.findViewById(R.id.llNeonShadow)).setVisibility(View.GONE);
            ((LinearLayout) this.activity.findViewById(R.id.scrollGlowEnable)).setVisibility(View.GONE);
            ((LinearLayout) this.activity.findViewById(R.id.shadow_gap_view)).setVisibility(View.VISIBLE);
            this.activity.getCurrentSticker().setShadow(0.0f, 0.0f, 0.0f, (Integer) this.activity.defaultColor);
            ((ImageView) this.activity.findViewById(R.id.iv_shadow_switch)).setImageResource(R.drawable.ic_shadow_on);
            return;
        }
        ((LinearLayout) this.activity.findViewById(R.id.opacity_view)).setVisibility(View.GONE);
        ((LinearLayout) this.activity.findViewById(R.id.bgopacity_view)).setVisibility(View.VISIBLE);
        ((LinearLayout) this.activity.findViewById(R.id.llNeonShadow)).setVisibility(View.VISIBLE);
        ((LinearLayout) this.activity.findViewById(R.id.scrollGlowEnable)).setVisibility(View.VISIBLE);
        ((LinearLayout) this.activity.findViewById(R.id.shadow_gap_view)).setVisibility(View.GONE);
        // Otherwise the shadow keeps its radius. With glow active, the offsets stay, except that a
        // zero dx becomes minus the bgshadow_opacity_seek progress: progress 8 gives dx -8.
        // Without glow, both offsets go to 0.
        if (this.activity.glowActive) {
            float shadowDx = this.activity.getCurrentSticker().getRealtext().getShadowDx();
            if ((shadowDx == 0.0f ? 1 : 0) != 0) {
                shadowDx = ((CustomSeekBar) this.activity.findViewById(R.id.bgshadow_opacity_seek)).getProgress() * -1.0f;
            }
            this.activity.getCurrentSticker().setShadow(this.activity.getCurrentSticker().getRealtext().getShadowRadius(), shadowDx, this.activity.getCurrentSticker().getRealtext().getShadowDy(), (Integer) this.activity.defaultColor);
        } else {
            this.activity.getCurrentSticker().setShadow(this.activity.getCurrentSticker().getRealtext().getShadowRadius(), 0.0f, 0.0f, (Integer) this.activity.defaultColor);
        }
        ((ImageView) this.activity.findViewById(R.id.iv_shadow_switch)).setImageResource(R.drawable.ic_shadow_off);
    }
}
