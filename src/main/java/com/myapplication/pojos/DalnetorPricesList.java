/*
 * Carries one priced entry read from JSON: a numeric type, price and offer price plus desc, img
 * and name strings, each bound by Gson to its annotated key and exposed through plain accessors.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DalnetorPricesList {

    /**
     * The three numeric fields are boxed Integer, so a missing or null key yields null rather than
     * 0, and callers that unbox them must check first.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * No relation between price and offerPrice is enforced here; both are stored as given.
     */
    @SerializedName("offerPrice")
    @Expose
    private Integer offerPrice;

    public final String getDesc() {
        return this.desc;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getOfferPrice() {
        return this.offerPrice;
    }

    public final Integer getPrice() {
        return this.price;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setDesc(String str) {
        this.desc = str;
    }

    public final void setImg(String str) {
        this.img = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setOfferPrice(Integer num) {
        this.offerPrice = num;
    }

    public final void setPrice(Integer num) {
        this.price = num;
    }

    public final void setType(Integer num) {
        this.type = num;
    }
}
