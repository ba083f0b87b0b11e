/*
 * Gson wrapper for the "Complaints" array; if the key is missing, getComplaints returns null
 * rather than an empty list.
 */
package com.valrarel.nwallcoat.complaints.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The officer's complaints.
 */
public class Complaints {

    @SerializedName("Complaints")
    @Expose
    private List<Complaint> complaints = null;

    public List<Complaint> getComplaints() {
        return complaints;
    }
}
