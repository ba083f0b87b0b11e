/*
 * Holds one market-information entry that Gson maps to and from JSON by the @SerializedName keys.
 * It pairs the job identifiers with an image string, display and major text, a price and five
 * flags. Each accessor only reads or writes one field, with no checks or conversions. Gson works
 * on the fields directly, so accessor names do not affect the JSON.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketInfoModel {

    @SerializedName("JobsDetailID")
    @Expose
    String jobsDetailID;

    @SerializedName("JobID")
    @Expose
    String jobID;

    @SerializedName("SalesOfficerID")
    @Expose
    String salesOfficerID;

    @SerializedName("SImage")
    @Expose
    String sImage;

    /**
     * Display is text here, while JobDoneModel keeps SDisplay as a boolean. A JSON true read into
     * this field becomes the string "true".
     */
    @SerializedName("Display")
    @Expose
    String display;

    /**
     * This price is a primitive double, so an absent key reads as 0.0, the same as a real zero
     * price. A value such as 12.5 is stored as binary floating point, not as an exact decimal.
     */
    @SerializedName("ValrarelPrice")
    @Expose
    double valrarelPrice;

    /**
     * Major is free text; nothing ties it to which of the flags below is true.
     */
    @SerializedName("Major")
    @Expose
    String major;

    /**
     * "Valrarel", "DG", "BestWay", "Lucky" and "Other" are independent booleans. Nothing here stops
     * several from being true at once or all from being false. Absent keys read as false.
     */
    @SerializedName("Valrarel")
    @Expose
    boolean valrarel;

    @SerializedName("DG")
    @Expose
    boolean dG;

    @SerializedName("BestWay")
    @Expose
    boolean bestWay;

    @SerializedName("Lucky")
    @Expose
    boolean lucky;

    @SerializedName("Other")
    @Expose
    boolean other;

    /**
     * Token sits in the same object as the entry data and is null until it is set.
     */
    @SerializedName("Token")
    @Expose
    String token;

    public boolean isValrarel() {
        return valrarel;
    }

    public void setValrarel(boolean valrarel) {
        this.valrarel = valrarel;
    }

    public boolean isdG() {
        return dG;
    }

    public void setdG(boolean dG) {
        this.dG = dG;
    }

    public boolean isBestWay() {
        return bestWay;
    }

    public void setBestWay(boolean bestWay) {
        this.bestWay = bestWay;
    }

    public boolean isLucky() {
        return lucky;
    }

    public void setLucky(boolean lucky) {
        this.lucky = lucky;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }




    public double getValrarelPrice() {
        return valrarelPrice;
    }

    public void setValrarelPrice(double valrarelPrice) {
        this.valrarelPrice = valrarelPrice;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }


    public String getsImage() {
        return sImage;
    }

    public void setsImage(String sImage) {
        this.sImage = sImage;
    }

    public String getSalesOfficerID() {
        return salesOfficerID;
    }

    public void setSalesOfficerID(String salesOfficerID) {
        this.salesOfficerID = salesOfficerID;
    }

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public String getJobsDetailID() {
        return jobsDetailID;
    }

    public void setJobsDetailID(String jobsDetailID) {
        this.jobsDetailID = jobsDetailID;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
