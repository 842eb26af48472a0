/*
 * Holds a category name and count that start as "Category" and 1, with no Gson annotations;
 * setCatName passes its value to ParamChecks.checkNotNullParameter before storing it, while
 * setCount stores any int.
 */
package com.myapplication.pojos;

import checks.ParamChecks;

public final class TSCategoryPojo {

    private String catName = "Category";
    private int count = 1;

    public final String getCatName() {
        return this.catName;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCatName(String str) {
        ParamChecks.checkNotNullParameter(str, "<set-?>");
        this.catName = str;
    }

    public final void setCount(int i) {
        this.count = i;
    }
}
