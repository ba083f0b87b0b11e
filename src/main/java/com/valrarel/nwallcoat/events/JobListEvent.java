/*
 * Carries the result of a job list load: a success flag, a message and whether the list holds date
 * jobs. The one-argument constructor leaves message null and isDateJobs false.
 */
package com.valrarel.nwallcoat.events;

public class JobListEvent {
    private boolean isSuccess;
    private boolean isDateJobs;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;

    public JobListEvent(boolean isSuccess, String message,boolean isDateJobs) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.isDateJobs=isDateJobs;
    }

    public boolean isDateJobs() {
        return isDateJobs;
    }

    public void setDateJobs(boolean dateJobs) {
        isDateJobs = dateJobs;
    }

    public JobListEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
