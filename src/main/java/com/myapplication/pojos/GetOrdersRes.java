/*
 * Maps one order entry of a JSON reply, with keys "Name", "PrintImage", "Model", "Address",
 * "Number" and "OrderID", to String fields with plain getters and setters. Every value, Number and
 * OrderID included, stays text. No field has a default, so any key the reply lacks reads back as
 * null.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GetOrdersRes {
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("PrintImage")
    private String printImage;
    @Expose
    @SerializedName("Model")
    private String model;
    @Expose
    @SerializedName("Address")
    private String address;
    /**
     * Kept as a String, so leading zeros or a plus sign survive, and any numeric use needs a parse
     * by the caller.
     */
    @Expose
    @SerializedName("Number")
    private String number;
    @Expose
    @SerializedName("OrderID")
    private String orderID;

    public final String getAddress() {
        return this.address;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getOrderID() {
        return this.orderID;
    }

    public final String getPrintImage() {
        return this.printImage;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public final void setPrintImage(String printImage) {
        this.printImage = printImage;
    }
}
