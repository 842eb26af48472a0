/*
 * Holds one T-shirt configuration as plain strings (price, ColorCode, ColorName, CollarType,
 * SleevSize, Size, Category and Url) plus an int mockUp. It has no Gson annotations; every string
 * field starts with a default, and each string setter passes its value to
 * ParamChecks.checkNotNullParameter before storing it.
 */
package com.myapplication.pojos;

import checks.ParamChecks;

public final class TshirtPojo {

    /**
     * mockUp is a primitive int with no initializer, so it starts at 0, and its setter accepts any
     * value.
     */
    private int mockUp;
    /**
     * price starts as the string "499" while the other text fields start empty; because it is
     * text, any arithmetic on it needs a parse first.
     */
    private String price = "499";
    private String ColorCode = "";
    private String Url = "";
    private String ColorName = "";
    private String CollarType = "";
    private String SleevSize = "";
    private String Size = "";
    private String Category = "";

    public final String getCategory() {
        return this.Category;
    }

    public final String getCollarType() {
        return this.CollarType;
    }

    public final String getColorCode() {
        return this.ColorCode;
    }

    public final String getColorName() {
        return this.ColorName;
    }

    public final int getMockUp() {
        return this.mockUp;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getSize() {
        return this.Size;
    }

    public final String getSleevSize() {
        return this.SleevSize;
    }

    public final String getUrl() {
        return this.Url;
    }

    public final void setCategory(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.Category = str;
    }

    public final void setCollarType(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.CollarType = str;
    }

    public final void setColorCode(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.ColorCode = str;
    }

    public final void setColorName(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.ColorName = str;
    }

    public final void setMockUp(int i) {
        this.mockUp = i;
    }

    public final void setPrice(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.price = str;
    }

    public final void setSize(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.Size = str;
    }

    public final void setSleevSize(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.SleevSize = str;
    }

    public final void setUrl(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.Url = str;
    }
}
