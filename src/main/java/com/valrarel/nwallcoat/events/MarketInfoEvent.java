package com.valrarel.nwallcoat.events;

/**
 * Result of an order intake submit; the message is the server's in both outcomes.
 */
public class MarketInfoEvent {
    private boolean isSuccess;
    private String message;

    public MarketInfoEvent(boolean isSuccess, String message) {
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
