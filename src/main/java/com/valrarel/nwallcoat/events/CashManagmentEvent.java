package com.valrarel.nwallcoat.events;

/**
 * Result of a cash receipt submit; the message is the server's in both outcomes.
 */
public class CashManagmentEvent {
    private boolean isSuccess;
    private String message;

    public CashManagmentEvent(boolean isSuccess, String message) {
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
