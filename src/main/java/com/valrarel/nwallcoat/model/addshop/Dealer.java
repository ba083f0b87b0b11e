package com.valrarel.nwallcoat.model.addshop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A dealer, and the item type of the city and area lists; dealers also carry their birthday.
 */
public class Dealer {

    @SerializedName("ID")
    @Expose
    private Integer iD;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Birthday")
    @Expose
    private String birthday;

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Spinners show this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
