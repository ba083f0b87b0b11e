/*
 * The constructor fixes a success flag and a message; the flag is read through isSuccess, and the
 * message has no getter.
 */
package com.valrarel.nwallcoat.events;

/**
 * Result of a new shop proposal.
 */
public class AddShopEvent {
    private boolean isSuccess;
    private String message;

    public AddShopEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
