/*
 * Maps one text label of a JSON reply: its text, id, font name, color, size and rotation, and a
 * box given by x, y, w and h. Numbers are boxed Doubles, so an absent key reads back as null, and
 * unboxing that into a double throws NullPointerException. Nothing here checks units or ranges;
 * callers decide how to read them.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Label {
    /**
     * The key "h" pairs with "w" below; Gson matches these single-letter keys case-sensitively, so
     * "H" or "W" would leave the fields null.
     */
    @Expose
    @SerializedName("h")
    private Double h;
    @Expose
    @SerializedName("w")
    private Double w;
    /**
     * The color stays text as sent under "Font_Color" and is not turned into a color int here, so
     * a format error shows only where a caller parses it.
     */
    @Expose
    @SerializedName("Font_Color")
    private String fontColor;
    @Expose
    @SerializedName("Font_Rotation")
    private Double fontRotation;
    @Expose
    @SerializedName("y")
    private Double y;
    @Expose
    @SerializedName("x")
    private Double x;
    @Expose
    @SerializedName("LblText")
    private String lblText;
    @Expose
    @SerializedName("Font_Name")
    private String fontName;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("Font_Size")
    private Double fontSize;

    public final String getFontColor() {
        return this.fontColor;
    }

    public final String getFontName() {
        return this.fontName;
    }

    public final Double getFontRotation() {
        return this.fontRotation;
    }

    public final Double getFontSize() {
        return this.fontSize;
    }

    public final Double getH() {
        return this.h;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLblText() {
        return this.lblText;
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

    public final void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public final void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public final void setFontRotation(Double fontRotation) {
        this.fontRotation = fontRotation;
    }

    public final void setFontSize(Double fontSize) {
        this.fontSize = fontSize;
    }

    public final void setH(Double h) {
        this.h = h;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLblText(String lblText) {
        this.lblText = lblText;
    }

    public final void setW(Double w) {
        this.w = w;
    }

    public final void setX(Double x) {
        this.x = x;
    }

    public final void setY(Double y) {
        this.y = y;
    }
}
