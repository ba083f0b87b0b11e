/*
 * Wraps the "SalesOfficer" JSON array in a list; when that key is absent or null, getSalesOfficer
 * returns null rather than an empty list.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModel {

    @SerializedName("SalesOfficer")
    @Expose
    private List<SalesOfficer> salesOfficer = null;

    public List<SalesOfficer> getSalesOfficer() {
        return salesOfficer;
    }

    public void setSalesOfficer(List<SalesOfficer> salesOfficer) {
        this.salesOfficer = salesOfficer;
    }

}
