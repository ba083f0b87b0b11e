/*
 * Holds one visit record as flat fields that Gson maps to and from JSON. Each field is tied to its
 * JSON key by @SerializedName, so the key text decides the wire format, not the Java field name.
 * Gson reads and writes the fields directly by reflection, so getter and setter names such as
 * issAvailable or setSshadeCardAvailable have no effect on the JSON. The fields are
 * package-private, so classes in the same package can set them without the setters. No method
 * checks or converts a value; each one reads or writes a single field.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobDoneModel {

    /**
     * Identifiers are kept as strings. A JSON number such as 42 is read as the text "42", and an
     * absent key leaves null.
     */
    @SerializedName("JobsDetailID")
    @Expose
    String jobsDetailID;

    @SerializedName("JobID")
    @Expose
    String jobID;

    @SerializedName("SalesOfficerID")
    @Expose
    String salesOfficerID;


    @SerializedName("shopeName")
    @Expose
    String shopeName;

    @SerializedName("RetailerId")
    @Expose
    String retailerId;

    /**
     * Booleans here are primitives, so an absent key reads as false and cannot be told apart from
     * an explicit false. On output Gson writes them even when false, while a null String field is
     * left out unless the Gson instance serializes nulls.
     */
    @SerializedName("SAvailable")
    @Expose
    boolean sAvailable;

    /**
     * Quantities are text, not numbers: "3" and a JSON 3 both read as "3". No arithmetic or range
     * check happens here, so a value like "abc" passes through unchanged.
     */
    @SerializedName("SQuantity1KG")
    @Expose
    String sQuantity1KG;

    @SerializedName("SQuantity5KG")
    @Expose
    String sQuantity5KG;

    /**
     * SNewOrder and the two SNewQuantity fields are separate values. Setting this flag to false
     * does not clear the quantities.
     */
    @SerializedName("SNewOrder")
    @Expose
    boolean sNewOrder;

    @SerializedName("SNewQuantity1KG")
    @Expose
    String sNewQuantity1KG;

    @SerializedName("SNewQuantity5KG")
    @Expose
    String sNewQuantity5KG;

    /**
     * The keys SPreviousOrder1KG and SPreviousOrder5KG differ from the Previous1KG and Previous5KG
     * keys read by PreviousOrder, so a JSON object shaped for one class does not fill these fields
     * in the other.
     */
    @SerializedName("SPreviousOrder1KG")
    @Expose
    String sPreviousOrder1KG;

    @SerializedName("SPreviousOrder5KG")
    @Expose
    String sPreviousOrder5KG;

    @SerializedName("SPOSMaterialAvailable")
    @Expose
    boolean sPOSMaterialAvailable;

    /**
     * SImage holds whatever string the JSON carries; nothing here loads or decodes it.
     */
    @SerializedName("SImage")
    @Expose
    String sImage;

    @SerializedName("SNote")
    @Expose
    String sNote;

    @SerializedName("SUblAcctOpened")
    @Expose
    boolean sUblAcctOpened;

    @SerializedName("SBrochureAvailable")
    @Expose
    boolean sBrochureAvailable;

    @SerializedName("SSmsCardAvailable")
    @Expose
    boolean sSmsCardAvailable;

    /**
     * The field name differs in case from its key, but Gson matches on the key
     * "SShadeCardAvailable", not on the field name.
     */
    @SerializedName("SShadeCardAvailable")
    @Expose
    boolean sshadeCardAvailable;

    @SerializedName("SDisplay")
    @Expose
    boolean sDisplay;

    @SerializedName("SWhite40KgAvailable")
    @Expose
    boolean sWhite40KgAvailable;

    /**
     * Token is carried as plain text in the same object as the record and stays null until it is
     * set or read.
     */
    @SerializedName("Token")
    @Expose
    String token;

    @SerializedName("SPreviousOrderDelievered")
    @Expose
    boolean sPreviousOrderDelievered;

    /**
     * SendUpdatedSMS is one more independent flag; nothing in this class derives it from the other
     * fields.
     */
    @SerializedName("SendUpdatedSMS")
    @Expose
    boolean sendUpdatedSMS;

    public boolean isSendUpdatedSMS() {
        return sendUpdatedSMS;
    }

    public void setSendUpdatedSMS(boolean sendUpdatedSMS) {
        this.sendUpdatedSMS = sendUpdatedSMS;
    }

    public boolean issPreviousOrderDelievered() {
        return sPreviousOrderDelievered;
    }

    public void setsPreviousOrderDelievered(boolean sPreviousOrderDelievered) {
        this.sPreviousOrderDelievered = sPreviousOrderDelievered;
    }

    public String getSalesOfficerID() {
        return salesOfficerID;
    }

    public void setSalesOfficerID(String salesOfficerID) {
        this.salesOfficerID = salesOfficerID;
    }

    public String getShopeName() {
        return shopeName;
    }

    public void setShopeName(String shopeName) {
        this.shopeName = shopeName;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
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

    public boolean issAvailable() {
        return sAvailable;
    }

    public void setsAvailable(boolean sAvailable) {
        this.sAvailable = sAvailable;
    }

    public String getsQuantity1KG() {
        return sQuantity1KG;
    }

    public void setsQuantity1KG(String sQuantity1KG) {
        this.sQuantity1KG = sQuantity1KG;
    }

    public String getsQuantity5KG() {
        return sQuantity5KG;
    }

    public void setsQuantity5KG(String sQuantity5KG) {
        this.sQuantity5KG = sQuantity5KG;
    }

    public boolean issNewOrder() {
        return sNewOrder;
    }

    public void setsNewOrder(boolean sNewOrder) {
        this.sNewOrder = sNewOrder;
    }

    public String getsNewQuantity1KG() {
        return sNewQuantity1KG;
    }

    public void setsNewQuantity1KG(String sNewQuantity1KG) {
        this.sNewQuantity1KG = sNewQuantity1KG;
    }

    public String getsNewQuantity5KG() {
        return sNewQuantity5KG;
    }

    public void setsNewQuantity5KG(String sNewQuantity5KG) {
        this.sNewQuantity5KG = sNewQuantity5KG;
    }


    public String getsPreviousOrder1KG() {
        return sPreviousOrder1KG;
    }

    public void setsPreviousOrder1KG(String sPreviousOrder1KG) {
        this.sPreviousOrder1KG = sPreviousOrder1KG;
    }

    public String getsPreviousOrder5KG() {
        return sPreviousOrder5KG;
    }

    public void setsPreviousOrder5KG(String sPreviousOrder5KG) {
        this.sPreviousOrder5KG = sPreviousOrder5KG;
    }

    public boolean issPOSMaterialAvailable() {
        return sPOSMaterialAvailable;
    }

    public void setsPOSMaterialAvailable(boolean sPOSMaterialAvailable) {
        this.sPOSMaterialAvailable = sPOSMaterialAvailable;
    }

    public String getsImage() {
        return sImage;
    }

    public void setsImage(String sImage) {
        this.sImage = sImage;
    }

    public String getsNote() {
        return sNote;
    }

    public void setsNote(String sNote) {
        this.sNote = sNote;
    }

    public boolean issUblAcctOpened() {
        return sUblAcctOpened;
    }

    public void setsUblAcctOpened(boolean sUblAcctOpened) {
        this.sUblAcctOpened = sUblAcctOpened;
    }


    public boolean issBrochureAvailable() {
        return sBrochureAvailable;
    }

    public void setsBrochureAvailable(boolean sBrochureAvailable) {
        this.sBrochureAvailable = sBrochureAvailable;
    }

    public boolean issSmsCardAvailable() {
        return sSmsCardAvailable;
    }

    public void setsSmsCardAvailable(boolean sSmsCardAvailable) {
        this.sSmsCardAvailable = sSmsCardAvailable;
    }

    public boolean isSshadeCardAvailable() {
        return sshadeCardAvailable;
    }

    public void setSshadeCardAvailable(boolean sshadeCardAvailable) {
        this.sshadeCardAvailable = sshadeCardAvailable;
    }

    public boolean issDisplay() {
        return sDisplay;
    }

    public void setsDisplay(boolean sDisplay) {
        this.sDisplay = sDisplay;
    }


    public boolean issWhite40KgAvailable() {
        return sWhite40KgAvailable;
    }

    public void setsWhite40KgAvailable(boolean sWhite40KgAvailable) {
        this.sWhite40KgAvailable = sWhite40KgAvailable;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
