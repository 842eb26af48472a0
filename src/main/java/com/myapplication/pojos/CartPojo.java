/*
 * Represents one cart line, read and written by Gson through its @Expose fields, and works out its
 * own unit price and stock state. The no-arg constructor seeds quantity 1, the cover price from
 * CoverConfig, an in-stock flag with a stock ceiling of 1000, and the keychain add-on price from
 * the casecover SharedPreferences. setPrice() chooses the price from the item code. It draws on
 * stored preferences, on price or offerprice keys inside the TsData or marketPlaceData JSON
 * strings, or on fixed fallbacks, so it should run after item, model and those strings are set.
 * The getTS helpers read shirt options from TsData, with different JSON keys for TS_CUST than for
 * other items.
 */
package com.myapplication.pojos;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.myapplication.MyApplication;

import app.cover2.CoverConfig;

import org.json.JSONObject;

import java.util.Objects;

import text.StringUtils;

public final class CartPojo {
    @Expose
    @SerializedName("Item")
    private String item;
    @Expose
    @SerializedName("keychain")
    private int keychain;
    @Expose
    @SerializedName("marketPlaceData")
    private String marketPlaceData;
    /**
     * Starts as an empty string rather than null; setPrice reads it for TS_CUST items to choose
     * between the two shirt price keys.
     */
    @Expose
    @SerializedName("Model")
    private String model = "";
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Number")
    private String number;
    @Expose
    @SerializedName("OrderDate")
    private String orderDate;
    @Expose
    @SerializedName("OrderID")
    private String orderID;
    private boolean isInStock;
    private int isInStockQty;
    @Expose
    @SerializedName("OriginalImage")
    private String originalImage;
    @Expose
    @SerializedName("NordeVio")
    private String nordeVio;
    @Expose
    @SerializedName("PreviewImage")
    private String previewImage;
    private int price;
    private int priceKeychain;
    @Expose
    @SerializedName("Quantity")
    private int quantity;
    /**
     * Raw JSON text holding shirt or pillow options. Each getTS call and setPrice parses it again,
     * and nothing is cached.
     */
    @Expose
    @SerializedName("TsData")
    private String TsData;

    /**
     * Gson can use this no-arg constructor, so the defaults set here remain for any field the JSON
     * omits; quantity 1 makes a new line count once.
     */
    public CartPojo() {
        this.quantity = 1;

        CoverConfig.Companion companion = CoverConfig.companion;
        this.price = CoverConfig.coverPrice;
        this.isInStock = true;
        // 1000 serves as the stock ceiling until setInStockQty or setInStockQtyy replaces it with
        // a real count.
        this.isInStockQty = 1000;
        // The keychain price is 15 when absent; a stored value that is not
        // an integer makes parseInt throw NumberFormatException out of the constructor.
        SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("KEY_KEYCHAIN_INCART_PRICE", "15");
        Objects.requireNonNull(string);
        this.priceKeychain = Integer.parseInt(string);
    }

    public final int getPriceKeychain() {
        return this.priceKeychain;
    }

    public final void setPriceKeychain(int priceKeychain) {
        this.priceKeychain = priceKeychain;
    }

    public final boolean isInStock() {
        return this.isInStock;
    }

    public final String getMarketPlaceData() {
        return this.marketPlaceData;
    }

    public final void setMarketPlaceData(String marketPlaceData) {
        this.marketPlaceData = marketPlaceData;
    }

    public final void setInStock(boolean stock) {
        this.isInStock = stock;
    }

    public final int isInStockQty() {
        return this.isInStockQty;
    }

    public final void setInStockQty(int isInStock) {
        this.isInStockQty = isInStock;
    }

    /**
     * Unlike setInStockQty, this also marks the line out of stock when the cart wants more than
     * exists: quantity 3 with stock 2 sets isInStock false. It never sets the flag back to true,
     * even when stock covers the quantity.
     */
    public final void setInStockQtyy(int isInStock) {
        this.isInStockQty = isInStock;
        if (this.quantity > isInStock) {
            this.isInStock = false;
        }
    }

