/*
 * Describes one assigned job as Gson reads it from JSON: job, detail, dealer, officer and retailer
 * ids, names, contact and location text, status and dates. Values come in three shapes: boxed
 * Integers, Strings, and raw Objects for CityName, AreaName, Phone2 and PainterID, whose Java type
 * follows the JSON value. Each method only reads or writes one field; no date parsing, id checks
 * or status logic happens here.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleJob {

    /**
     * Integer ids stay null when their key is absent. A whole number, quoted or not, reads as that
     * number, but a fractional value such as 3.5 makes Gson fail the whole parse.
     */
    @SerializedName("JobID")
    @Expose
    private Integer jobID;

    @SerializedName("JobTitle")
    @Expose
    private String jobTitle;

    @SerializedName("JobDetailID")
    @Expose
    private Integer jobDetailID;

    @SerializedName("DealerID")
    @Expose
    private Integer dealerID;

    @SerializedName("SalesOfficerID")
    @Expose
    private Integer salesOfficerID;

    @SerializedName("RetailerID")
    @Expose
    private Integer retailerID;

    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * AllowCheckin is kept as text, not a boolean, so a JSON true arrives as the string "true" and
     * a test needs a string comparison such as "true".equals(getAllowCheckin()).
     */
    @SerializedName("AllowCheckin")
    @Expose
    private String allowCheckin;

    @SerializedName("SaleOfficerName")
    @Expose
    private String saleOfficerName;

    /**
     * VisitPlanType is a bare number; this class holds no mapping from its values to meanings.
     */
    @SerializedName("VisitPlanType")
    @Expose
    private Integer visitPlanType;

    /**
     * DateOfAssign and MasterDate stay as the raw JSON strings, so any formatting or comparison
     * needs parsing first.
     */
    @SerializedName("DateOfAssign")
    @Expose
    private String dateOfAssign;

    @SerializedName("DealerName")
    @Expose
    private String dealerName;

    @SerializedName("RetailerName")
    @Expose
    private String retailerName;

    /**
     * This field is declared as Object, so Gson picks its type from the JSON. A string stays a
     * String, a number such as 12 becomes the Double 12.0, an object becomes a map, and null stays
     * null. Check the type before casting.
     */
    @SerializedName("CityName")
    @Expose
    private Object cityName;

    @SerializedName("AreaName")

    @Expose
    private Object areaName;

    @SerializedName("Phone1")
    @Expose
    private String phone1;

    /**
     * Phone2 is an Object like CityName, so a bare number 5 comes back as the Double 5.0, while
     * Phone1 would hold the String "5".
     */
    @SerializedName("Phone2")
    @Expose
    private Object phone2;

    @SerializedName("Address")
    @Expose
    private String address;

    @SerializedName("ShopName")
    @Expose
    private String shopName;

    /**
     * Location and Target are opaque strings; nothing here splits or converts them.
     */
    @SerializedName("Location")
    @Expose
    private String location;

    @SerializedName("Target")
    @Expose
    private String target;

    @SerializedName("MasterDate")
    @Expose
    private String masterDate;

    /**
     * PainterID is also an Object, so a numeric id 12 reads as the Double 12.0 and needs
     * converting before use as an int.
     */
    @SerializedName("PainterID")
    @Expose
    private Object painterID;

    /**
     * CustomerType is package-private, unlike the private fields above, so code in the same
     * package can reach it directly. Its key matches the CustomerType key in Qrsubmit.
     */
    @SerializedName("CustomerType")
    @Expose
    String customerType;

    public String getMasterDate() {
        return masterDate;
    }

    public void setMasterDate(String masterDate) {
        this.masterDate = masterDate;
    }

    public Integer getJobID() {
        return jobID;
    }

    public void setJobID(Integer jobID) {
        this.jobID = jobID;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public Integer getJobDetailID() {
        return jobDetailID;
    }

    public void setJobDetailID(Integer jobDetailID) {
        this.jobDetailID = jobDetailID;
    }

    public Integer getDealerID() {
        return dealerID;
    }

    public void setDealerID(Integer dealerID) {
        this.dealerID = dealerID;
    }

    public Integer getSalesOfficerID() {
        return salesOfficerID;
    }

    public void setSalesOfficerID(Integer salesOfficerID) {
        this.salesOfficerID = salesOfficerID;
    }

    public Integer getRetailerID() {
        return retailerID;
    }

    public void setRetailerID(Integer retailerID) {
        this.retailerID = retailerID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAllowCheckin() {
        return allowCheckin;
    }

    public void setAllowCheckin(String allowCheckin) {
        this.allowCheckin = allowCheckin;
    }

    public String getSaleOfficerName() {
        return saleOfficerName;
    }

    public void setSaleOfficerName(String saleOfficerName) {
        this.saleOfficerName = saleOfficerName;
    }

    public Integer getVisitPlanType() {
        return visitPlanType;
    }

    public void setVisitPlanType(Integer visitPlanType) {
        this.visitPlanType = visitPlanType;
    }

    public String getDateOfAssign() {
        return dateOfAssign;
    }

    public void setDateOfAssign(String dateOfAssign) {
        this.dateOfAssign = dateOfAssign;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public Object getCityName() {
        return cityName;
    }

    public void setCityName(Object cityName) {
        this.cityName = cityName;
    }

    public Object getAreaName() {
        return areaName;
    }

    public void setAreaName(Object areaName) {
        this.areaName = areaName;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public Object getPhone2() {
        return phone2;
    }

    public void setPhone2(Object phone2) {
        this.phone2 = phone2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Object getPainterID() {
        return painterID;
    }

    public void setPainterID(Object painterID) {
        this.painterID = painterID;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
