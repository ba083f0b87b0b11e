/*
 * Goes from the main menu to the map-retailers menu and then to the update, re-map or new-mapping
 * screen. In each, it picks a shop and checks that the backend stored the host location and
 * address for it. One case saves the form locally while offline and checks that a connectivity
 * broadcast sends it and empties the local store.
 */
package com.valrarel.nwallcoat;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.valrarel.nwallcoat.db.FormsDBManager;
import com.valrarel.nwallcoat.mapretailers.MapRetailersMenu;
import com.valrarel.nwallcoat.mapretailers.NRetailerActivity;
import com.valrarel.nwallcoat.mapretailers.RemapRetailerActivity;
import com.valrarel.nwallcoat.mapretailers.UpdateShop;

import org.junit.Test;

import static com.valrarel.nwallcoat.ShopFormsTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs 20 to 23: shop locations updated, re-mapped and first mapped, and forms kept offline. */
public class MapRetailersTest extends AppTestCase {

    /**
     * Logs in, opens the map-retailers menu, taps the given button and returns the screen that
     * button started.
     */
    private <T extends Activity> T mapRetailers(int button, Class<T> screen) {
        click(logIn("ali", "secret"), R.id.mapRetailers);
        click(opened(MapRetailersMenu.class), button);
        return opened(screen);
    }

    private static void assertMapped(int shopId) {
        JsonObject shop = stored("shops", shopId);
        // The location is stored as one "lat,lng" string; with the constants here that is
        // "31.5204,74.3587".
        assertEquals(LATITUDE + "," + LONGITUDE, shop.get("Location").getAsString());
        assertEquals(ADDRESS, shop.get("LocationName").getAsString());
    }

    @Test
    public void shopLocationIsUpdated() {
        UpdateShop update = mapRetailers(R.id.retailerRemapping, UpdateShop.class);
        choose(update, R.id.spinner043, "Pak Colour Depot");
        click(update, R.id.btnUpdateRetailer);
        dialogSaying("The Location of (Pak Colour Depot) has been updated");
        assertMapped(58);
    }

    /**
     * This user has no shop in the list, so pressing update must ask for a shop rather than send
     * anything.
     */
    @Test
    public void updateWithNoShopListedAsksForAShop() {
        click(logIn("omar", "Blue/Wall 9"), R.id.mapRetailers);
        click(opened(MapRetailersMenu.class), R.id.retailerRemapping);
        UpdateShop update = opened(UpdateShop.class);
        choose(update, R.id.selctorOption, "Retailers");
        // Waiting for the bound service makes sure the refusal comes from the empty shop list and
        // not from a missing location.
        waitFor("the GPS service", () -> update.mService != null);
        click(update, R.id.btnUpdateRetailer);
        dialogSaying("Please select a shop first");
    }

    @Test
    public void resetShopIsReMapped() {
        RemapRetailerActivity remap = mapRetailers(R.id.remapping, RemapRetailerActivity.class);
        choose(remap, R.id.selctorOption, "Retailers");
        choose(remap, R.id.spinner043, "Rang Mahal");
        click(remap, R.id.btnUpdateRetailer);
        dialogSaying("The Location of (Rang Mahal) has been updated");
        assertMapped(1203);
        // After re-mapping, the shop record no longer carries the Reset key.
        assertFalse(stored("shops", 1203).has("Reset"));
    }

    @Test
    public void newRetailerIsMapped() {
        NRetailerActivity mapping = mapRetailers(R.id.newRetailerMapping, NRetailerActivity.class);
        choose(mapping, R.id.selctorOption, "Retailers");
        choose(mapping, R.id.spinner043, "New Hues");
        click(mapping, R.id.btnUpdateRetailer);
        dialogSaying("The Location of (New Hues) has been updated");
        assertMapped(1204);
    }

    @Test
    public void formKeptOfflineIsSentWhenTheNetworkReturns() {
        UpdateShop update = mapRetailers(R.id.retailerRemapping, UpdateShop.class);
        choose(update, R.id.selctorOption, "Retailers");
        choose(update, R.id.spinner043, "Bright Walls");
        // Going offline just before submit makes the form be kept in the local database.
        setOnline(false);
        click(update, R.id.btnUpdateRetailer);
        dialogSaying("Form Saved Locally");
        // Exactly one form is kept, under the "upshop" type.
        assertEquals(1, FormsDBManager.getFormsDBManager(app).getForms("upshop").size());

        setOnline(true);
        // The connectivity broadcast, with EXTRA_NO_CONNECTIVITY false, is what triggers sending
        // the kept forms.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        // The send runs asynchronously, so the test polls the stored shop until its location
        // changes.
        waitFor("the kept form", () -> stored("shops", 1205).get("Location").getAsString().equals(LATITUDE + "," + LONGITUDE));
        assertMapped(1205);
        // Once sent, the kept form is deleted locally.
        assertEquals(0, FormsDBManager.getFormsDBManager(app).getForms("upshop").size());
    }
}
