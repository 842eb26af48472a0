/*
 * Holds a product id, selected variation, name, extra shipping and offer price as strings that
 * other code fills and reads. It carries no Gson annotations, unlike most classes beside it.
 */
package com.myapplication.pojos;

import checks.ParamChecks;

public final class ServerPojo {

    /**
     * Every field starts as an empty string, and each setter hands its value to
     * ParamChecks.checkNotNullParameter before storing it, so the extrashipping and offerprice
     * amounts stay text until a caller parses them.
     */
    private String productID = "";
    private String selectedVariation = "";
    private String name = "";
    private String extrashipping = "";
    private String offerprice = "";

    public final String getExtrashipping() {
        return this.extrashipping;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOfferprice() {
        return this.offerprice;
    }

    public final String getProductID() {
        return this.productID;
    }

    public final String getSelectedVariation() {
        return this.selectedVariation;
    }

    public final void setExtrashipping(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.extrashipping = str;
    }

    public final void setName(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final void setOfferprice(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.offerprice = str;
    }

    public final void setProductID(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.productID = str;
    }

    public final void setSelectedVariation(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.selectedVariation = str;
    }
}
