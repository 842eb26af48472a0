/*
 * Receives three values from JSON, each field read from the key named in its @SerializedName, such
 * as "payt_STATUS"; a key absent from the JSON leaves its field null.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaytmChecksumRes {

    @Expose
    @SerializedName("CHECKSUMHASH")
    private String cHECKSUMHASH;
    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a string becomes String, a number
     * becomes Double and an object becomes a map, so callers check the type before casting.
     */
    @Expose
    @SerializedName("ORDER_ID")
    private Object oRDERID;
    @Expose
    @SerializedName("payt_STATUS")
    private String paytSTATUS;

    /**
     * @return The cHECKSUMHASH
     */
    public final String getCHECKSUMHASH() {
        return cHECKSUMHASH;
    }

    /**
     * @return The oRDERID
     */
    public final Object getORDERID() {
        return oRDERID;
    }

    /**
     * @return The paytSTATUS
     */
    public final String getPaytSTATUS() {
        return paytSTATUS;
    }

    /**
     * @param cHECKSUMHASH The CHECKSUMHASH
     */
    public final void setCHECKSUMHASH(final String cHECKSUMHASH) {
        this.cHECKSUMHASH = cHECKSUMHASH;
    }

    /**
     * @param oRDERID The ORDER_ID
     */
    public final void setORDERID(final Object oRDERID) {
        this.oRDERID = oRDERID;
    }

    /**
     * @param paytSTATUS The payt_STATUS
     */
    public final void setPaytSTATUS(final String paytSTATUS) {
        this.paytSTATUS = paytSTATUS;
    }

}
