package com.valrarel.nwallcoat.events;

/**
 * Result of the complaints fetch; the list is in WebController.complaints.
 */
public class ComplaintsEvent {
    private boolean isSuccess;
    private String message;

    public ComplaintsEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
