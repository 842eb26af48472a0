package com.myapplication.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile and address record read by Gson. The annotation strings are the exact, case-sensitive
 * JSON keys.
 */
public final class MyProfileRes {

    @Expose
    @SerializedName("AddressID")
    private String addressID;
    @Expose
    @SerializedName("AddressName")
    private String addressName;
    @Expose
    @SerializedName("AddressNumber")
    private String addressNumber;
    @Expose
    @SerializedName("City")
    private String city;
    @Expose
    @SerializedName("District")
    private String district;
    @Expose
    @SerializedName("House")
    private String house;
    @Expose
    @SerializedName("Landmark")
    private String landmark;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Number")
    private String number;
    @Expose
    @SerializedName("Pincode")
    private String pincode;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("Street")
    private String street;

    /**
     * @return The addressID
     */
    public final String getAddressID() {
        return addressID;
    }

    /**
     * @return The addressName
     */
    public final String getAddressName() {
        return addressName;
    }

    /**
     * @return The addressNumber
     */
    public final String getAddressNumber() {
        return addressNumber;
    }

    /**
     * @return The city
     */
    public final String getCity() {
        return city;
    }

    /**
     * @return The district
     */
    public final String getDistrict() {
        return district;
    }

    /**
     * @return The address parts joined by ", ", with ", ," collapsed to ", "
     */
    public final String getFullAddress() {
        // Only house, street, landmark, city, district, state and pincode are joined. Name,
        // number, addressName and addressNumber are left out. A null part is joined as an
        // empty part.
        String address = part(house) + ", " + part(street) + ", " + part(landmark) + ", " + part(city) + ", " + part(district) + ", " + part(state) + ", " + part(pincode);
        // Example: with street "S", landmark "" and city "C", the join holds "S, , C" and the
        // replace gives "S,  C". The comma goes but both spaces stay. It is a single left-to-right
        // pass, so two empty parts in a row ("A, , , B") become "A,  , B" and keep one comma.
        address = address.replace(", ,", ", ");
        return address;
    }

    private static String part(final String value) {
        return value == null ? "" : value;
    }

    /**
     * @return The house
     */
    public final String getHouse() {
        return house;
    }

    /**
     * @return The landmark
     */
    public final String getLandmark() {
        return landmark;
    }

    /**
     * @return The name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return The number
     */
    public final String getNumber() {
        return number;
    }

    /**
     * @return The pincode
     */
    public final String getPincode() {
        return pincode;
    }

    /**
     * @return The state
     */
    public final String getState() {
        return state;
    }

    /**
     * @return The street
     */
    public final String getStreet() {
        return street;
    }

    /**
     * @param addressID The AddressID
     */
    public final void setAddressID(final String addressID) {
        this.addressID = addressID;
    }

    /**
     * @param addressName The AddressName
     */
    public final void setAddressName(final String addressName) {
        this.addressName = addressName;
    }

    /**
     * @param addressNumber The AddressNumber
     */
    public final void setAddressNumber(final String addressNumber) {
        this.addressNumber = addressNumber;
    }

    /**
     * @param city The City
     */
    public final void setCity(final String city) {
        this.city = city;
    }

    /**
     * @param district The District
     */
    public final void setDistrict(final String district) {
        this.district = district;
    }

    /**
     * @param house The House
     */
    public final void setHouse(final String house) {
        this.house = house;
    }

    /**
     * @param landmark The Landmark
     */
    public final void setLandmark(final String landmark) {
        this.landmark = landmark;
    }

    /**
     * @param name The Name
     */
    public final void setName(final String name) {
        this.name = name;
    }

    /**
     * @param number The Number
     */
    public final void setNumber(final String number) {
        this.number = number;
    }

    /**
     * @param pincode The Pincode
     */
    public final void setPincode(final String pincode) {
        this.pincode = pincode;
    }

    /**
     * @param state The State
     */
    public final void setState(final String state) {
        this.state = state;
    }

    /**
     * @param street The Street
     */
    public final void setStreet(final String street) {
        this.street = street;
    }
}
