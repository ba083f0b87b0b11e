/*
 * IOException with a fixed message, so every caller reading getMessage gets the same no-connection
 * text.
 */
package com.valrarel.nwallcoat.network;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return "No internet connection!";
    }
}
