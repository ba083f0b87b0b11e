/*
 * Reports whether a to-do remarks update went through; the constructor fixes both values and only
 * the flag is readable.
 */
package com.valrarel.nwallcoat.events;

/**
 * Result of a to-do remarks update.
 */
public class TodoUpdateEvent {
    private boolean isSuccess;
    private String message;

    public TodoUpdateEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
