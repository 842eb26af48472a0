/*
 * Holds one image string that Gson reads from the "n_image" key; it starts empty, and its setter
 * passes the value to ParamChecks.checkNotNullParameter first.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import checks.ParamChecks;

public final class Sticker {

    @SerializedName("n_image")
    @Expose
    private String nImage = "";

    public final String getNImage() {
        return this.nImage;
    }

    public final void setNImage(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.nImage = str;
    }
}
