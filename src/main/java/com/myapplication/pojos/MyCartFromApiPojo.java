/*
 * Maps one cart entry of a JSON reply to String fields with plain getters and setters. It reads
 * the same "OrderID", "Name", "PrintImage", "Model", "Address" and "Number" keys as GetOrdersRes,
 * and adds "Quantity", "TransactionID", "PreviewImage" and "NewDate". No field has a default, so a
 * missing key reads back as null.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MyCartFromApiPojo {
    @Expose
    @SerializedName("OrderID")
    private String orderID;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("PrintImage")
    private String printImage;
    /**
     * Quantity arrives as text; a caller that needs a count must parse it, and a value such as ""
     * or "two" fails only at that parse.
     */
    @Expose
    @SerializedName("Quantity")
    private String quantity;
    @Expose
    @SerializedName("TransactionID")
    private String transactionID;
    @Expose
    @SerializedName("Model")
    private String model;
    @Expose
    @SerializedName("Address")
    private String address;
    /**
     * PreviewImage is a separate key from PrintImage, so the two strings can differ and each is
     * filled on its own.
     */
    @Expose
    @SerializedName("PreviewImage")
    private String previewImage;
    /**
     * NewDate is kept exactly as the reply sends it, with no date parsing or format check here.
     */
    @Expose
    @SerializedName("NewDate")
    private String newDate;
    @Expose
    @SerializedName("Number")
    private String number;

    public final String getAddress() {
        return this.address;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNewDate() {
        return this.newDate;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getOrderID() {
        return this.orderID;
    }

    public final String getPreviewImage() {
        return this.previewImage;
    }

    public final String getPrintImage() {
        return this.printImage;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final String getTransactionID() {
        return this.transactionID;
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

    public final void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public final void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public final void setPrintImage(String printImage) {
        this.printImage = printImage;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public final void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
