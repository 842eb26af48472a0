package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// One of a theme template's main images: the file name that the preview and the editor load.
public final class MainImage {
    @SerializedName("name")
    @Expose
    private String name;

    public final String getName() {
        return this.name;
    }
}
