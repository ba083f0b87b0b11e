/*
 * Gson model of one zone holding its ID and name. The setters let code build a zone by hand, and
 * toString makes the name the label a spinner shows.
 */
package com.valrarel.nwallcoat.model.zones;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sales zone.
 */
public class Zone {

    @SerializedName("ID")
    @Expose
    private Integer iD;

    @SerializedName("Name")
    @Expose
    private String name;

    /**
     * Boxed, so null when the JSON had no ID key.
     */
    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Spinners show this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
