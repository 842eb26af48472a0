/*
 * Pairs a filter name with a selected flag; the constructor and setFilter pass the name to
 * ParamChecks, and equals and hashCode compare both fields.
 */
package com.myapplication.pojos;

import checks.ParamChecks;

public final class FilterPojo {
    private boolean isSelected;
    private String filter;

    public FilterPojo(String filter, boolean isSelected) {
        ParamChecks.checkNotNullParameter(filter, "filter");
        this.filter = filter;
        this.isSelected = isSelected;
    }

    public final String getFilter() {
        return this.filter;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setFilter(String filter) {
        ParamChecks.checkNotNullParameter(filter, "<set-?>");
        this.filter = filter;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /** Equal by value, so a list can be asked whether it holds a value in a selected state. */
    @Override
    public boolean equals(Object other) {
        return other instanceof FilterPojo && ((FilterPojo) other).isSelected == isSelected && ((FilterPojo) other).filter.equals(filter);
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects hash alike; changing
     * either field through a setter while the object is in a HashSet or is a HashMap key leaves it
     * under the old hash.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(filter, isSelected);
    }
}
