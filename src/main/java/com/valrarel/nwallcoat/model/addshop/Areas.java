/*
 * Gson model for a response whose "Areas" key holds a list of Dealer entries; the list stays null
 * until Gson or setAreas fills it.
 */
package com.valrarel.nwallcoat.model.addshop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Areas {

    @SerializedName("Areas")
    @Expose
    private List<Dealer> areas = null;

    public List<Dealer> getAreas() {
        return areas;
    }

    public void setAreas(List<Dealer> areas) {
        this.areas = areas;
    }

}
