package com.valrarel.nwallcoat.model;

/**
 * Result of a birthday record submit; the message is the server's in both outcomes.
 */
public class SaveBirthDayEvent {
    private boolean isSuccess;
    private String message;

    public SaveBirthDayEvent(boolean isSuccess, String message) {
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
