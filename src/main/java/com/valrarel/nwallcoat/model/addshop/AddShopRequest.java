/*
 * Collects a proposed shop's details through setters for Gson to serialise under the
 * SerializedName keys; there are no getters. The primitive fields (salesOfficerID, zoneID and the
 * two coordinates) are always written and default to 0 or 0.0 when unset, while the String and
 * Integer fields stay null until set.
 */
package com.valrarel.nwallcoat.model.addshop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A proposed new shop with the position it was proposed from.
 */
public class AddShopRequest {

    @SerializedName("ShopName")
    @Expose
    private String shopName;

    @SerializedName("PersonName")
    @Expose
    private String personName;

    /**
     * The field is spelled adress and set through setAdress, but the key sent is "Address".
     */
    @SerializedName("Address")
    @Expose
    private String adress;

    @SerializedName("ContactNo")
    @Expose
    private String contactNo;

    @SerializedName("Phone2")
    @Expose
    private String phone2;

    /**
     * Boxed, so a shop with no dealer chosen can leave it null.
     */
    @SerializedName("DealerID")
    @Expose
    private Integer dealerID;

    @SerializedName("SalesOfficerID")
    @Expose
    private int salesOfficerID;

    @SerializedName("CityID")
    @Expose
    private Integer cityID;

    @SerializedName("AreaID")
    @Expose
    private Integer areaID;

    /**
     * Primitive doubles: a position never set goes out as 0.0, which cannot be told apart from a
     * real reading of 0.0.
     */
    @SerializedName("Lattitude")
    @Expose
    private double lattitude;

    @SerializedName("Longitude")
    @Expose
    private double longitude;

    @SerializedName("BankName")
    @Expose
    private String bankName;

    /**
     * The second bank and account are independent of the first pair and stay null if not set.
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
     * Holds the address text for the position, separate from the typed Address field above.
     */
    @SerializedName("LocationName")
    @Expose
    private String locationName;

    @SerializedName("Token")
    @Expose
    private String token;

    /**
     * A primitive int here, unlike the Integer ZoneID of AddEditInfoModel, so an unset zone is
     * sent as 0.
     */
    @SerializedName("ZoneID")
    @Expose
    private int zoneID;

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setDealerID(Integer dealerID) {
        this.dealerID = dealerID;
    }

    public void setSalesOfficerID(int salesOfficerID) {
        this.salesOfficerID = salesOfficerID;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public void setLattitude(double lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }
}
