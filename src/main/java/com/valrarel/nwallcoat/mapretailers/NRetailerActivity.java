package com.valrarel.nwallcoat.mapretailers;

import com.valrarel.nwallcoat.model.updateshop.Retailer;
import com.valrarel.nwallcoat.network.WebController;

import java.util.List;

/**
 * Maps the officer's shops that have no location yet. It works as the re-map screen does, with the
 * new-retailer list; updateNewRetailer itself keeps the form ("nretailer") while offline.
 */
public class NRetailerActivity extends RemapRetailerActivity {

    @Override
    protected void loadShops(Integer salesOfficerId) {
        WebController.getInstance().getNewRetailers("retailer/GetSONewRetailers?soId=" + salesOfficerId + "&CustomerType=" + WebController.getInstance().customerType);
    }

    @Override
    protected List<Retailer> shops() {
        return WebController.getInstance().newRetailersMapping.getRetailers();
    }

    @Override
    protected void sendLocation(String salesOfficerId, String token) {
        WebController.getInstance().updateNewRetailer(salesOfficerId, "" + selectedRetailer.getID(),
                "" + mService.getLatitude(), "" + mService.getLongitude(), mService.getAddressLine(this), token);
    }
}
