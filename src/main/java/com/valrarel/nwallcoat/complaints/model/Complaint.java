/*
 * Gson model of one complaint as the server sends it, with each field bound to its JSON key by
 * @SerializedName. complaintID and detail have only getters, so they come only from parsed JSON.
 * Title, priority, status and due date can also be set locally. Fields absent from the JSON stay
 * null, the Integer ones included.
 */
package com.valrarel.nwallcoat.complaints.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An officer's complaint. Priority 1 to 3 is low to high; status 0 is pending.
 */
public class Complaint {

    @SerializedName("ComplaintID")
    @Expose
    private Integer complaintID;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("Detail")
    @Expose
    private String detail;

    @SerializedName("Priority")
    @Expose
    private Integer priority;

    @SerializedName("Status")
    @Expose
    private Integer status;

    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("DueDate")
    @Expose
    private String dueDate;

    public Integer getComplaintID() {
        return complaintID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }
}
