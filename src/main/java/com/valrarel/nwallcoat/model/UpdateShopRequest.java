/*
 * Built with setters and serialised by Gson under the SerializedName keys; the remap screen fills
 * it from the GPS position and also stores its JSON for later sending when offline.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shop location update request; every value is sent as text.
 */
public class UpdateShopRequest {

    @SerializedName("RetailerID")
    @Expose
    private String retailerID;

    @SerializedName("SalesOfficerID")
    @Expose
    private String salesOfficerID;

    /**
     * Spelled "Lattitude" as the key shared with NewRTMapingRequest; the key, not the field name,
     * is what goes out.
     */
    @SerializedName("Lattitude")
    @Expose
    private String lattitude;

    @SerializedName("Longitude")
    @Expose
    private String longitude;

    @SerializedName("LocationName")
    @Expose
    private String locationName;

    /**
     * On the remap screen this is "D" for dealers or "R" for retailers, as the selector last set
     * it.
     */
    @SerializedName("CustomerType")
    @Expose
    private String customerType;

    @SerializedName("Token")
    @Expose
    private String token;

    public void setRetailerID(String retailerID) {
        this.retailerID = retailerID;
    }

    public void setSalesOfficerID(String salesOfficerID) {
        this.salesOfficerID = salesOfficerID;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
