/*
 * Tells subscribers whether marking a retailer verified succeeded; the constructor fixes both
 * values and only the success flag has a getter.
 */
package com.valrarel.nwallcoat.events;

/**
 * Result of marking a retailer verified.
 */
public class VerifyRetailerEvent {
    private boolean isSuccess;
    private String message;

    public VerifyRetailerEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
