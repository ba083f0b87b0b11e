package com.valrarel.nwallcoat.events;

/**
 * Result of a dealers, cities or areas fetch. The type tells which WebController list was filled ("dealers", "cities", "areas"); failures carry no type.
 */
public class DealersEvent {
    private boolean isSuccess;
    private String message;
    private String type;

    public DealersEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public DealersEvent(boolean isSuccess, String message, String type) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
