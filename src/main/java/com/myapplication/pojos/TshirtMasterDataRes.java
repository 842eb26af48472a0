/*
 * Describes one T-shirt listing parsed by Gson: catalogue text such as name, price, descriptions
 * and image paths, a count for each size from XXS to 2XL, and a stock flag. getSizesString reads
 * the size counts and builds a label only from the sizes whose count is above zero. selectedSize
 * and Url carry no annotations and start as "M" and an empty string, and only their setters check
 * their input.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import checks.ParamChecks;

public final class TshirtMasterDataRes {

    /**
     * All descriptive fields, including price, rating and ratingCount, are strings with no
     * default, so each is null when its key is missing.
     */
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;
    @SerializedName("printType")
    @Expose
    private String printType;
    @SerializedName("listingType")
    @Expose
    private String listingType;
    @SerializedName("ratingCount")
    @Expose
    private String ratingCount;
    @SerializedName("longDesc")
    @Expose
    private String longDesc;
    @SerializedName("previewImg")
    @Expose
    private String previewImg;
    @SerializedName("originalImg")
    @Expose
    private String originalImg;
    @SerializedName("catName")
    @Expose
    private String catName;
    @SerializedName("catImg")
    @Expose
    private String catImg;
    @SerializedName("collartype")
    @Expose
    private String collartype;
    @SerializedName("sleevType")
    @Expose
    private String sleevType;
    /**
     * A Java identifier cannot start with a digit, so the field for the key "2XL" takes a leading
     * underscore; like the other size counts it is a primitive int that stays 0 when the key is
     * missing or null.
     */
    @SerializedName("2XL")
    @Expose
    private int _2XL;
    @SerializedName("XL")
    @Expose
    private int xL;
    @SerializedName("L")
    @Expose
    private int l;
    @SerializedName("M")
    @Expose
    private int m;
    @SerializedName("S")
    @Expose
    private int s;
    @SerializedName("XS")
    @Expose
    private int xS;
    @SerializedName("XXS")
    @Expose
    private int xXS;
    /**
     * Defaults to true, and because it is a primitive boolean, a missing or null key leaves it
     * true rather than false.
     */
    @SerializedName("inStock")
    @Expose
    private boolean inStock = true;
    private String selectedSize = "M";
    private String Url = "";

    public final String getCatImg() {
        return this.catImg;
    }

    public final String getCatName() {
        return this.catName;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getCollartype() {
        return this.collartype;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Named getInStock rather than isInStock; it returns the stored flag, which is true unless
     * parsing or setInStock changed it.
     */
    public final boolean getInStock() {
        return this.inStock;
    }

    /**
     * getL, getM and getS return the raw counts that getSizesString tests; a count of 0 or less
     * means that size is left out of the sizes string.
     */
    public final int getL() {
        return this.l;
    }

    public final String getListingType() {
        return this.listingType;
    }

    public final String getLongDesc() {
        return this.longDesc;
    }

    public final int getM() {
        return this.m;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOriginalImg() {
        return this.originalImg;
    }

    public final String getPreviewImg() {
        return this.previewImg;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getPrintType() {
        return this.printType;
    }

    public final String getRating() {
        return this.rating;
    }

    public final String getRatingCount() {
        return this.ratingCount;
    }

    public final int getS() {
        return this.s;
    }

    public final String getSelectedSize() {
        return this.selectedSize;
    }

    public final String getShortDesc() {
        return this.shortDesc;
    }

    /**
     * Walks the size counts from smallest (XXS) to largest (2XL) and, for each count above zero,
     * passes the running string and that size's suffix to ParamChecks.concat. Only the XXS suffix
     * lacks a leading comma, and a negative count is treated like zero. For example, with xXS=0,
     * xS=0, s=3, m=2 and the rest 0, concat is called with ",S" and then ",M", while all-zero
     * counts return the empty string untouched.
     */
    public final String getSizesString() {
        String str = this.xXS > 0 ? ParamChecks.concat("", "XXS") : "";
        if (this.xS > 0) {
            str = ParamChecks.concat(str, ",XS");
        }
        if (this.s > 0) {
            str = ParamChecks.concat(str, ",S");
        }
        if (this.m > 0) {
            str = ParamChecks.concat(str, ",M");
        }
        if (this.l > 0) {
            str = ParamChecks.concat(str, ",L");
        }
        if (this.xL > 0) {
            str = ParamChecks.concat(str, ",XL");
        }
        if (this._2XL > 0) {
            str = ParamChecks.concat(str, ",2XL");
        }
        return str;
    }

    public final String getSleevType() {
        return this.sleevType;
    }

    public final String getUrl() {
        return this.Url;
    }

    public final int getXL() {
        return this.xL;
    }

    public final int getXS() {
        return this.xS;
    }

    public final int getXXS() {
        return this.xXS;
    }

    public final int get_2XL() {
        return this._2XL;
    }

    public final void setCatImg(String str) {
        this.catImg = str;
    }

    public final void setCatName(String str) {
        this.catName = str;
    }

    public final void setCategory(String str) {
        this.category = str;
    }

    public final void setCollartype(String str) {
        this.collartype = str;
    }

    public final void setColor(String str) {
        this.color = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    /**
     * The parameter shares the field's name, so the assignment needs this. to reach the field.
     */
    public final void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public final void setL(int i) {
        this.l = i;
    }

    public final void setListingType(String str) {
        this.listingType = str;
    }

    public final void setLongDesc(String str) {
        this.longDesc = str;
    }

    public final void setM(int i) {
        this.m = i;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setOriginalImg(String str) {
        this.originalImg = str;
    }

    public final void setPreviewImg(String str) {
        this.previewImg = str;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setPrintType(String str) {
        this.printType = str;
    }

    public final void setRating(String str) {
        this.rating = str;
    }

    public final void setRatingCount(String str) {
        this.ratingCount = str;
    }

    public final void setS(int i) {
        this.s = i;
    }

    /**
     * selectedSize and Url are the only setters here that call ParamChecks.checkNotNullParameter;
     * the other setters store any value, null included.
     */
    public final void setSelectedSize(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.selectedSize = str;
    }

    public final void setShortDesc(String str) {
        this.shortDesc = str;
    }

    public final void setSleevType(String str) {
        this.sleevType = str;
    }

    public final void setUrl(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.Url = str;
    }

    public final void setXL(int i) {
        this.xL = i;
    }

    public final void setXS(int i) {
        this.xS = i;
    }

    public final void setXXS(int i) {
        this.xXS = i;
    }

    public final void set_2XL(int i) {
        this._2XL = i;
    }
}
