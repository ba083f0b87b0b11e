/*
 * Built with setters and turned into JSON by Gson; the SerializedName values fix the key each
 * field is sent under, so renaming a field does not change the request.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Check-in request: the shop (a retailer's or a dealer's ID) and the device's position.
 */
public class CheckinModel {

    @SerializedName("RetailerId")
    @Expose
    private String retailerId;

    /**
     * The position is sent as text, not as numbers.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;

    @SerializedName("Longitude")
    @Expose
    private String longitude;

    @SerializedName("CustomerType")
    @Expose
    private String customerType;

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
