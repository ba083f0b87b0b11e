/*
 * Carries a success flag and a message set once at construction; isSuccess is its sole accessor.
 */
package com.valrarel.nwallcoat.events;

/**
 * Result of a B2B visit submit.
 */
public class JobDoneEvent {
    private boolean isSuccess;
    private String message;

    public JobDoneEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
