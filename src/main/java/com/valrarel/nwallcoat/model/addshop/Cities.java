/*
 * Gson model for the ApiService.getCities response: the "Cities" JSON array is read into a list of
 * Dealer objects, left null when the key is absent.
 */
package com.valrarel.nwallcoat.model.addshop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cities {

        @SerializedName("Cities")
        @Expose
        private List<Dealer> cities = null;

    public List<Dealer> getCities() {
        return cities;
    }

    public void setCities(List<Dealer> cities) {
        this.cities = cities;
    }

}
