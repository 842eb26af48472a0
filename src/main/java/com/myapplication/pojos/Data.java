/*
 * Carries the "otp" value from a JSON reply as a String, with one getter and one setter.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Data {
    @Expose
    @SerializedName("otp")
    private String otp;

    public final String getOtp() {
        return otp;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }
}
