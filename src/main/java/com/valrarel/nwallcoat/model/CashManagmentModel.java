/*
 * Gson model for a cash or cheque receipt form. Each field maps to the JSON key in its
 * SerializedName, and the accessors only copy values in and out. All fields carry Expose, so none
 * drops out under a Gson built to keep only exposed fields.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashManagmentModel {
    @SerializedName("InstrumentNumber")
    @Expose
    String instrumentNumber;
    @SerializedName("ChequeDate")
    @Expose
    String chequeDate;
    /**
     * Held as a double, so an amount such as 1500 serializes as 1500.0.
     */
    @SerializedName("Amount")
    @Expose
    double amount;
    /**
     * Both images are carried as strings inside the JSON body.
     */
    @SerializedName("ChequeImage")
    @Expose
    String chequeImage;
    @SerializedName("LedgerImage")
    @Expose
    String ledgerImage;
    /**
     * Unset int IDs go out as 0, because Gson always writes primitive fields.
     */
    @SerializedName("DealerID")
    @Expose
    int dealerID;
    @SerializedName("ReceiptTypeID")
    @Expose
    int receiptTypeID;
    @Expose
    @SerializedName("SalesOfficerID")
    int salesOfficerID;
    /**
     * An unset flag goes out as false rather than being left out.
     */
    @Expose
    @SerializedName("Receipt")
    boolean receipt;
    @Expose
    @SerializedName("Token")
    String token;

    /**
     * The getter is named getReceipt instead of isReceipt; Gson ignores accessor names and still
     * uses the key "Receipt".
     */
    public boolean getReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSalesOfficerID() {
        return salesOfficerID;
    }

    public void setSalesOfficerID(int salesOfficerID) {
        this.salesOfficerID = salesOfficerID;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getReceiptTypeID() {
        return receiptTypeID;
    }

    public void setReceiptTypeID(int receiptTypeID) {
        this.receiptTypeID = receiptTypeID;
    }

    public int getDealerID() {
        return dealerID;
    }

    public void setDealerID(int dealerID) {
        this.dealerID = dealerID;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public String getInstrumentNumber() {
        return instrumentNumber;
    }

    public void setInstrumentNumber(String instrumentNumber) {
        this.instrumentNumber = instrumentNumber;
    }

    public String getChequeImage() {
        return chequeImage;
    }

    public void setChequeImage(String chequeImage) {
        this.chequeImage = chequeImage;
    }

    public String getLedgerImage() {
        return ledgerImage;
    }

    public void setLedgerImage(String ledgerImage) {
        this.ledgerImage = ledgerImage;
    }
}
