/*
 * Broadcast receiver that replays forms stored while offline once the active network is connected.
 * It reads rows from FormsDBManager by type ("nretailer", "resetshop", then "upshop"), rebuilds
 * each row's JSON into a request with Gson and passes it to WebController. Each row is deleted
 * right after its WebController call, in the same loop pass. The connected field records the last
 * state seen: true after a replay pass, and false when the broadcast reports no connectivity.
 */
package com.valrarel.nwallcoat.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.valrarel.nwallcoat.WallCoatApplication;
import com.valrarel.nwallcoat.db.FormsDBManager;
import com.valrarel.nwallcoat.db.MainTableRow;
import com.valrarel.nwallcoat.model.NewRTMapingRequest;
import com.valrarel.nwallcoat.model.UpdateShopRequest;

import java.util.ArrayList;

public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Stays null until a broadcast settles the state. It is left unchanged when the network isn't
     * connected but the broadcast lacks EXTRA_NO_CONNECTIVITY.
     */
    protected Boolean connected;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Guard against a null intent or one without extras
        if (intent == null || intent.getExtras() == null)
            return;

        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // below handles.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = manager.getActiveNetworkInfo();

        if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
            // Internet Connection is Present
            // send the forms saved while offline
            ArrayList<MainTableRow> forms = (ArrayList<MainTableRow>) FormsDBManager.getFormsDBManager(WallCoatApplication.mContext).getForms("nretailer");
            // The order of the three loops sets the send order: new-retailer mappings first, then
            // resetshop forms, then upshop forms.
            for (int i = 0; i < forms.size(); i++) {
                Gson gson = new Gson();
                // Each stored row holds the JSON of a NewRTMapingRequest. Its fields are split
                // into Strings for updateNewRetailer, with latitude and longitude turned into text
                // by concatenation with "".
                NewRTMapingRequest request = gson.fromJson(forms.get(i).getFormData(), NewRTMapingRequest.class);
                WebController.getInstance().updateNewRetailer(
                        String.valueOf(request.getSalesOfficerID()),
                        String.valueOf(request.getRetailerID()),
                        "" + request.getLattitude(),
                        "" + request.getLongitude(),
                        request.getLocationName(),
                        request.getToken()
                );
                // The row is removed as soon as the update call returns, so the same form is not
                // sent again on the next connectivity broadcast.
                FormsDBManager.getFormsDBManager(WallCoatApplication.mContext).deleteForm(forms.get(i));
            }

            ArrayList<MainTableRow> shopForms = (ArrayList<MainTableRow>) FormsDBManager.getFormsDBManager(WallCoatApplication.mContext).getForms("resetshop");
            for (int i = 0; i < shopForms.size(); i++) {
                Gson gson = new Gson();
                // resetshop and upshop rows both hold UpdateShopRequest JSON and go through the
                // same updateShop call; only their stored form type differs.
                UpdateShopRequest request = gson.fromJson(shopForms.get(i).getFormData(), UpdateShopRequest.class);
                WebController.getInstance().updateShop(request);
                FormsDBManager.getFormsDBManager(WallCoatApplication.mContext).deleteForm(shopForms.get(i));
            }

            ArrayList<MainTableRow> upshopForms = (ArrayList<MainTableRow>) FormsDBManager.getFormsDBManager(WallCoatApplication.mContext).getForms("upshop");
            for (int i = 0; i < upshopForms.size(); i++) {
                Gson gson = new Gson();
                UpdateShopRequest request = gson.fromJson(upshopForms.get(i).getFormData(), UpdateShopRequest.class);
                WebController.getInstance().updateShop(request);
                FormsDBManager.getFormsDBManager(WallCoatApplication.mContext).deleteForm(upshopForms.get(i));
            }

            // Set only after all three queues have been drained in this pass.
            connected = true;
        }
        else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY,
                Boolean.FALSE)) {
            // There's no connectivity
            connected =false;
        }
    }
}
