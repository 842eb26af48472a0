package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same keys as Pillow plus "points". The two classes are separate, so a change to a shared key in
 * one is not picked up by the other.
 */
public final class PillowKeychainPojo {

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
     * Like price, held as text: null when absent, and callers parse it themselves.
     */
    @Expose
    @SerializedName("points")
    private String points;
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
     * @return The points
     */
    public final String getPoints() {
        return points;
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
     * @param points The points
     */
    public final void setPoints(final String points) {
        this.points = points;
    }

    /**
     * @param price The price
     */
    public final void setPrice(final String price) {
        this.price = price;
    }

}
