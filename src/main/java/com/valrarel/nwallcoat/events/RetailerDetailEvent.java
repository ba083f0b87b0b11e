/*
 * Carries the result of a retailer detail request: a success flag, a message and an optional
 * RetailerDetail.
 */
package com.valrarel.nwallcoat.events;

import com.valrarel.nwallcoat.model.retailerdetail.RetailerDetail;

public class RetailerDetailEvent {
    private boolean isSuccess;
    private String message;
    private RetailerDetail retailerDetail;

    /**
     * Leaves retailerDetail null, so getRetailerDetail returns null for events built this way.
     */
    public RetailerDetailEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }
    public RetailerDetailEvent(boolean isSuccess, String message,RetailerDetail retailerDetail) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.retailerDetail=retailerDetail;
    }


    public RetailerDetail getRetailerDetail() {
        return retailerDetail;
    }

    public void setRetailerDetail(RetailerDetail retailerDetail) {
        this.retailerDetail = retailerDetail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Leaves both message and retailerDetail null.
     */
    public RetailerDetailEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
