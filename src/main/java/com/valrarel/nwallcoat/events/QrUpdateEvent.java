package com.valrarel.nwallcoat.events;

/**
 * Result of a QR code submit; on a refusal the message is the server's.
 */
public class QrUpdateEvent {
    private boolean isSuccess;
    private String message;

    public QrUpdateEvent(boolean isSuccess, String message) {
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
