package com.valrarel.nwallcoat.events;

/**
 * Result of a retailer list fetch; the list is in the WebController field its loader fills.
 */
public class RetailersEvent {
    private boolean isSuccess;
    private String message;

    public RetailersEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
