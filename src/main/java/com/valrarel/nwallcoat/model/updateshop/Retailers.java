/*
 * Gson wrapper whose Retailers array becomes this list; the list stays null, not empty, when that
 * key is absent.
 */
package com.valrarel.nwallcoat.model.updateshop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of the officer's shops.
 */
public class Retailers {

    @SerializedName("Retailers")
    @Expose
    private List<Retailer> retailers = null;

    public List<Retailer> getRetailers() {
        return retailers;
    }
}
