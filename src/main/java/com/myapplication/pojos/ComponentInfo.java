/*
 * Records one placed image or shape as a flat set of position, size, rotation, color, filter and
 * text-field values, each with a plain getter and setter. getComponrntInfo builds a record from an
 * on-screen ImageView. It takes position and size from the view and sets most other values to
 * starting defaults, and callers fill the rest, such as ORDER, COMP_ID and TEMPLATE_ID, through
 * the setters. No setter updates another field or checks a value's range.
 */
package com.myapplication.pojos;

import android.widget.ImageView;

public class ComponentInfo {

    private int COMP_ID;
    /**
     * Starts at 1 even for an object made with new ComponentInfo() directly, the same value
     * getComponrntInfo sets explicitly.
     */
    private int IS_UNLOCKED = 1;
    private int ORDER;
    private float POS_X;
    private float POS_Y;
    private String RES_ID;
    private float ROTATION;
    private float Y_ROTATION;
    private int LEFT_MARGIN = 0;
    private int TOP_MARGIN = 0;
    private float SCALE_XY;
    /**
     * Empty rather than null by default, so getTYPE on a fresh object returns ""; getComponrntInfo
     * then sets "SHAPE" or "IMAGE".
     */
    private String TYPE = "";
    private int WIDTH;
    private int HEIGHT;
    private int TEMPLATE_ID;
    private String COLORTYPE;
    private int STC_COLOR;
    private int STC_OPACITY;
    private int STC_HUE;
    private int FIELD_ONE;
    private String FIELD_THREE;
    private int FIELD_TWO;
    private String FIELD_FOUR;
    private int FILTER_SEEKVALUE;
    private String FILTER_TYPE;
    private String EDITABLE;

    /**
     * Reads x, y, width and height at call time, so a view not yet laid out gives 0 for width and
     * height; getX and getY include any translation of the view.
     */
    public static ComponentInfo getComponrntInfo(ImageView iv, String type) {

        ComponentInfo componentInfo = new ComponentInfo();
        componentInfo.setPOS_X(iv.getX());
        componentInfo.setPOS_Y(iv.getY());
        componentInfo.setWIDTH(iv.getWidth());
        componentInfo.setHEIGHT(iv.getHeight());
        componentInfo.setRES_ID("");
        // Case-sensitive match: "shape" gives "SHAPE", while "Shape", "" or any other text gives
        // "IMAGE"; a null type throws NullPointerException here, after position and size were
        // already read.
        if (type.equals("shape"))
            componentInfo.setTYPE("SHAPE");
        else
            componentInfo.setTYPE("IMAGE");

        componentInfo.setCOLORTYPE("colored");
        // Color 0 with opacity 100 and COLORTYPE "colored"; STC_HUE is not set and stays 0.
        componentInfo.setSTC_COLOR(0);
        componentInfo.setSTC_OPACITY(100);

        // The view's own rotation is not read, so the record starts at 0 rotation on both axes
        // even when the view is rotated.
        componentInfo.setROTATION(0);
        componentInfo.setY_ROTATION(0);
        componentInfo.setEDITABLE("NotEdit");
        componentInfo.setIS_UNLOCKED(1);

        componentInfo.setLEFT_MARGIN(0);
        componentInfo.setTOP_MARGIN(0);
        // SCALE_XY is stored as 0, not 1.
        componentInfo.setSCALE_XY(0);


        // FIELD_THREE and FIELD_FOUR start as "" here, while ORDER, COMP_ID, TEMPLATE_ID,
        // FILTER_SEEKVALUE, FILTER_TYPE and STC_HUE keep Java defaults, 0 or null, for the caller
        // to set.
        componentInfo.setFIELD_ONE(0);
        componentInfo.setFIELD_TWO(0);
        componentInfo.setFIELD_THREE("");
        componentInfo.setFIELD_FOUR("");

        return componentInfo;

    }

    /**
     * Reads the same field as getIS_UNLOCKED, so both always return the same value.
     */
    public int IS_UNLOCKED() {
        return IS_UNLOCKED;
    }

    public String getCOLORTYPE() {
        return COLORTYPE;
    }

    public int getCOMP_ID() {
        return COMP_ID;
    }

    public String getEDITABLE() {
        return EDITABLE;
    }

    public String getFIELD_FOUR() {
        return FIELD_FOUR;
    }