    /**
     * True when one more unit still fits the known stock: quantity 2 with stock 3 gives 3 >= 3,
     * true; quantity 3 gives 4 >= 3, false.
     */
    public final boolean isIncreseStockAllow() {
        return this.isInStockQty >= this.quantity + 1;
    }

    /**
     * Overwrites price from the item code and current state; a line marked out of stock is always
     * priced 0, whatever the item.
     */
    public final void setPrice() {
        try {
            if (!this.isInStock) {
                this.price = 0;
            } else {
                // 299 is the TS_REDY fallback. TsData {"price":"349"} gives 349, but a missing
                // price key makes optString return "", parseInt fails, and i stays 299.
                int i = 299;
                if (Objects.equals(this.item, "TS_CUST")) {
                    try {
                        // Models that StringUtils.contains reports as Collarless read the normal
                        // shirt price key, and all others read the collar key. Both keys default
                        // to 299, and any failure in this branch also sets 299.
                        if (StringUtils.contains(this.model, "Collarless", false, 2)) {
                            SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                            String string = sharedPreferences.getString("KEY_TSHIRT_NORMAL_PRICE", "299");
                            Objects.requireNonNull(string);
                            this.price = Integer.parseInt(string);
                        } else {
                            SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                            String string = sharedPreferences.getString("KEY_TSHIRT_COLLAR_PRICE", "299");
                            Objects.requireNonNull(string);
                            this.price = Integer.parseInt(string);
                        }
                    } catch (Exception e) {
                        this.price = 299;
                    }
                } else if (Objects.equals(this.item, "TS_REDY")) {
                    try {
                        String optString = new JSONObject(this.TsData).optString("price");
                        i = Integer.parseInt(optString);
                    } catch (Exception e) {
                    }
                    this.price = i;
                } else if (Objects.equals(this.item, "MP") || Objects.equals(this.item, "MP_COVER") || Objects.equals(this.item, "Dalnetor")) {
                    try {
                        String optString = new JSONObject(this.marketPlaceData).optString("offerprice");
                        this.price = Integer.parseInt(optString);
                    } catch (Exception e) {
                        this.price = 199;
                    }
                } else if (Objects.equals(this.item, "Keychain_CUST")) {
                    // This branch and the mousepad and nordevio ones have no catch; a non-integer
                    // stored value throws NumberFormatException to the caller.
                    SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    String string = sharedPreferences.getString("KEY_KEYCHAIN_PRICE", "99");
                    Objects.requireNonNull(string);
                    this.price = Integer.parseInt(string);
                } else if (Objects.equals(this.item, "Pillow")) {
                    // No fallback here: bad TsData raises JSONException or NumberFormatException,
                    // which the outer catch passes on unchanged.
                    String optString = new JSONObject(this.TsData).optString("price");
                    this.price = Integer.parseInt(optString);
                } else if (Objects.equals(this.item, "CUSTOM_mousepad")) {
                    SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    String string = sharedPreferences.getString("KEY_CUST_MOUSEPAD", "99");
                    Objects.requireNonNull(string);
                    this.price = Integer.parseInt(string);
                } else if (Objects.equals(this.item, "CUSTOM_Nordevio")) {
                    SharedPreferences sharedPreferences = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    String string = sharedPreferences.getString("KEY_CUST_NORDEVIO", "99");
                    Objects.requireNonNull(string);
                    this.price = Integer.parseInt(string);
                } else {
                    // Any other item code, null included, is priced at the current cover price,
                    // the same value the constructor sets.
                    CoverConfig.Companion companion = CoverConfig.companion;
                    this.price = CoverConfig.coverPrice;
                }
            }
        } catch (Throwable t) {
            // Rethrows whatever escaped a branch without wrapping it, so callers see the original
            // exception type even though setPrice declares none.
            throw sneakyThrow(t);
        }
    }

