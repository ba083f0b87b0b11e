/*
 * Carries the zones fetch outcome to subscribers, set once by one of two constructors.
 */
package com.valrarel.nwallcoat.events;

import com.valrarel.nwallcoat.model.zones.Zones;

/**
 * Result of the zones fetch; the zones are present only on success.
 */
public class ZonesEvent {
    private boolean isSuccess;
    private String message;
    private Zones zones;

    /**
     * This form leaves zones null, so read getZones only after isSuccess reports true.
     */
    public ZonesEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public ZonesEvent(boolean isSuccess, String message, Zones zones) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.zones = zones;
    }

    public Zones getZones() {
        return zones;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
