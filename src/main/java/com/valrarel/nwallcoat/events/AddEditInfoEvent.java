/*
 * Holds a success flag and a message, both fixed by the constructor; isSuccess is the only
 * accessor.
 */
package com.valrarel.nwallcoat.events;

/**
 * Result of a retailer details submit.
 */
public class AddEditInfoEvent {
    private boolean isSuccess;
    private String message;

    public AddEditInfoEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
