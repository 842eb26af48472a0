package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PostOffice Class.
 */
public final class PostOffice {

    /**
     * One element of PostalCodeRes's "PostOffice" list. Every key is capitalised and
     * case-sensitive. Any key missing from an element leaves its field null.
     */
    @Expose
    @SerializedName("Block")
    private String block;
    @Expose
    @SerializedName("BranchType")
    private String branchType;
    @Expose
    @SerializedName("Circle")
    private String circle;
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("DeliveryStatus")
    private String deliveryStatus;
    /**
     * Typed as Object, not String. Gson yields null for JSON null, a String for text, a Double for
     * a number, or a map or list for nested JSON. getDescription() therefore needs a type check
     * before any cast.
     */
    @Expose
    @SerializedName("Description")
    private Object description;
    @Expose
    @SerializedName("District")
    private String district;
    @Expose
    @SerializedName("Division")
    private String division;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Kept as text, so the exact characters sent, leading zeros included, survive. Compare it as a
     * String.
     */
    @Expose
    @SerializedName("Pincode")
    private String pincode;
    @Expose
    @SerializedName("Region")
    private String region;
    @Expose
    @SerializedName("State")
    private String state;

    /**
     * @return The block
     */
    public final String getBlock() {
        return block;
    }

    /**
     * @return The branchType
     */
    public final String getBranchType() {
        return branchType;
    }

    /**
     * @return The circle
     */
    public final String getCircle() {
        return circle;
    }

    /**
     * @return The country
     */
    public final String getCountry() {
        return country;
    }

    /**
     * @return The deliveryStatus
     */
    public final String getDeliveryStatus() {
        return deliveryStatus;
    }

    /**
     * @return The description
     */
    public final Object getDescription() {
        // May be null or a non-String. See the field for the possible types.
        return description;
    }

    /**
     * @return The district
     */
    public final String getDistrict() {
        return district;
    }

    /**
     * @return The division
     */
    public final String getDivision() {
        return division;
    }

    /**
     * @return The name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return The pincode
     */
    public final String getPincode() {
        return pincode;
    }

    /**
     * @return The region
     */
    public final String getRegion() {
        return region;
    }

    /**
     * @return The state
     */
    public final String getState() {
        return state;
    }

    /**
     * @param block The Block
     */
    public final void setBlock(final String block) {
        this.block = block;
    }

    /**
     * @param branchType The BranchType
     */
    public final void setBranchType(final String branchType) {
        this.branchType = branchType;
    }

    /**
     * @param circle The Circle
     */
    public final void setCircle(final String circle) {
        this.circle = circle;
    }

    /**
     * @param country The Country
     */
    public final void setCountry(final String country) {
        this.country = country;
    }

    /**
     * @param deliveryStatus The DeliveryStatus
     */
    public final void setDeliveryStatus(final String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * @param description The Description
     */
    public final void setDescription(final Object description) {
        this.description = description;
    }

    /**
     * @param district The District
     */
    public final void setDistrict(final String district) {
        this.district = district;
    }

    /**
     * @param division The Division
     */
    public final void setDivision(final String division) {
        this.division = division;
    }

    /**
     * @param name The Name
     */
    public final void setName(final String name) {
        this.name = name;
    }

    /**
     * @param pincode The Pincode
     */
    public final void setPincode(final String pincode) {
        this.pincode = pincode;
    }

    /**
     * @param region The Region
     */
    public final void setRegion(final String region) {
        this.region = region;
    }

    /**
     * @param state The State
     */
    public final void setState(final String state) {
        this.state = state;
    }

}
