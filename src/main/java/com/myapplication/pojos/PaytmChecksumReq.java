/*
 * Holds seven text values as a plain request object with no Gson annotations, so a default Gson
 * writes each field under its Java name, such as "MID" or "TXN_AMOUNT", while a Gson built with
 * excludeFieldsWithoutExposeAnnotation() writes it as {}.
 */
package com.myapplication.pojos;

public final class PaytmChecksumReq {

    private String MID;
    private String ORDER_ID;
    private String CUST_ID;
    private String INDUSTRY_TYPE_ID;
    private String CHANNEL_ID;
    private String TXN_AMOUNT;
    private String WEBSITE;

    /**
     * Every field starts as "", never null, so each getter returns "" until its setter is called;
     * a field becomes null only when a setter is passed null.
     */
    public PaytmChecksumReq() {
        MID = "";
        ORDER_ID = "";
        CUST_ID = "";
        INDUSTRY_TYPE_ID = "";
        CHANNEL_ID = "";
        TXN_AMOUNT = "";
        WEBSITE = "";
    }

    public final String getCHANNEL_ID() {
        return CHANNEL_ID;
    }

    public final String getINDUSTRY_TYPE_ID() {
        return INDUSTRY_TYPE_ID;
    }

    public final String getCUST_ID() {
        return CUST_ID;
    }

    public final String getMID() {
        return MID;
    }

    public final String getORDER_ID() {
        return ORDER_ID;
    }

    public final String getTXN_AMOUNT() {
        return TXN_AMOUNT;
    }

    public final String getWEBSITE() {
        return WEBSITE;
    }

    public final void setCHANNEL_ID(final String cHANNELID) {
        CHANNEL_ID = cHANNELID;
    }

    public final void setCUST_ID(final String cUSTID) {
        CUST_ID = cUSTID;
    }

    public final void setINDUSTRY_TYPE_ID(final String iNDUSTRYTYPEID) {
        INDUSTRY_TYPE_ID = iNDUSTRYTYPEID;
    }

    public final void setMID(final String mID) {
        MID = mID;
    }

    public final void setORDER_ID(final String oRDERID) {
        ORDER_ID = oRDERID;
    }

    public final void setTXN_AMOUNT(final String tXNAMOUNT) {
        TXN_AMOUNT = tXNAMOUNT;
    }

    /**
     * Like the other setters, it stores the argument as given, with no trimming or check.
     */
    public final void setWEBSITE(final String wEBSITE) {
        this.WEBSITE = wEBSITE;
    }
}
