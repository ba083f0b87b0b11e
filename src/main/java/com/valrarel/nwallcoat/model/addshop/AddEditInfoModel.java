/*
 * Gathers a retailer's edited details through setters for Gson to turn into JSON under the
 * SerializedName keys. Wrapper types such as Integer and Double stay null when not set, and Gson
 * by default leaves null fields out of the JSON, while the primitive salesOfficerID is always
 * written, as 0 if never set. There are no getters, so the app only writes to this object.
 */
package com.valrarel.nwallcoat.model.addshop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A retailer's edited details; RetailerID 0 is a retailer the server does not have yet.
 */
public class AddEditInfoModel {

    /**
     * Boxed, so with default Gson settings leaving it unset sends no RetailerID at all, which
     * differs from sending 0.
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
     * Primitive int, so it is sent even when not set, as 0.
     */
    @SerializedName("SalesOfficerID")
    @Expose
    private int salesOfficerID;

    /**
     * The token goes in the body alongside the data.
     */
    @SerializedName("Token")
    @Expose
    private String token;

    @SerializedName("BankName")
    @Expose
    private String bankName;

    /**
     * The second bank and account pair is separate from the first; any of the four can be null on
     * its own.
     */
    @SerializedName("BankName2")
    @Expose
    private String bankName2;

    @SerializedName("AccountNo")
    @Expose
    private String accountNo;

    @SerializedName("AccountNo2")
    @Expose
    private String accountNo2;

    /**
     * The position is a nullable Double, unlike AddShopRequest's primitive doubles, so an edit can
     * carry no position.
     */
    @SerializedName("Lattitude")
    @Expose
    private Double lattitude;

    @SerializedName("Longitude")
    @Expose
    private Double longitude;

    public void setRetailerID(Integer retailerID) {
        this.retailerID = retailerID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDealerID(Integer dealerID) {
        this.dealerID = dealerID;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public void setZoneID(Integer zoneID) {
        this.zoneID = zoneID;
    }

    public void setSalesOfficerID(int salesOfficerID) {
        this.salesOfficerID = salesOfficerID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankName2(String bankName2) {
        this.bankName2 = bankName2;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountNo2(String accountNo2) {
        this.accountNo2 = accountNo2;
    }

    public void setLattitude(Double lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
