/*
 * Gson model whose "Areas" JSON array parses into Dealer entries; the list stays null when the key
 * is absent.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valrarel.nwallcoat.model.addshop.Dealer;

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
