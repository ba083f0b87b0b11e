package com.valrarel.nwallcoat.events;

/**
 * Result of the areas fetch for a job; the areas are in WebController.areas.
 */
public class AreadEvent {
    private boolean isSuccess;
    private String message;

    public AreadEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
