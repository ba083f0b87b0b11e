package com.valrarel.nwallcoat.model.updateshop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shop in the officer's lists (a retailer, or a dealer when the list is of dealers).
 */
public class Retailer {

    @SerializedName("ID")
    @Expose
    private Integer iD;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("ShopName")
    @Expose
    private String shopName;

    @SerializedName("IsVerified")
    @Expose
    private String isVerified;

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopName() {
        return shopName;
    }

    public String getIsVerified() {
        return isVerified;
    }

    /**
     * Spinners show this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
