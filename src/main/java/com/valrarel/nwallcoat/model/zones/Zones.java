/*
 * Gson wrapper whose Zones array becomes this list; it stays null when the key is missing.
 */
package com.valrarel.nwallcoat.model.zones;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The zones.
 */
public class Zones {

    @SerializedName("Zones")
    @Expose
    private List<Zone> zones = null;

    public List<Zone> getZones() {
        return zones;
    }
}
