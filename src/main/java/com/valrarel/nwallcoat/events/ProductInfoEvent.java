package com.valrarel.nwallcoat.events;

/**
 * Result of the product info fetch; on success the message is the document address.
 */
public class ProductInfoEvent {
    private boolean isSuccess;
    private String message;

    public ProductInfoEvent(boolean isSuccess, String message) {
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
