/*
 * Carries two previous-order amounts read as strings from "Previous1KG" and "Previous5KG". Both
 * start as null and stay null when their key is missing, and a JSON number such as 10 is read as
 * "10".
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviousOrder {

    @SerializedName("Previous1KG")
    @Expose
    private String previous1KG = null;
    @SerializedName("Previous5KG")
    @Expose
    private String previous5KG = null;

    public String getPrevious1KG() {
        return previous1KG;
    }

    public void setPrevious1KG(String previous1KG) {
        this.previous1KG = previous1KG;
    }

    public String getPrevious5KG() {
        return previous5KG;
    }

    public void setPrevious5KG(String previous5KG) {
        this.previous5KG = previous5KG;
    }

}
