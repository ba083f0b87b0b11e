package com.valrarel.nwallcoat.events;

/**
 * Result of a log-in; on a refusal the message is the server's.
 */
public class LoginEvent {
    private boolean isSuccess;
    private String message;

    public LoginEvent(boolean isSuccess, String message) {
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
