/*
 * Wrapper for the getRetailerDetails and getRetailerByIdToverify responses: Gson reads the
 * top-level "RetailerInfo" object into retailerInfo, which is left null when the key is absent.
 */
package com.valrarel.nwallcoat.model.retailerdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailerDetail {

    @SerializedName("RetailerInfo")
    @Expose
    private RetailerInfoDetail retailerInfo;

    public RetailerInfoDetail getRetailerInfo() {
        return retailerInfo;
    }

    public void setRetailerInfo(RetailerInfoDetail retailerInfo) {
        this.retailerInfo = retailerInfo;
    }

}
