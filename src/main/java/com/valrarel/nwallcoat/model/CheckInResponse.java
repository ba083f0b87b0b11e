/*
 * Wraps a Status that Gson maps from the JSON key "status".
 */
package com.valrarel.nwallcoat.model;

public class CheckInResponse {
    Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
