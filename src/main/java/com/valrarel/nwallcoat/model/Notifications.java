/*
 * Holds six counters that Gson reads from JSON by their @SerializedName keys, each with a plain
 * getter and setter.
 */
package com.valrarel.nwallcoat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications {

    @SerializedName("JobsCountToday")
    @Expose
    private Integer jobsCountToday;

    @SerializedName("JobsCountSevenDays")
    @Expose
    private Integer jobsCountSevenDays;

    @SerializedName("TodosCount")
    @Expose
    private Integer todosCount;

    @SerializedName("ComplaintsCount")
    @Expose
    private Integer complaintsCount;

    /**
     * The fields qRCount and hBDCount map to "QRCount" and "HBDCount". Renaming a field leaves the
     * JSON unchanged as long as the key string stays the same.
     */
    @SerializedName("QRCount")
    @Expose
    private Integer qRCount;

    @SerializedName("HBDCount")
    @Expose
    private Integer hBDCount;

    public Integer getJobsCountToday() {
        return jobsCountToday;
    }

    public void setJobsCountToday(Integer jobsCountToday) {
        this.jobsCountToday = jobsCountToday;
    }

    public Integer getJobsCountSevenDays() {
        return jobsCountSevenDays;
    }

    public void setJobsCountSevenDays(Integer jobsCountSevenDays) {
        this.jobsCountSevenDays = jobsCountSevenDays;
    }

    public Integer getTodosCount() {
        return todosCount;
    }

    public void setTodosCount(Integer todosCount) {
        this.todosCount = todosCount;
    }

    public Integer getComplaintsCount() {
        return complaintsCount;
    }

    public void setComplaintsCount(Integer complaintsCount) {
        this.complaintsCount = complaintsCount;
    }

    public Integer getQRCount() {
        return qRCount;
    }

    public void setQRCount(Integer qRCount) {
        this.qRCount = qRCount;
    }

    public Integer getHBDCount() {
        return hBDCount;
    }

    public void setHBDCount(Integer hBDCount) {
        this.hBDCount = hBDCount;
    }

}
