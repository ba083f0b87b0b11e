/*
 * Value object whose success flag and message are set once in the constructor; only the flag can
 * be read back.
 */
package com.valrarel.nwallcoat.events;

/**
 * Result of a complaint remarks update.
 */
public class ComplaintUpdateEvent {
    private boolean isSuccess;
    private String message;

    public ComplaintUpdateEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
