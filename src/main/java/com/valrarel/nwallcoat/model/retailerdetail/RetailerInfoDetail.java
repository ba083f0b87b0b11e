/*
 * Read-only copy of the retailer record that Gson fills from an answer; it has getters only. Its
 * keys are a subset of those AddEditInfoModel sends, with no Lattitude, Longitude, SalesOfficerID
 * or Token.
 */
package com.valrarel.nwallcoat.model.retailerdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A retailer's details as the server keeps them.
 */
public class RetailerInfoDetail {

    /**
     * Boxed like all the IDs here, so any ID missing from the answer reads as null, and unboxing
     * it into an int would throw.
     */
    @SerializedName("RetailerID")
    @Expose
    private Integer retailerID;

    @SerializedName("ShopName")
    @Expose
    private String shopName;

    @SerializedName("PersonName")
    @Expose
    private String personName;

    /**
     * Phone numbers are kept as text, so leading zeros and plus signs survive.
     */
    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    @SerializedName("Phone2")
    @Expose
    private String phone2;

    @SerializedName("Address")
    @Expose
    private String address;

    @SerializedName("DealerID")
    @Expose
    private Integer dealerID;

    @SerializedName("CityID")
    @Expose
    private Integer cityID;

    @SerializedName("AreaID")
    @Expose
    private Integer areaID;

    @SerializedName("ZoneID")
    @Expose
    private Integer zoneID;

    /**
     * The second bank and account pair arrives separately and can be null while the first is set.
     */
    @SerializedName("BankName")
    @Expose
    private String bankName;

    @SerializedName("BankName2")
    @Expose
    private String bankName2;

    @SerializedName("AccountNo")
    @Expose
    private String accountNo;

    @SerializedName("AccountNo2")
    @Expose
    private String accountNo2;

    public Integer getRetailerID() {
        return retailerID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPersonName() {
        return personName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getAddress() {
        return address;
    }

    public Integer getDealerID() {
        return dealerID;
    }

    public Integer getCityID() {
        return cityID;
    }

    public Integer getAreaID() {
        return areaID;
    }

    public Integer getZoneID() {
        return zoneID;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankName2() {
        return bankName2;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountNo2() {
        return accountNo2;
    }
}
