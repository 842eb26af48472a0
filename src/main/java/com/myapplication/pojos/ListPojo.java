/*
 * Holds an image string and a name, both starting as "" so a fresh object returns "" rather than
 * null, with setters that pass each value to ParamChecks first.
 */
package com.myapplication.pojos;

import checks.ParamChecks;

public final class ListPojo {
    private String img = "";
    private String name = "";

    public final String getImg() {
        return this.img;
    }

    public final String getName() {
        return this.name;
    }

    public final void setImg(String img) {
        ParamChecks.checkNotNullParameter(img, "<set-?>");
        this.img = img;
    }

    public final void setName(String name) {
        ParamChecks.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
