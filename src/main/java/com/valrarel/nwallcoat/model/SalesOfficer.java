/*
 * Read-only values Gson fills from the log-in answer; there are no setters, so nothing in the app
 * changes them after parsing.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of the log-in answer: the officer's IDs, token and role, and the log-in status and message.
 */
public class SalesOfficer {

    /**
     * Boxed, so an ID absent from the answer reads as null rather than 0.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;

    @SerializedName("RegionalHeadID")
    @Expose
    private Integer regionalHeadID;

    /**
     * Screens such as the remap screen read this and send it with each request made for this
     * officer.
     */
    @SerializedName("Token")
    @Expose
    private String token;

    @SerializedName("Role")
    @Expose
    private String role;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Message")
    @Expose
    private String message;

    public Integer getID() {
        return iD;
    }

    public Integer getRegionalHeadID() {
        return regionalHeadID;
    }

    public String getToken() {
        return token;
    }

    public String getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
