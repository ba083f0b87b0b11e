/*
 * Filled by Gson from a "Dealers" array; if the answer lacks that key, getDealers returns null
 * rather than an empty list.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valrarel.nwallcoat.model.addshop.Dealer;

import java.util.List;

/**
 * The officer's dealers whose birthdays are coming.
 */
public class DealerBirthdaysModel {

    @SerializedName("Dealers")
    @Expose
    private List<Dealer> dealers = null;

    public List<Dealer> getDealers() {
        return dealers;
    }
}
