/*
 * Wraps a server reply parsed by Gson: a Data object under "data", plus a code and a message under
 * the capitalised keys "ResponseCode" and "ResponseMessage", held as plain fields with getters and
 * setters.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SendOtpRes {

    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * The response code is a string, so comparisons against it need string equality.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public final Data getData() {
        return this.data;
    }

    public final String getResponseCode() {
        return this.responseCode;
    }

    public final String getResponseMessage() {
        return this.responseMessage;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public final void setResponseCode(String str) {
        this.responseCode = str;
    }

    public final void setResponseMessage(String str) {
        this.responseMessage = str;
    }
}
