package com.valrarel.nwallcoat.events;

import com.valrarel.nwallcoat.model.retailerdetail.RetailerDetail;

/**
 * Result of the detail fetch for the retailer being verified; the detail is present only on success.
 */
public class RetailerDetailToVerifyEvent {
    private boolean isSuccess;
    private String message;
    private RetailerDetail retailerDetail;

    public RetailerDetailToVerifyEvent(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    public RetailerDetailToVerifyEvent(boolean isSuccess, String message, RetailerDetail retailerDetail) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.retailerDetail = retailerDetail;
    }

    public RetailerDetail getRetailerInfoDetail() {
        return retailerDetail;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