    public int getFIELD_ONE() {
        return FIELD_ONE;
    }

    public String getFIELD_THREE() {
        return FIELD_THREE;
    }

    public int getFIELD_TWO() {
        return FIELD_TWO;
    }

    public int getFILTER_SEEKVALUE() {
        return FILTER_SEEKVALUE;
    }

    public String getFILTER_TYPE() {
        return FILTER_TYPE;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public int getIS_UNLOCKED() {
        return IS_UNLOCKED;
    }

    public int getLEFT_MARGIN() {
        return LEFT_MARGIN;
    }

    public int getORDER() {
        return ORDER;
    }

    public float getPOS_X() {
        return POS_X;
    }

    public float getPOS_Y() {
        return POS_Y;
    }

    public String getRES_ID() {
        return RES_ID;
    }

    public float getROTATION() {
        return ROTATION;
    }

    public float getSCALE_XY() {
        return SCALE_XY;
    }

    public int getSTC_COLOR() {
        return STC_COLOR;
    }

    public int getSTC_HUE() {
        return STC_HUE;
    }

    public int getSTC_OPACITY() {
        return STC_OPACITY;
    }

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public int getTOP_MARGIN() {
        return TOP_MARGIN;
    }

    public String getTYPE() {
        return TYPE;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    public float getY_ROTATION() {
        return Y_ROTATION;
    }

    public void setCOLORTYPE(String cOLORTYPE) {
        COLORTYPE = cOLORTYPE;
    }

    public void setCOMP_ID(int cOMP_ID) {
        COMP_ID = cOMP_ID;
    }

    public void setEDITABLE(String eDITABLE) {
        EDITABLE = eDITABLE;
    }

    public void setFIELD_FOUR(String fIELD_FOUR) {
        FIELD_FOUR = fIELD_FOUR;
    }

    public void setFIELD_ONE(int fIELD_ONE) {
        FIELD_ONE = fIELD_ONE;
    }

    public void setFIELD_THREE(String fIELD_THREE) {
        FIELD_THREE = fIELD_THREE;
    }

    public void setFIELD_TWO(int fIELD_TWO) {
        FIELD_TWO = fIELD_TWO;
    }

    public void setFILTER_SEEKVALUE(int fILTER_SEEKVALUE) {
        FILTER_SEEKVALUE = fILTER_SEEKVALUE;
    }

    public void setFILTER_TYPE(String fILTER_TYPE) {
        FILTER_TYPE = fILTER_TYPE;
    }

    public void setHEIGHT(int hEIGHT) {
        HEIGHT = hEIGHT;
    }

    public void setIS_UNLOCKED(int iS_UNLOCKED) {
        IS_UNLOCKED = iS_UNLOCKED;
    }

    public void setLEFT_MARGIN(int lEFT_MARGIN) {
        LEFT_MARGIN = lEFT_MARGIN;
    }

    public void setORDER(int oRDER) {
        ORDER = oRDER;
    }

    public void setPOS_X(float pOS_X) {
        POS_X = pOS_X;
    }

    public void setPOS_Y(float pOS_Y) {
        POS_Y = pOS_Y;
    }

    public void setRES_ID(String rES_ID) {
        RES_ID = rES_ID;
    }

    public void setROTATION(float rROTATION) {
        ROTATION = rROTATION;
    }

    public void setSCALE_XY(float sCALE_XY) {
        SCALE_XY = sCALE_XY;
    }

    public void setSTC_COLOR(int sTC_COLOR) {
        STC_COLOR = sTC_COLOR;
    }

    public void setSTC_HUE(int sTC_HUE) {
        STC_HUE = sTC_HUE;
    }

    public void setSTC_OPACITY(int sTC_OPACITY) {
        STC_OPACITY = sTC_OPACITY;
    }

    public void setTEMPLATE_ID(int tEMPLATE_ID) {
        TEMPLATE_ID = tEMPLATE_ID;
    }

    public void setTOP_MARGIN(int tOP_MARGIN) {
        TOP_MARGIN = tOP_MARGIN;
    }

    public void setTYPE(String tYPE) {
        TYPE = tYPE;
    }

    public void setWIDTH(int wIDTH) {
        WIDTH = wIDTH;
    }

    public void setY_ROTATION(float y_ROTATION) {
        Y_ROTATION = y_ROTATION;
    }


}
