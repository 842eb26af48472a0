/*
 * Holds the type, model, id and stock strings that Gson reads from the annotated keys, with plain
 * getters and setters around them.
 */
package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DalnetorPojo {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Stock is kept as a string, not a number, and no field here has a default, so any key missing
     * from the JSON leaves its field null.
     */
    @SerializedName("stock")
    @Expose
    private String stock;

    public final String getId() {
        return this.id;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getStock() {
        return this.stock;
    }

    public final String getType() {
        return this.type;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setModel(String str) {
        this.model = str;
    }

    public final void setStock(String str) {
        this.stock = str;
    }

    public final void setType(String str) {
        this.type = str;
    }
}
