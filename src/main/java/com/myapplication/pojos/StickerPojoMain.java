/*
 * Pairs a name with an integer stickers count, both read by Gson from their annotated keys.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import checks.ParamChecks;

public final class StickerPojoMain {

    @SerializedName("name")
    @Expose
    private String name = "";
    /**
     * Starts at 1 and keeps that value when the key is absent or null, because Gson skips a JSON
     * null for a primitive int.
     */
    @SerializedName("stickers")
    @Expose
    private int stickers = 1;

    public final String getName() {
        return this.name;
    }

    public final int getStickers() {
        return this.stickers;
    }

    public final void setName(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final void setStickers(int i) {
        this.stickers = i;
    }
}
