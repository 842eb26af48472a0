package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// A named link from the config: a home tile (its name picks the product screen, url its picture) or a courier
// (its name, and the tracking address that the tracking id is appended to).
public final class Courier {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }
}
