/*
 * Describes one ready-made cover item parsed from JSON by Gson, with every field mapped to its
 * annotated key. Gson creates the object through the implicit no-argument constructor and then
 * writes fields directly, so the initializers on rating and ratingCount act as defaults when those
 * keys are absent. The setters' checks apply only to code that calls them.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import checks.ParamChecks;

public final class ReadymadeCoverPojo {

    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("similar")
    @Expose
    private String similar;
    /**
     * Starts as "5.0", and ratingCount as "1"; a key present with a JSON null replaces the default
     * with null, because Gson writes the field directly.
     */
    @SerializedName("rating")
    @Expose
    private String rating = "5.0";
    @SerializedName("ratingCount")
    @Expose
    private String ratingCount = "1";
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("stock")
    @Expose
    private String stock;
    /**
     * Price is text like the rest of the fields, and no format is checked when it is parsed or
     * set.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("img")
    @Expose
    private String img;

    public final String getCompany() {
        return this.company;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getRating() {
        return this.rating;
    }

    public final String getRatingCount() {
        return this.ratingCount;
    }

    public final String getSimilar() {
        return this.similar;
    }

    public final String getStock() {
        return this.stock;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCompany(String str) {
        this.company = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setImg(String str) {
        this.img = str;
    }

    public final void setModel(String str) {
        this.model = str;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setRating(String str) {
        // Unlike most setters here, rating and ratingCount pass the new value through
        // ParamChecks.checkNotNullParameter before storing it.
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.rating = str;
    }

    public final void setRatingCount(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.ratingCount = str;
    }

    public final void setSimilar(String str) {
        this.similar = str;
    }

    public final void setStock(String str) {
        this.stock = str;
    }

    public final void setType(String str) {
        this.type = str;
    }
}
