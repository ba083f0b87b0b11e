/*
 * Bundles a token, officer and retailer ids, a QR code string, remarks and a customer type, which
 * Gson writes or reads under the given keys.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Qrsubmit {

    @SerializedName("Token")
    @Expose
    private String token;

    /**
     * The ids are primitive ints, so an id that was never set is written as 0 and a missing key
     * reads as 0. A JSON "7" and a JSON 7 both read as 7.
     */
    @SerializedName("SaleOfficerId")
    @Expose
    int saleOfficerId;

    @SerializedName("RetailerID")
    @Expose
    int retailerID;

    /**
     * QrCode and Remarks pass through unchanged; no length or format check happens here.
     */
    @SerializedName("QrCode")
    @Expose
    String qrCode;

    @SerializedName("Remarks")
    @Expose
    String remarks;

    @SerializedName("CustomerType")
    @Expose
    String customerType;

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSaleOfficerId() {
        return saleOfficerId;
    }

    public void setSaleOfficerId(int saleOfficerId) {
        this.saleOfficerId = saleOfficerId;
    }

    public int getRetailerID() {
        return retailerID;
    }

    public void setRetailerID(int retailerID) {
        this.retailerID = retailerID;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }



}
