/*
 * Holds a story entry's name, img, type and q strings as Gson reads them from the annotated keys.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import checks.ParamChecks;

public final class Story {

    /**
     * name and img have no default and stay null when missing, while type and q start empty and
     * their setters pass new values to ParamChecks.checkNotNullParameter before storing them.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("type")
    @Expose
    private String type = "";
    @SerializedName("q")
    @Expose
    private String q = "";

    public final String getImg() {
        return this.img;
    }

    public final String getName() {
        return this.name;
    }

    public final String getQ() {
        return this.q;
    }

    public final String getType() {
        return this.type;
    }

    public final void setImg(String str) {
        this.img = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setQ(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.q = str;
    }

    public final void setType(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.type = str;
    }
}
