package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Order-creation response read by Gson. Numbers use Integer wrappers, so a key missing from the
 * reply stays null, and unboxing it into an int throws NullPointerException.
 */
public final class OrderIdFromRazorPayRes {

    /**
     * The request sends amount as a long, but this reads it as an Integer. A reply value above
     * 2147483647 makes Gson fail the whole parse rather than truncate.
     */
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("amount_due")
    private Integer amountDue;
    @Expose
    @SerializedName("amount_paid")
    private Integer amountPaid;
    @Expose
    @SerializedName("attempts")
    private Integer attempts;
    @Expose
    @SerializedName("created_at")
    private Integer createdAt;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("entity")
    private String entity;
    /**
     * Read as a String. If the reply carries a JSON object under "error", Gson throws instead of
     * filling this field.
     */
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("receipt")
    private String receipt;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * @return The amount
     */
    public final Integer getAmount() {
        return amount;
    }

    /**
     * @return The amountDue
     */
    public final Integer getAmountDue() {
        return amountDue;
    }

    /**
     * @return The amountPaid
     */
    public final Integer getAmountPaid() {
        return amountPaid;
    }

    /**
     * @return The attempts
     */
    public final Integer getAttempts() {
        return attempts;
    }

    /**
     * @return The createdAt
     */
    public final Integer getCreatedAt() {
        return createdAt;
    }

    /**
     * @return The currency
     */
    public final String getCurrency() {
        return currency;
    }

    /**
     * @return The entity
     */
    public final String getEntity() {
        return entity;
    }

    /**
     * @return The error
     */
    public final String getError() {
        return error;
    }

    /**
     * @return The id
     */
    public final String getId() {
        return id;
    }

    /**
     * @return The receipt
     */
    public final String getReceipt() {
        return receipt;
    }

    /**
     * @return The status
     */
    public final String getStatus() {
        return status;
    }

    /**
     * @param amount The amount
     */
    public final void setAmount(final Integer amount) {
        this.amount = amount;
    }

    /**
     * @param amountDue The amount_due
     */
    public final void setAmountDue(final Integer amountDue) {
        this.amountDue = amountDue;
    }

    /**
     * @param amountPaid The amount_paid
     */
    public final void setAmountPaid(final Integer amountPaid) {
        this.amountPaid = amountPaid;
    }

    /**
     * @param attempts The attempts
     */
    public final void setAttempts(final Integer attempts) {
        this.attempts = attempts;
    }

    /**
     * @param createdAt The created_at
     */
    public final void setCreatedAt(final Integer createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @param currency The currency
     */
    public final void setCurrency(final String currency) {
        this.currency = currency;
    }

    /**
     * @param entity The entity
     */
    public final void setEntity(final String entity) {
        this.entity = entity;
    }

    /**
     * @param error The error
     */
    public final void setError(final String error) {
        this.error = error;
    }

    /**
     * @param id The id
     */
    public final void setId(final String id) {
        this.id = id;
    }

    /**
     * @param receipt The receipt
     */
    public final void setReceipt(final String receipt) {
        this.receipt = receipt;
    }

    /**
     * @param status The status
     */
    public final void setStatus(final String status) {
        this.status = status;
    }

}
