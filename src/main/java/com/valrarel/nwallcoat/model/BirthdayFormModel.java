/*
 * Gson model for a birthday form. Each field maps to the JSON key in its SerializedName, and the
 * accessors only copy values in and out. Every field carries Expose, so all of them stay in the
 * JSON even under a Gson built to keep only exposed fields.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BirthdayFormModel {
    /**
     * Coordinates are numeric here, unlike the string coordinates of the update-shop request.
     */
    @SerializedName("Latitude")
    @Expose
    double latitude;
    @SerializedName("Longitude")
    @Expose
    double longitude;
    /**
     * Primitive fields are always written by Gson, so an unset ID goes out as 0 rather than being
     * left out.
     */
    @SerializedName("SalesOfficerID")
    @Expose
    int salesOfficerID;
    @SerializedName("DealerID")
    @Expose
    int dealerID;
    /**
     * Stored as free text; nothing in this class checks or formats the date.
     */
    @SerializedName("BirthdayDate")
    @Expose
    String birthdayDate;
    @SerializedName("Image")
    @Expose
    String image;
    /**
     * Gson reads the field, not the accessors, so the JSON key stays "IsCelebrated" even though
     * the setter is setCelebrated.
     */
    @SerializedName("IsCelebrated")
    @Expose
    boolean isCelebrated;
    /**
     * Null strings such as an unset token are omitted by Gson's default settings.
     */
    @Expose
    @SerializedName("Token")
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSalesOfficerID() {
        return salesOfficerID;
    }

    public void setSalesOfficerID(int salesOfficerID) {
        this.salesOfficerID = salesOfficerID;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getDealerID() {
        return dealerID;
    }

    public void setDealerID(int dealerID) {
        this.dealerID = dealerID;
    }

    public boolean isCelebrated() {
        return isCelebrated;
    }

    public void setCelebrated(boolean celebrated) {
        isCelebrated = celebrated;
    }

    public String getBirthdayDate() {
        return birthdayDate;
    }

    public void setBirthdayDate(String birthdayDate) {
        this.birthdayDate = birthdayDate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
