package com.valrarel.nwallcoat.events;

/**
 * Posted by BarcodeActivity with the text of the scanned code.
 */
public class BarcodeEvent {
    private String barCode;

    public BarcodeEvent(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }
}
