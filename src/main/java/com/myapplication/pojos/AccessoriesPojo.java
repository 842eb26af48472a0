/*
 * Holds one accessory product record as Gson maps it from JSON, with each @Expose field bound to
 * the key in its @SerializedName and returned through plain getters and setters. Every server
 * value, including prices, stock, rank and ratings, is kept as a String, so any arithmetic needs a
 * parse by the caller. The custom-keychain flag and the keychain data have no Gson annotations. A
 * Gson built with excludeFieldsWithoutExposeAnnotation therefore neither reads nor writes them,
 * and they get values only through their setters. No method checks or converts a value, so null
 * stays null.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AccessoriesPojo {
    @Expose
    @SerializedName("catImg")
    private String catImg;
    @Expose
    @SerializedName("category")
    private String category;
    /**
     * Not exposed, so under expose-only Gson parsing this keeps its default false and is not
     * written back out; only setCutomKeychain changes it.
     */
    private boolean isCutomKeychain;
    @Expose
    @SerializedName("detailImages")
    private String detailImages;
    @Expose
    @SerializedName("extraData")
    private String extraData;
    @Expose
    @SerializedName("extrashipping")
    private String extrashipping;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Also unexposed, so under expose-only parsing it stays null until setKeychainData is called.
     */
    private String keychainData;
    @Expose
    @SerializedName("listingImage")
    private String listingImage;
    @Expose
    @SerializedName("longDesc")
    private String longDesc;
    /**
     * Read from the JSON key isMultiple but stored as text rather than a boolean, exactly as the
     * server sent it.
     */
    @Expose
    @SerializedName("isMultiple")
    private String isMultiple;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("offerprice")
    private String offerprice;
    /**
     * Price and offerprice both arrive as text such as "199" and are returned unchanged; this
     * class neither parses nor compares them.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("ratingCount")
    private String ratingCount;
    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;
    /**
     * The JSON key is the capitalised StartingPrice while the field is startingPrice; only this
     * annotation links the two, so changing its value would leave the field unfilled.
     */
    @Expose
    @SerializedName("StartingPrice")
    private String startingPrice;
    /**
     * Stock is text here, unlike the int stock in CheckSoftCoverStockRes, so compare or parse it
     * before any numeric use.
     */
    @Expose
    @SerializedName("stock")
    private String stock;

    @Expose
    @SerializedName("variation")
    private String variation;

    public final String getStock() {
        return this.stock;
    }

    public final void setStock(String stock) {
        this.stock = stock;
    }

    public final String getVariation() {
        return this.variation;
    }


    public final void setVariation(String variation) {
        this.variation = variation;
    }

    /**
     * Despite the is-prefix this returns the stored String, not a boolean, so callers must test
     * its text.
     */
    public final String isMultiple() {
        return isMultiple;
    }

    public final void setMultiple(String multiple) {
        isMultiple = multiple;
    }

    public final boolean isCutomKeychain() {
        return this.isCutomKeychain;
    }

    public final String getKeychainData() {
        return this.keychainData;
    }

    public final void setKeychainData(String keychainData) {
        this.keychainData = keychainData;
    }

    public final void setCutomKeychain(boolean keychain) {
        this.isCutomKeychain = keychain;
    }

    public final String getCatImg() {
        return this.catImg;
    }

    public final void setCatImg(String catImg) {
        this.catImg = catImg;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getDetailImages() {
        return this.detailImages;
    }

    public final void setDetailImages(String detailImages) {
        this.detailImages = detailImages;
    }

    public final String getExtraData() {
        return this.extraData;
    }

    public final void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public final String getExtrashipping() {
        return this.extrashipping;
    }

    public final void setExtrashipping(String extrashipping) {
        this.extrashipping = extrashipping;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getListingImage() {
        return this.listingImage;
    }

    public final void setListingImage(String listingImage) {
        this.listingImage = listingImage;
    }

    public final String getLongDesc() {
        return this.longDesc;
    }

    public final void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getOfferprice() {
        return this.offerprice;
    }

    public final void setOfferprice(String offerprice) {
        this.offerprice = offerprice;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getRank() {
        return this.rank;
    }

    public final void setRank(String rank) {
        this.rank = rank;
    }

    public final String getRating() {
        return this.rating;
    }

    public final void setRating(String rating) {
        this.rating = rating;
    }

    public final String getRatingCount() {
        return this.ratingCount;
    }

    public final void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    public final String getShortDesc() {
        return this.shortDesc;
    }

    public final void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public final String getStartingPrice() {
        return this.startingPrice;
    }

    public final void setStartingPrice(String startingPrice) {
        this.startingPrice = startingPrice;
    }
}
