/*
 * Filled through setters and turned into JSON by Gson under the key in each SerializedName; both
 * IDs are primitive ints, so an unset ID is sent as 0 rather than left out.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * First location of a new retailer, sent to the same path as UpdateShopRequest with numeric values.
 */
public class NewRTMapingRequest {

    @SerializedName("RetailerID")
    @Expose
    private int retailerID;

    @SerializedName("SalesOfficerID")
    @Expose
    private int salesOfficerID;

    /**
     * The key "Lattitude" is the one UpdateShopRequest uses for this path, so it must stay spelled
     * this way; as a primitive double, an unset value goes out as 0.0.
     */
    @SerializedName("Lattitude")
    @Expose
    private double lattitude;

    @SerializedName("Longitude")
    @Expose
    private double longitude;

    @SerializedName("LocationName")
    @Expose
    private String locationName;

    /**
     * Only a setter exists; the type is written out but not read back through this class.
     */
    @SerializedName("CustomerType")
    @Expose
    private String customerType;

    /**
     * Sent inside the body, so the request carries the officer's token itself.
     */
    @SerializedName("Token")
    @Expose
    private String token;

    public int getRetailerID() {
        return retailerID;
    }

    public void setRetailerID(int retailerID) {
        this.retailerID = retailerID;
    }

    public int getSalesOfficerID() {
        return salesOfficerID;
    }

    public void setSalesOfficerID(int salesOfficerID) {
        this.salesOfficerID = salesOfficerID;
    }

    public double getLattitude() {
        return lattitude;
    }

    public void setLattitude(double lattitude) {
        this.lattitude = lattitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
