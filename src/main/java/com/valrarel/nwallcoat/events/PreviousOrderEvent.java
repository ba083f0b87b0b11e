/*
 * Carries the result of a previous-order request: a success flag, a message and an optional
 * PreviousOrder.
 */
package com.valrarel.nwallcoat.events;

import com.valrarel.nwallcoat.model.PreviousOrder;

public class PreviousOrderEvent {
    private boolean isSuccess;
    private String message;
    private PreviousOrder order;

    /**
     * Leaves order null, so getPreviousOrder returns null for events built this way.
     */
    public PreviousOrderEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }
    public PreviousOrderEvent(boolean isSuccess, String message,PreviousOrder order) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.order=order;
    }


    public PreviousOrder getPreviousOrder() {
        return order;
    }

    public void setPreviousOrder(PreviousOrder order) {
        this.order = order;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Leaves both message and order null.
     */
    public PreviousOrderEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
