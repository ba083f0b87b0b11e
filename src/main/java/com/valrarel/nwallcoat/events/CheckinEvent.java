package com.valrarel.nwallcoat.events;

/**
 * Result of a check-in; on a refusal the message is the server's.
 */
public class CheckinEvent {
    private boolean isSuccess;
    private String message;

    public CheckinEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
