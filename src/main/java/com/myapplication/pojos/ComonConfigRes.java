/*
 * Holds app-wide settings that Gson fills from a JSON configuration reply, one field per JSON key
 * named in its @SerializedName, with a plain getter and setter for each field. Nothing here reads
 * or checks the values. Prices arrive partly as Integer and partly as String, and the lists hold
 * Courier, PillowKeychainPojo, DalnetorPricesList and Story items. A key missing from the JSON
 * leaves the field at its initializer, which is null for all but three fields, so callers must
 * handle nulls themselves.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import checks.ParamChecks;

// Used for configuration response
public final class ComonConfigRes {
    /**
     * The JSON key is "Version" with a capital V, and Gson matches names case-sensitively, so a
     * reply sending "version" leaves this null.
     */
    @Expose
    @SerializedName("Version")
    private Integer version;

    /**
     * Uses the same Courier type as the list under the "Courier" key, so both lists hold items of
     * one shape.
     */
    @Expose
    @SerializedName("marketPlace")
    private List<Courier> marketPlace;

    @Expose
    @SerializedName("customcoveBanner")
    private String customcoveBanner;

    @Expose
    @SerializedName("customcoveBannerHome")
    private String customcoveBannerHome;

    @Expose
    @SerializedName("pillow")
    private List<PillowKeychainPojo> pillow;

    @Expose
    @SerializedName("keychain")
    private List<PillowKeychainPojo> keychain;

    @Expose
    @SerializedName("paytmMID")
    private String paytmMID;
    /**
     * Starts as "", so when the reply omits the key the getter returns an empty string rather than
     * null.
     */
    @Expose
    @SerializedName("packagename")
    private String packagename = "";

    @Expose
    @SerializedName("rzp_secret")
    private String rzpSecret;

    @Expose
    @SerializedName("rzp_key")
    private String rzpKey;

    @Expose
    @SerializedName("checkSumFile")
    private String checkSumFile;

    /**
     * Boxed Integer: an absent "CodAvailable" key leaves null, and unboxing that into an int
     * throws NullPointerException; the same holds for every Integer field here.
     */
    @Expose
    @SerializedName("CodAvailable")

    private Integer codAvailable;

    @Expose
    @SerializedName("ModelVersion")

    private Integer modelVersion;

    /**
     * Kept as a String, unlike tshirtprice and basePrice, so any arithmetic needs a parse first,
     * and a non-numeric value fails only at that parse.
     */
    @Expose
    @SerializedName("keychainPrice")
    private String keychainPrice;

    @Expose
    @SerializedName("keychainInCartPrice")
    private String keychainInCartPrice;

    /**
     * Holds the text "99" until Gson or setMousepadPrice replaces it; custPopocketPrice below
     * starts with the same text.
     */
    @Expose
    @SerializedName("mousepadPrice")
    private String mousepadPrice = "99";

    @Expose
    @SerializedName("custPopocketPrice")
    private String custPopocketPrice = "99";


    @Expose
    @SerializedName("shareBanner")
    private String shareBanner;


    /**
     * No bound is checked, so zero, a negative value or null reaches whatever reads it.
     */
    @Expose
    @SerializedName("spanCount")
    private Integer spanCount;

    @Expose
    @SerializedName("tshirtprice")
    private Integer tshirtprice;

    /**
     * The keys "tshirtprice", "tshirtprice_new" and "tshirtprice_coller_new" fill three separate
     * fields; each is read on its own and none falls back to another when absent.
     */
    @Expose
    @SerializedName("tshirtprice_new")
    private Integer tshirtpriceNew;

    @Expose
    @SerializedName("tshirtprice_coller_new")
    private Integer tshirtpriceCollerNew;

    @Expose
    @SerializedName("tshirtguide")
    private String tshirtguide;

    @Expose
    @SerializedName("tshirtsize")
    private String tshirtsize;

    @Expose
    @SerializedName("Courier")
    private List<Courier> courier;

    @Expose
    @SerializedName("CodExtraCharges")
    private Integer codExtraCharges;

    @Expose
    @SerializedName("basePrice")
    private Integer basePrice;

    /**
     * This class does not store the value anywhere; ConfigRes takes its asset path from the
     * "KEY_FONT_PATH" preference, not from this field.
     */
    @Expose
    @SerializedName("fontPath")
    private String fontPath;
    @Expose
    @SerializedName("homeBanner")
    private String homeBanner;

    @Expose
    @SerializedName("InstaUrl")
    private String instaUrl;

    @Expose
    @SerializedName("delivery")
    private Integer delivery;

    @Expose
    @SerializedName("ThemeVersion")
    private Integer themeVersion;

    /**
     * Gson fills this list only when the JSON uses the exact key spelling "dalnetorPrice".
     */
    @Expose
    @SerializedName("dalnetorPrice")
    private List<DalnetorPricesList> dalnetorPrice;

    @Expose
    @SerializedName("story")
    private List<Story> story;

    public final Integer getBasePrice() {
        return basePrice;
    }

    public final String getCheckSumFile() {
        return checkSumFile;
    }

    public final Integer getCodAvailable() {
        return codAvailable;
    }

    public final Integer getCodExtraCharges() {
        return codExtraCharges;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object;
     * the same is true of every List getter here.
     */
    public final List<Courier> getCourier() {
        return courier;
    }

    public final String getCustPopocketPrice() {
        return custPopocketPrice;
    }

    public final String getCustomcoveBanner() {
        return customcoveBanner;
    }

    public final String getCustomcoveBannerHome() {
        return customcoveBannerHome;
    }

    public final Integer getDelivery() {
        return delivery;
    }

    public final String getFontPath() {
        return fontPath;
    }

    public final String getHomeBanner() {
        return homeBanner;
    }

    public final String getInstaUrl() {
        return instaUrl;
    }

    public final List<PillowKeychainPojo> getKeychain() {
        return keychain;
    }

    public final String getKeychainInCartPrice() {
        return keychainInCartPrice;
    }

    public final String getKeychainPrice() {
        return keychainPrice;
    }

    public final List<Courier> getMarketPlace() {
        return marketPlace;
    }

    public final Integer getModelVersion() {
        return modelVersion;
    }

    public final String getMousepadPrice() {
        return mousepadPrice;
    }

    public final String getPackagename() {
        return packagename;
    }

    public final String getPaytmMID() {
        return paytmMID;
    }

    public final List<PillowKeychainPojo> getPillow() {
        return pillow;
    }

    public final String getRzpKey() {
        return rzpKey;
    }

    public final String getRzpSecret() {
        return rzpSecret;
    }

    public final String getShareBanner() {
        return shareBanner;
    }

    public final Integer getSpanCount() {
        return spanCount;
    }

    public final List<Story> getStory() {
        return story;
    }

    public final Integer getThemeVersion() {
        return themeVersion;
    }

    public final String getTshirtguide() {
        return tshirtguide;
    }

    public final Integer getTshirtprice() {
        return tshirtprice;
    }

    public final Integer getTshirtpriceCollerNew() {
        return tshirtpriceCollerNew;
    }

    public final Integer getTshirtpriceNew() {
        return tshirtpriceNew;
    }

    public final String getTshirtsize() {
        return tshirtsize;
    }

    public final List<DalnetorPricesList> getDalnetorPrice() {
        return dalnetorPrice;
    }

    public final Integer getVersion() {
        return version;
    }

    public final void setBasePrice(Integer basePrice) {
        this.basePrice = basePrice;
    }

    public final void setCheckSumFile(String checkSumFile) {
        this.checkSumFile = checkSumFile;
    }

    public final void setCodAvailable(Integer codAvailable) {
        this.codAvailable = codAvailable;
    }

    public final void setCodExtraCharges(Integer codExtraCharges) {
        this.codExtraCharges = codExtraCharges;
    }

    public final void setCourier(List<Courier> courier) {
        this.courier = courier;
    }

    /**
     * Only this setter, setMousepadPrice and setPackagename pass their argument to ParamChecks
     * before storing it, matching the three fields that start with a non-null value; every other
     * setter stores whatever it gets, null included.
     */
    public final void setCustPopocketPrice(String custPopocketPrice) {
        ParamChecks.checkNotNullParameter(custPopocketPrice, "<set-?>");
        this.custPopocketPrice = custPopocketPrice;
    }

    public final void setCustomcoveBanner(String customcoveBanner) {
        this.customcoveBanner = customcoveBanner;
    }

    public final void setCustomcoveBannerHome(String customcoveBannerHome) {
        this.customcoveBannerHome = customcoveBannerHome;
    }

    public final void setDelivery(Integer delivery) {
        this.delivery = delivery;
    }

    public final void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public final void setHomeBanner(String homeBanner) {
        this.homeBanner = homeBanner;
    }

    public final void setInstaUrl(String instaUrl) {
        this.instaUrl = instaUrl;
    }

    public final void setKeychain(List<PillowKeychainPojo> keychain) {
        this.keychain = keychain;
    }

    public final void setKeychainInCartPrice(String keychainInCartPrice) {
        this.keychainInCartPrice = keychainInCartPrice;
    }

    public final void setKeychainPrice(String keychainPrice) {
        this.keychainPrice = keychainPrice;
    }

    public final void setMarketPlace(List<Courier> marketPlace) {
        this.marketPlace = marketPlace;
    }

    public final void setModelVersion(Integer modelVersion) {
        this.modelVersion = modelVersion;
    }

    public final void setMousepadPrice(String mousepadPrice) {
        ParamChecks.checkNotNullParameter(mousepadPrice, "<set-?>");
        this.mousepadPrice = mousepadPrice;
    }

    public final void setPackagename(String packagename) {
        ParamChecks.checkNotNullParameter(packagename, "<set-?>");
        this.packagename = packagename;
    }

    public final void setPaytmMID(String paytmMID) {
        this.paytmMID = paytmMID;
    }

    public final void setPillow(List<PillowKeychainPojo> pillow) {
        this.pillow = pillow;
    }

    public final void setRzpKey(String rzpKey) {
        this.rzpKey = rzpKey;
    }

    public final void setRzpSecret(String rzpSecret) {
        this.rzpSecret = rzpSecret;
    }

    public final void setShareBanner(String shareBanner) {
        this.shareBanner = shareBanner;
    }

    public final void setSpanCount(Integer spanCount) {
        this.spanCount = spanCount;
    }

    public final void setStory(List<Story> story) {
        this.story = story;
    }

    public final void setThemeVersion(Integer themeVersion) {
        this.themeVersion = themeVersion;
    }

    public final void setTshirtguide(String tshirtguide) {
        this.tshirtguide = tshirtguide;
    }

    public final void setTshirtprice(Integer tshirtprice) {
        this.tshirtprice = tshirtprice;
    }

    public final void setTshirtpriceCollerNew(Integer tshirtpriceCollerNew) {
        this.tshirtpriceCollerNew = tshirtpriceCollerNew;
    }

    public final void setTshirtpriceNew(Integer tshirtpriceNew) {
        this.tshirtpriceNew = tshirtpriceNew;
    }

    public final void setTshirtsize(String tshirtsize) {
        this.tshirtsize = tshirtsize;
    }

    public final void setDalnetorPrice(List<DalnetorPricesList> dalnetorPrice) {
        this.dalnetorPrice = dalnetorPrice;
    }

    public final void setVersion(Integer version) {
        this.version = version;
    }
}
