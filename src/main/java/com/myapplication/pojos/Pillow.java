package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product entry read by Gson. Keys are lower camelCase ("catImg", "mockupUrl"), unlike the
 * capitalised keys of the order classes, and must match exactly.
 */
public final class Pillow {

    @Expose
    @SerializedName("catImg")
    private String catImg;
    @Expose
    @SerializedName("mockupUrl")
    private String mockupUrl;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Price is text. Parse it before arithmetic, and expect null when the key is absent.
     */
    @Expose
    @SerializedName("price")
    private String price;

    /**
     * @return The catImg
     */
    public final String getCatImg() {
        return catImg;
    }

    /**
     * @return The mockupUrl
     */
    public final String getMockupUrl() {
        return mockupUrl;
    }

    /**
     * @return The name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return The price
     */
    public final String getPrice() {
        return price;
    }

    /**
     * @param catImg The catImg
     */
    public final void setCatImg(final String catImg) {
        this.catImg = catImg;
    }

    /**
     * @param mockupUrl The mockupUrl
     */
    public final void setMockupUrl(final String mockupUrl) {
        this.mockupUrl = mockupUrl;
    }

    /**
     * @param name The name
     */
    public final void setName(final String name) {
        this.name = name;
    }

    /**
     * @param price The price
     */
    public final void setPrice(final String price) {
        this.price = price;
    }

}
