/*
 * Holds the font, pattern, gradient and multicolor-font lists that Gson reads from a configuration
 * reply, plus an asset path that is not part of the JSON. Each new instance, including one Gson
 * creates, reads that path from the "casecover" preferences while it is constructed.
 * MyApplication.instance() must therefore be usable before any ConfigRes is built.
 */
package com.myapplication.pojos;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.myapplication.MyApplication;

import java.util.List;

import checks.ParamChecks;

public final class ConfigRes {
    @Expose
    @SerializedName("package")
    private String _package;

    @Expose
    @SerializedName("pattern")
    private List<String> pattern;

    @Expose
    @SerializedName("fonts")
    private List<String> fonts;

    @Expose
    @SerializedName("gradients")
    private List<String> gradients;

    @Expose
    @SerializedName("fontmulticolor")
    private List<String> fontmulticolor;

    private String assetPath;

    {
        // The asset path comes from the stored font path preference
        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        // This runs on every construction, including one made by Gson. A missing "KEY_FONT_PATH"
        // gives "" rather than null.
        String string = sharedPreferences.getString("KEY_FONT_PATH", "");
        ParamChecks.checkNotNull(string);
        this.assetPath = string;
    }


    public final String getAssetPath() {
        return this.assetPath;
    }

    public final List<String> getFontmulticolor() {
        return fontmulticolor;
    }

    public final List<String> getFonts() {
        return fonts;
    }

    public final List<String> getGradients() {
        return gradients;
    }

    public final List<String> getPattern() {
        return pattern;
    }

    public final String get_package() {
        return _package;
    }

    /**
     * Unlike the list setters, this one passes its argument to ParamChecks before storing it.
     */
    public final void setAssetPath(String assetPath) {
        ParamChecks.checkNotNullParameter(assetPath, "<set-?>");
        this.assetPath = assetPath;
    }

    public final void setFontmulticolor(List<String> fontmulticolor) { this.fontmulticolor = fontmulticolor; }

    public final void setFonts(List<String> fonts) {
        this.fonts = fonts;
    }

    public final void setGradients(List<String> gradients) {
        this.gradients = gradients;
    }

    public final void setPattern(List<String> pattern) { this.pattern = pattern; }

    public final void set_package(String packageName) {
        this._package = packageName;
    }
}
