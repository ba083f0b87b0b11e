/*
 * Reports pass or fail of a pin check; the constructor sets both values once and only the flag can
 * be read.
 */
package com.valrarel.nwallcoat.events;

/**
 * Result of a pin check.
 */
public class VerifyPinEvent {
    private boolean isSuccess;
    private String message;

    public VerifyPinEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
