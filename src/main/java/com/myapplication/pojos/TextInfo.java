/*
 * Plain holder for one text layer's settings. Every field is private and reached through a getter
 * or setter, and nothing is checked or converted on the way in or out. Ints default to zero and
 * strings to null, except for the explicit defaults of TEXT_ALPHA, BG_DRAWABLE and IS_UNLOCKED.
 */
package com.myapplication.pojos;

/**
 * Saved state of one text layer (StickerTextView.getTextInfo / setTextInfo), the text twin of ComponentInfo.
 */
public class TextInfo {

    /**
     * Float position of the layer, set and read back as given.
     */
    private float POS_X;
    private float POS_Y;
    /**
     * Size in ints, unlike the float position and rotation.
     */
    private int WIDTH;
    private int HEIGHT;
    private String TEXT;
    private String FONT_NAME;
    /**
     * Colors are kept as packed int values, the same as TEXT_COLOR, SHADOW_COLOR and BG_COLOR.
     */
    private int TEXT_COLOR;
    private int TEXT_ALPHA = 100; // percent: a new text is fully opaque
    private int SHADOW_COLOR;
    private int SHADOW_PROG;
    private int BG_COLOR;
    private String BG_DRAWABLE = "0"; // "0": no background image
    /**
     * Unlike TEXT_ALPHA, this one has no explicit default, so it starts at zero.
     */
    private int BG_ALPHA;
    private float ROTATION;
    /**
     * Starts at 1 for a new layer and can be changed through setIS_UNLOCKED.
     */
    private int IS_UNLOCKED = 1;
    private int INTERNAL_MARGIN;
    /**
     * This class only writes EDITABLE, and offers no getter for it.
     */
    private String EDITABLE;
    private String TEXT_GRAVITY;
    /**
     * The four FIELD_ values have setters but no getters here, so this class only writes them.
     */
    private int FIELD_ONE;
    private int FIELD_TWO;
    private String FIELD_THREE;
    private String FIELD_FOUR;

    public float getPOS_X() {
        return POS_X;
    }

    public void setPOS_X(float POS_X) {
        this.POS_X = POS_X;
    }

    public float getPOS_Y() {
        return POS_Y;
    }

    public void setPOS_Y(float POS_Y) {
        this.POS_Y = POS_Y;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public String getFONT_NAME() {
        return FONT_NAME;
    }

    public void setFONT_NAME(String FONT_NAME) {
        this.FONT_NAME = FONT_NAME;
    }

    public int getTEXT_COLOR() {
        return TEXT_COLOR;
    }

    public void setTEXT_COLOR(int TEXT_COLOR) {
        this.TEXT_COLOR = TEXT_COLOR;
    }

    public int getTEXT_ALPHA() {
        return TEXT_ALPHA;
    }

    public void setTEXT_ALPHA(int TEXT_ALPHA) {
        this.TEXT_ALPHA = TEXT_ALPHA;
    }

    public int getSHADOW_COLOR() {
        return SHADOW_COLOR;
    }

    public void setSHADOW_COLOR(int SHADOW_COLOR) {
        this.SHADOW_COLOR = SHADOW_COLOR;
    }

    public int getSHADOW_PROG() {
        return SHADOW_PROG;
    }

    public void setSHADOW_PROG(int SHADOW_PROG) {
        this.SHADOW_PROG = SHADOW_PROG;
    }

    public int getBG_COLOR() {
        return BG_COLOR;
    }

    public void setBG_COLOR(int BG_COLOR) {
        this.BG_COLOR = BG_COLOR;
    }

    public String getBG_DRAWABLE() {
        return BG_DRAWABLE;
    }

    public void setBG_DRAWABLE(String BG_DRAWABLE) {
        this.BG_DRAWABLE = BG_DRAWABLE;
    }

    public int getBG_ALPHA() {
        return BG_ALPHA;
    }

    public void setBG_ALPHA(int BG_ALPHA) {
        this.BG_ALPHA = BG_ALPHA;
    }

    public float getROTATION() {
        return ROTATION;
    }

    public void setROTATION(float ROTATION) {
        this.ROTATION = ROTATION;
    }

    /**
     * The getter has no "get" prefix, so code that looks for getX-style accessors won't find it
     * under that name.
     */
    public int IS_UNLOCKED() {
        return IS_UNLOCKED;
    }

    public void setIS_UNLOCKED(int IS_UNLOCKED) {
        this.IS_UNLOCKED = IS_UNLOCKED;
    }

    public int getINTERNAL_MARGIN() {
        return INTERNAL_MARGIN;
    }

    public void setINTERNAL_MARGIN(int INTERNAL_MARGIN) {
        this.INTERNAL_MARGIN = INTERNAL_MARGIN;
    }

    public void setEDITABLE(String EDITABLE) {
        this.EDITABLE = EDITABLE;
    }

    public String getTEXT_GRAVITY() {
        return TEXT_GRAVITY;
    }

    public void setTEXT_GRAVITY(String TEXT_GRAVITY) {
        this.TEXT_GRAVITY = TEXT_GRAVITY;
    }

    public void setFIELD_ONE(int FIELD_ONE) {
        this.FIELD_ONE = FIELD_ONE;
    }

    public void setFIELD_TWO(int FIELD_TWO) {
        this.FIELD_TWO = FIELD_TWO;
    }

    public void setFIELD_THREE(String FIELD_THREE) {
        this.FIELD_THREE = FIELD_THREE;
    }

    public void setFIELD_FOUR(String FIELD_FOUR) {
        this.FIELD_FOUR = FIELD_FOUR;
    }
}
