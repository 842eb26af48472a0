package com.myapplication.pojos;

/**
 * No Gson annotations. A default Gson writes each field under its Java name ("o1" to "o13",
 * "isNordeVio", "addressId"). A Gson built with excludeFieldsWithoutExposeAnnotation() writes
 * this object as {}.
 */
public final class RPNotes {

    private String o1;
    private String o2;
    private String o3;
    private String o4;
    private String o5;
    private String o6;
    private String o7;
    private String o8;
    private String o9;
    private String o10;
    private String o11;
    private String o12;
    private String o13;
    private String isNordeVio;
    private String addressId;

    /**
     * Every default is text, never null: "" for the numbered fields, "0" for isNordeVio and "-1"
     * for addressId. A field becomes null only when a setter is passed null.
     */
    public RPNotes() {
        o1 = "";
        o2 = "";
        o3 = "";
        o4 = "";
        o5 = "";
        o6 = "";
        o7 = "";
        o8 = "";
        o9 = "";
        o10 = "";
        o11 = "";
        o12 = "";
        o13 = "";
        isNordeVio = "0";
        addressId = "-1";
    }

    /**
     * Returns the String field, not a boolean, so compare its text, for example with "0". Gson
     * reads fields, not methods, so this name and setNordeVio do not affect the key.
     */
    public final String isNordeVio() {
        return isNordeVio;
    }

    public final String getO1() {
        return o1;
    }

    public final String getO10() {
        return o10;
    }

    public final String getO11() {
        return o11;
    }

    public final String getO12() {
        return o12;
    }

    public final String getO13() {
        return o13;
    }

    public final String getO2() {
        return o2;
    }

    public final String getO3() {
        return o3;
    }

    public final String getO4() {
        return o4;
    }

    public final String getO5() {
        return o5;
    }

    public final String getO6() {
        return o6;
    }

    public final String getO7() {
        return o7;
    }

    public final String getO8() {
        return o8;
    }

    public final String getO9() {
        return o9;
    }

    public final String getAddressId() {
        return addressId;
    }

    public final void setAddressId(final String addressId) {
        this.addressId = addressId;
    }

    public final void setO1(final String o1) {
        this.o1 = o1;
    }

    public final void setO10(final String o10) {
        this.o10 = o10;
    }

    public final void setO11(final String o11) {
        this.o11 = o11;
    }

    public final void setO12(final String o12) {
        this.o12 = o12;
    }

    public final void setO13(final String o13) {
        this.o13 = o13;
    }

    public final void setO2(final String o2) {
        this.o2 = o2;
    }

    public final void setO3(final String o3) {
        this.o3 = o3;
    }

    public final void setO4(final String o4) {
        this.o4 = o4;
    }

    public final void setO5(final String o5) {
        this.o5 = o5;
    }

    public final void setO6(final String o6) {
        this.o6 = o6;
    }

    public final void setO7(final String o7) {
        this.o7 = o7;
    }

    public final void setO8(final String o8) {
        this.o8 = o8;
    }

    public final void setO9(final String o9) {
        this.o9 = o9;
    }

    public final void setNordeVio(final String isPopSockey) {
        this.isNordeVio = isPopSockey;
    }
}
