package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Postal Code Class.
 */
public final class PostalCodeRes {

    @Expose
    @SerializedName("Message")
    private String message;
    /**
     * The "= null" matches Java's default. Gson also leaves it null when the key is absent or JSON
     * null, so check for null before iterating. An empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("PostOffice")
    private List<PostOffice> postOffice = null;
    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * @return The message
     */
    public final String getMessage() {
        return message;
    }

    /**
     * @return The postOffice
     */
    public final List<PostOffice> getPostOffice() {
        return postOffice;
    }

    /**
     * @return The status
     */
    public final String getStatus() {
        return status;
    }

    /**
     * @param message The Message
     */
    public final void setMessage(final String message) {
        this.message = message;
    }

    /**
     * @param postOffice The PostOffice
     */
    public final void setPostOffice(final List<PostOffice> postOffice) {
        this.postOffice = postOffice;
    }

    /**
     * @param status The Status
     */
    public final void setStatus(final String status) {
        this.status = status;
    }

}
