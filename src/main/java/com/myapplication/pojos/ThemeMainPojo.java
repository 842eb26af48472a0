/*
 * Groups three lists that Gson parses from "User_Images", "Main_Images" and "Labels", and hands
 * the stored list objects out and takes replacements in directly.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import checks.ParamChecks;

public final class ThemeMainPojo {

    /**
     * Each list starts as an empty ArrayList, so JSON that lacks a key yields an empty list rather
     * than null; the getters return the stored list itself, so changes made through them show up
     * here.
     */
    @SerializedName("User_Images")
    @Expose
    private List<UserImage> userImages = new ArrayList();
    @SerializedName("Main_Images")
    @Expose
    private List<MainImage> mainImages = new ArrayList();
    @SerializedName("Labels")
    @Expose
    private List<Label> labels = new ArrayList<>();

    public final List<Label> getLabels() {
        return this.labels;
    }

    public final List<MainImage> getMainImages() {
        return this.mainImages;
    }

    public final List<UserImage> getUserImages() {
        return this.userImages;
    }

    public final void setLabels(List<Label> list) {
        ParamChecks.checkNotNullParameter(list, "<set-?>");
        this.labels = list;
    }

    public final void setMainImages(List<MainImage> list) {
        ParamChecks.checkNotNullParameter(list, "<set-?>");
        this.mainImages = list;
    }

    public final void setUserImages(List<UserImage> list) {
        ParamChecks.checkNotNullParameter(list, "<set-?>");
        this.userImages = list;
    }
}
