/*
 * Gson fills dealers from the "Dealers" array of the answer; without that key getDealers returns
 * null, not an empty list.
 */
package com.valrarel.nwallcoat.model.addshop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The officer's dealers.
 */
public class Dealers {

    @SerializedName("Dealers")
    @Expose
    private List<Dealer> dealers = null;

    public List<Dealer> getDealers() {
        return dealers;
    }
}