    // Lets checked exceptions such as JSONException escape without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final int getPrice() {
        return this.price;
    }

    /**
     * Reads productID from marketPlaceData. A missing key gives "" through optString, and
     * unparsable data prints the stack trace and also returns "".
     */
    public final String getProductId() {
        try {
            String optString = new JSONObject(this.marketPlaceData).optString("productID");
            return optString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Has no upper bound of its own; isIncreseStockAllow is the stock check for one more unit.
     */
    public final void increaseQty() {
        this.quantity++;
    }

    /**
     * Quantity never drops below 1 through this method, so decreasing from 1 leaves it at 1.
     */
    public final void decreaseQty() {
        int i = this.quantity;
        if (i > 1) {
            this.quantity = i - 1;
        }
    }

    public final void increaseQtykeychain() {
        this.keychain = this.keychain + 1;
    }

    /**
     * Stops at 1 like decreaseQty, so a single keychain is not removed here. deleteKeychain is the
     * only method here that sets the count to 0, which is also the default until parsing or
     * setKeychain sets it.
     */
    public final void decreaseQtyKeychain() {
        int i = this.keychain;
        if (i > 1) {
            this.keychain = i - 1;
        }
    }

    public final int getKeychain() {
        return this.keychain;
    }

    public final void setKeychain(int keychain) {
        this.keychain = keychain;
    }

    public final void deleteKeychain() {
        this.keychain = 0;
    }

    public final String getItem() {
        return this.item;
    }

    public final void setItem(String item) {
        this.item = item;
    }

    public final String getModel() {
        return this.model;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final String getOrderDate() {
        return this.orderDate;
    }

    public final void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public final String getOrderID() {
        return this.orderID;
    }

    public final void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public final String getOriginalImage() {
        return this.originalImage;
    }

    public final void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public final String getNordeVio() {
        return this.nordeVio;
    }

    public final void setNordeVio(String nordeVio) {
        this.nordeVio = nordeVio;
    }

    public final String getPreviewImage() {
        return this.previewImage;
    }

    public final void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    /**
     * For TS_CUST, SleevSize Half maps to "0", and any other value, including a missing key, maps
     * to "1". Other items return the sleevType text as is. Unparsable TsData prints a stack trace
     * and gives "".
     */
    public final String getTSSleev() {
        String str;
        if (Objects.equals(this.item, "TS_CUST")) {
            try {
                return Objects.equals(new JSONObject(this.TsData).optString("SleevSize"), "Half") ? "0" : "1";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            try {
                String optString = new JSONObject(this.TsData).optString("sleevType");
                str = optString;
            } catch (Exception e) {
                e.printStackTrace();
                str = "";
            }
            return str;
        }
    }

    /**
     * Same split as sleeves: for TS_CUST, Collarless maps to "0" and anything else to "1", while
     * other items return the lowercase collartype key unchanged.
     */
    public final String getTSCollar() {
        if (Objects.equals(this.item, "TS_CUST")) {
            try {
                return Objects.equals(new JSONObject(this.TsData).optString("CollarType"), "Collarless") ? "0" : "1";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            try {
                String optString = new JSONObject(this.TsData).optString("collartype");
                return optString;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * TS_CUST stores the size under Size and other items under selectedSize; both paths return ""
     * for a missing key or unparsable JSON.
     */
    public final String getTSSize() {
        if (Objects.equals(this.item, "TS_CUST")) {
            try {
                String optString = new JSONObject(this.TsData).optString("Size");
                return optString;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            try {
                String optString = new JSONObject(this.TsData).optString("selectedSize");
                return optString;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Custom shirts always report White without reading TsData; other items read the color key.
     */
    public final String getTSColor() {
        if (Objects.equals(this.item, "TS_CUST")) {
            return "White";
        }
        try {
            String optString = new JSONObject(this.TsData).optString("color");
            return optString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Likewise fixed to Sublimation for TS_CUST; other items read printType, or get "" on a parse
     * failure.
     */
    public final String getTSPrint() {
        if (Objects.equals(this.item, "TS_CUST")) {
            return "Sublimation";
        }
        try {
            String optString = new JSONObject(this.TsData).optString("printType");
            return optString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final String getTsData() {
        return this.TsData;
    }

    public final void setTsData(String tsData) {
        this.TsData = tsData;
    }
}
