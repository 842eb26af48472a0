/*
 * Holds the values Gson reads from the keys "h", "w", "x", "y", "id" and "Is_Round", exposed
 * through getters and setters.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserImage {

    /**
     * h, w, x and y are boxed Doubles with no default, so any key missing from the JSON leaves its
     * field null, and unboxing that field would throw a NullPointerException.
     */
    @SerializedName("h")
    @Expose
    private Double h;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Stored as a String, not a boolean; its accessors are isRound() and setRound, so their names
     * differ from both the field and its JSON key.
     */
    @SerializedName("Is_Round")
    @Expose
    private String isRound;
    @SerializedName("w")
    @Expose
    private Double w;
    @SerializedName("x")
    @Expose
    private Double x;
    @SerializedName("y")
    @Expose
    private Double y;

    public final Double getH() {
        return this.h;
    }

    public final String getId() {
        return this.id;
    }

    public final Double getW() {
        return this.w;
    }

    public final Double getX() {
        return this.x;
    }

    public final Double getY() {
        return this.y;
    }

    public final String isRound() {
        return this.isRound;
    }

    public final void setH(Double d) {
        this.h = d;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setRound(String str) {
        this.isRound = str;
    }

    public final void setW(Double d) {
        this.w = d;
    }

    public final void setX(Double d) {
        this.x = d;
    }

    public final void setY(Double d) {
        this.y = d;
    }
}
