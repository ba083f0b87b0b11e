package com.valrarel.nwallcoat.events;

/**
 * Result of a shop location update, or of queuing it while offline.
 */
public class UpdateShopEvent {
    private boolean isSuccess;
    private String message;

    public UpdateShopEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
