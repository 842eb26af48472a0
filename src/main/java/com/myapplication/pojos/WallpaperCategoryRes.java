/*
 * Holds one wallpaper category record read by Gson, where the short JSON keys "r", "c" and "i"
 * fill rank, category and images. String fields start empty, and their setters check for null
 * through ParamChecks before assigning.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import checks.ParamChecks;

public final class WallpaperCategoryRes {

    @Expose
    @SerializedName("r")
    private  int rank;

    @Expose
    @SerializedName("c")
    private  String category = "";

    @Expose
    @SerializedName("i")
    private String images = "";

    /**
     * Gson uses this no-argument constructor, so unset fields keep their defaults: rank 0 and
     * empty strings.
     */
    public WallpaperCategoryRes(){}

    public final String getCategory() {
        return category;
    }

    public final String getImages() {
        return images;
    }

    public final int getRank() {
        return rank;
    }

    public final void setCategory(String category) {
        ParamChecks.checkParameterNotNull(category, "<set-?>");
        this.category = category;
    }

    public final void setImages(String images) {
        ParamChecks.checkParameterNotNull(images, "<set-?>");
        this.images = images;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }
}
