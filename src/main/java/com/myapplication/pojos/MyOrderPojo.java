package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MyOrderPojo {
    @Expose
    @SerializedName("AddressID")
    private String addressID;
    @Expose
    @SerializedName("Called")
    private String called;
    @Expose
    @SerializedName("Item")
    private String item;
    /**
     * The key is lowercase, unlike its neighbours, and must stay that way. Being a primitive int,
     * a missing or JSON null key leaves 0, so an absent value and a real zero look the same. A
     * non-numeric string fails the whole parse.
     */
    @Expose
    @SerializedName("keychain")
    private int keychain;
    @Expose
    @SerializedName("Model")
    private String model;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Number")
    private String number;
    @Expose
    @SerializedName("OrderDate")
    private String orderDate;
    @Expose
    @SerializedName("OrderID")
    private String orderID;
    @Expose
    @SerializedName("OriginalImage")
    private String originalImage;
    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives: a String, a Double for
     * any number, a List, a map for an object, or null. Check the runtime type before casting.
     */
    @Expose
    @SerializedName("PackingTime")
    private Object packingTime;
    @Expose
    @SerializedName("NordeVio")
    private String nordeVio;
    @Expose
    @SerializedName("PreviewImage")
    private String previewImage;
    @Expose
    @SerializedName("PrintTransfer")
    private String printTransfer;
    /**
     * Kept as text. Any arithmetic needs a parse that copes with null or non-numeric values.
     */
    @Expose
    @SerializedName("Quantity")
    private String quantity;
    @Expose
    @SerializedName("ShippedVIA")
    private String shippedVIA;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("TrackingID")
    private String trackingID;
    @Expose
    @SerializedName("TransactionID")
    private String transactionID;
    @Expose
    @SerializedName("TsData")
    private String tsData;

    /**
     * @return The addressID
     */
    public final String getAddressID() {
        return addressID;
    }

    /**
     * @return The called
     */
    public final String getCalled() {
        return called;
    }

    /**
     * @return The item
     */
    public final String getItem() {
        return item;
    }

    /**
     * @return The keychain
     */
    public final int getKeychain() {
        return keychain;
    }

    /**
     * @return The model
     */
    public final String getModel() {
        return model;
    }

    /**
     * @return The name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return The number
     */
    public final String getNumber() {
        return number;
    }

    /**
     * @return The orderDate
     */
    public final String getOrderDate() {
        return orderDate;
    }

    /**
     * @return The orderID
     */
    public final String getOrderID() {
        return orderID;
    }

    /**
     * @return The originalImage
     */
    public final String getOriginalImage() {
        return originalImage;
    }

    /**
     * @return The packingTime
     */
    public final Object getPackingTime() {
        // May be null or any of the types listed on the field.
        return packingTime;
    }

    /**
     * @return The nordeVio
     */
    public final String getNordeVio() {
        return nordeVio;
    }

    /**
     * @return The previewImage
     */
    public final String getPreviewImage() {
        return previewImage;
    }

    /**
     * @return The printTransfer
     */
    public final String getPrintTransfer() {
        return printTransfer;
    }

    /**
     * @return The quantity
     */
    public final String getQuantity() {
        return quantity;
    }

    /**
     * @return The shippedVIA
     */
    public final String getShippedVIA() {
        return shippedVIA;
    }

    /**
     * @return The status
     */
    public final String getStatus() {
        return status;
    }

    /**
     * @return The trackingID
     */
    public final String getTrackingID() {
        return trackingID;
    }

    /**
     * @return The transactionID
     */
    public final String getTransactionID() {
        return transactionID;
    }

    /**
     * @return The tsData
     */
    public final String getTsData() {
        return tsData;
    }

    /**
     * @param addressID The AddressID
     */
    public final void setAddressID(final String addressID) {
        this.addressID = addressID;
    }

    /**
     * @param called The Called
     */
    public final void setCalled(final String called) {
        this.called = called;
    }

    /**
     * @param item The Item
     */
    public final void setItem(final String item) {
        this.item = item;
    }

    /**
     * @param keychain The keychain
     */
    public final void setKeychain(final int keychain) {
        this.keychain = keychain;
    }

    /**
     * @param model The Model
     */
    public final void setModel(final String model) {
        this.model = model;
    }

    /**
     * @param name The Name
     */
    public final void setName(final String name) {
        this.name = name;
    }

    /**
     * @param number The Number
     */
    public final void setNumber(final String number) {
        this.number = number;
    }

    /**
     * @param orderDate The OrderDate
     */
    public final void setOrderDate(final String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * @param orderID The OrderID
     */
    public final void setOrderID(final String orderID) {
        this.orderID = orderID;
    }

    /**
     * @param originalImage The OriginalImage
     */
    public final void setOriginalImage(final String originalImage) {
        this.originalImage = originalImage;
    }

    /**
     * @param packingTime The PackingTime
     */
    public final void setPackingTime(final Object packingTime) {
        this.packingTime = packingTime;
    }

    /**
     * @param nordeVio The NordeVio
     */
    public final void setNordeVio(final String nordeVio) {
        this.nordeVio = nordeVio;
    }

    /**
     * @param previewImage The PreviewImage
     */
    public final void setPreviewImage(final String previewImage) {
        this.previewImage = previewImage;
    }

    /**
     * @param printTransfer The PrintTransfer
     */
    public final void setPrintTransfer(final String printTransfer) {
        this.printTransfer = printTransfer;
    }

    /**
     * @param quantity The Quantity
     */
    public final void setQuantity(final String quantity) {
        this.quantity = quantity;
    }

    /**
     * @param shippedVIA The ShippedVIA
     */
    public final void setShippedVIA(final String shippedVIA) {
        this.shippedVIA = shippedVIA;
    }

    /**
     * @param status The Status
     */
    public final void setStatus(final String status) {
        this.status = status;
    }

    /**
     * @param trackingID The TrackingID
     */
    public final void setTrackingID(final String trackingID) {
        this.trackingID = trackingID;
    }

    /**
     * @param transactionID The TransactionID
     */
    public final void setTransactionID(final String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * @param tsData The TsData
     */
    public final void setTsData(final String tsData) {
        this.tsData = tsData;
    }

}
