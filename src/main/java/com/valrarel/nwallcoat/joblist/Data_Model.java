/*
 * Holds one job list row as plain text fields, filled through setters and read back through
 * getters; nothing is checked or converted, so any field left unset stays null.
 */
package com.valrarel.nwallcoat.joblist;

/**
 * One row of the job list: row number, date, visit plan type, shop name and customer type.
 */
public class Data_Model {

    /**
     * Kept as text, so if rows were sorted on this value "10" would come before "2".
     */
    private String serialNumber;
    /**
     * Also plain text; no date format is applied or checked here.
     */
    private String date;
    private String visitPlanType;
    private String location;
    private String customerType;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVisitPlanType() {
        return visitPlanType;
    }

    public void setVisitPlanType(String visitPlanType) {
        this.visitPlanType = visitPlanType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
