/*
 * Holds a Gson-parsed stock reply for one product variant: color, collar, sleeve and print type,
 * an overall int stock, and a per-size count kept as a String for each size from XXS to 2XL.
 * getStock(String) returns the count for a size label. Every per-size field starts at "0", so a
 * size missing from the JSON reads as "0". Apart from that lookup the class has only getters and
 * setters, with no checks.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CheckSoftCoverStockRes {
    @Expose
    @SerializedName("XL")
    private String XL = "0";
    /**
     * 2XL is not a valid Java identifier, so the field is named _2XL and only this annotation ties
     * it to the JSON key.
     */
    @Expose
    @SerializedName("2XL")
    private String _2XL = "0";
    @Expose
    @SerializedName("collartype")
    private String collartype = "0";
    @Expose
    @SerializedName("color")
    private String color = "0";
    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("L")
    private String L = "0";
    @Expose
    @SerializedName("M")
    private String M = "0";
    @Expose
    @SerializedName("printtype")
    private String printtype = "";
    @Expose
    @SerializedName("S")
    private String s = "0";
    @Expose
    @SerializedName("sleevtype")
    private String sleevtype = "0";
    /**
     * The overall stock defaults to 1, not 0, when the key is absent.
     */
    @Expose
    @SerializedName("stock")
    private int stock = 1;

    /**
     * Unlike the other fields, type has no default and stays null if the JSON omits it.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("XS")
    private String XS = "0";

    @Expose
    @SerializedName("XXS")
    private String XXS = "0";

    /**
     * Each case value is the hashCode of the label tested inside it, and the equals call rejects
     * other strings with the same hash. Matching is case-sensitive, so "l" or any unknown label
     * falls through and returns "0". A null size throws NullPointerException at hashCode.
     */
    public final String getStock(String sizee) {
        switch (sizee.hashCode()) {
            case 76:
                if (sizee.equals("L")) {
                    return this.L;
                }
                break;
            case 77:
                if (sizee.equals("M")) {
                    return this.M;
                }
                break;
            case 83:
                if (sizee.equals("S")) {
                    return this.s;
                }
                break;
            case 2804:
                if (sizee.equals("XL")) {
                    return this.XL;
                }
                break;
            case 2811:
                if (sizee.equals("XS")) {
                    return this.XS;
                }
                break;
            case 50854:
                if (sizee.equals("2XL")) {
                    return this._2XL;
                }
                break;
            case 87379:
                if (sizee.equals("XXS")) {
                    return this.XXS;
                }
                break;
        }
        return "0";
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final int getStock() {
        return this.stock;
    }

    public final void setStock(int stock) {
        this.stock = stock;
    }

    public final String getColor() {
        return this.color;
    }

    public final void setColor(String string) {
        this.color = string;
    }

    public final String getCollartype() {
        return this.collartype;
    }

    public final void setCollartype(String string) {
        this.collartype = string;
    }

    public final String getSleevtype() {
        return this.sleevtype;
    }

    public final void setSleevtype(String string) {
        this.sleevtype = string;
    }

    public final String getPrinttype() {
        return this.printtype;
    }

    public final void setPrinttype(String string) {
        this.printtype = string;
    }

    public final String getXXS() {
        return this.XXS;
    }

    public final void setXXS(String string) {
        this.XXS = string;
    }

    public final String getXS() {
        return this.XS;
    }

    public final void setXS(String string) {
        this.XS = string;
    }

    public final String getS() {
        return this.s;
    }

    public final void setS(String string) {
        this.s = string;
    }

    public final String getM() {
        return this.M;
    }

    public final void setM(String string) {
        this.M = string;
    }

    public final String getL() {
        return this.L;
    }

    public final void setL(String string) {
        this.L = string;
    }

    public final String getXL() {
        return this.XL;
    }

    public final void setXL(String string) {
        this.XL = string;
    }

    public final String get_2XL() {
        return this._2XL;
    }

    public final void set_2XL(String string) {
        this._2XL = string;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
