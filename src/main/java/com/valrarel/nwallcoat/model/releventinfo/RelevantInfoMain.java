/*
 * Wrapper that Gson fills from the getReleventInfo response by unwrapping the top-level
 * "RelevantInfo" key; relevantInfo stays null if that key is missing.
 */
package com.valrarel.nwallcoat.model.releventinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelevantInfoMain {

    @SerializedName("RelevantInfo")
    @Expose
    private RelevantInfo relevantInfo;

    public RelevantInfo getRelevantInfo() {
        return relevantInfo;
    }

    public void setRelevantInfo(RelevantInfo relevantInfo) {
        this.relevantInfo = relevantInfo;
    }

}
