/*
 * Holds four account values that Gson reads from a "RelevantInfo" JSON object: three Integer
 * amounts and one String for the last dispatch. Each field starts at 0 or an empty string, so a
 * key missing from the response keeps that default instead of null. An explicit JSON null still
 * sets the field to null.
 */
package com.valrarel.nwallcoat.model.releventinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelevantInfo {

    /**
     * The JSON key names are capitalised and differ from the field names, so renaming a field is
     * safe but changing a SerializedName value breaks parsing.
     */
    @SerializedName("OutstandingAmount")
    @Expose
    private Integer outstandingAmount = 0;
    @SerializedName("LastPaymentReceived")
    @Expose
    private Integer lastPaymentReceived = 0;
    @SerializedName("LastDispatch")
    @Expose
    private String lastDispatch = "";
    @SerializedName("OverdueAmount")
    @Expose
    private Integer overdueAmount = 0;

    public Integer getOutstandingAmount() {
        return outstandingAmount;
    }

    public void setOutstandingAmount(Integer outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public Integer getLastPaymentReceived() {
        return lastPaymentReceived;
    }

    public void setLastPaymentReceived(Integer lastPaymentReceived) {
        this.lastPaymentReceived = lastPaymentReceived;
    }

    public String getLastDispatch() {
        return lastDispatch;
    }

    public void setLastDispatch(String lastDispatch) {
        this.lastDispatch = lastDispatch;
    }

    public Integer getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(Integer overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

}
