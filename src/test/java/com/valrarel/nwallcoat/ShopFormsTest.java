/*
 * Tests the propose-shop, edit-retailer and verify-retailer forms by filling spinners and fields,
 * then checking what the server stored. choose settles pending work before and after it selects a
 * spinner row, since a spinner's rows can arrive late and a choice can start loading the next
 * spinner; chooseDealerCityArea therefore goes dealer, city, area in that order. Proposed shops
 * get IDs from the server, so shopNamed finds one by name.
 */
package com.valrarel.nwallcoat;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.valrarel.nwallcoat.mapretailers.UpdateShop;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Jobs 18, 19 and the verify screen of 20: proposing a shop, editing and verifying a retailer. */
public class ShopFormsTest extends AppTestCase {

    /** Chooses the spinner's row once the answers it waits for have arrived. */
    static void choose(Activity screen, int spinnerId, String row) {
        Spinner spinner = (Spinner) screen.findViewById(spinnerId);
        // Settles first so the spinner already holds its rows before they are searched.
        settle();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Matches on each item's toString; if several rows match, the last one wins, and if
            // none does, the assertion below fails.
            if (spinner.getAdapter().getItem(i).toString().equals(row)) {
                spinner.setSelection(i);
            }
        }
        // Settles again so whatever the selection starts finishes before the caller goes on.
        settle();
        assertEquals(row, spinner.getSelectedItem().toString());
    }

    static void chooseDealerCityArea(Activity screen) {
        choose(screen, R.id.dealer_spinner, "Khan Traders");
        choose(screen, R.id.cities_spinner, "Lahore");
        choose(screen, R.id.areas_spinner, "Gulberg");
    }

    private AddShopActivity proposeAdd() {
        click(logIn("ali", "secret"), R.id.proposeAdd);
        return opened(AddShopActivity.class);
    }

    /** Shows the zones spinner, as the showOrder setting does, and chooses a zone. */
    static void chooseZone(Activity screen, String zone) {
        screen.findViewById(R.id.zones_spinner).setVisibility(View.VISIBLE);
        choose(screen, R.id.zones_spinner, zone);
    }

    @Test
    public void proposedShopReachesTheServer() {
        click(logIn("ali", "secret"), R.id.proposeAdd);
        // The controller is kept rather than the activity, so the test can drive the lifecycle.
        ActivityController<AddShopActivity> screen = openedController(AddShopActivity.class);
        // A dialog covering the screen for a moment pauses it without stopping it.
        screen.pause().resume();
        AddShopActivity form = screen.get();
        chooseDealerCityArea(form);
        chooseZone(form, "South");
        type(form, R.id.shopName, "Rainbow Paints");
        type(form, R.id.personName, "Sadia Noor");
        type(form, R.id.contactNo1, "0302-5550000");
        type(form, R.id.address, "Jail Road");
        click(form, R.id.btnsend);
        dialogSaying("Request Sent Successfully");
        // AreaID 17 and ZoneID 2 are the IDs of Gulberg and South; Location joins LATITUDE and
        // LONGITUDE with a comma, and LocationName is ADDRESS.
        JsonObject shop = shopNamed("Rainbow Paints");
        assertEquals(17, shop.get("AreaID").getAsInt());
        assertEquals(2, shop.get("ZoneID").getAsInt());
        assertEquals(LATITUDE + "," + LONGITUDE, shop.get("Location").getAsString());
        assertEquals(ADDRESS, shop.get("LocationName").getAsString());
        assertEquals("false", shop.get("IsVerified").getAsString());
    }

    @Test
    public void proposalNeedsItsFieldsInOrder() {
        AddShopActivity form = proposeAdd();
        click(form, R.id.btnsend);
        // Validation stops at the first empty field: once the shop name is filled, only personName
        // gets an error, and contactNo1 gets none although it is empty too.
        assertEquals("enter shop name", ((EditText) form.findViewById(R.id.shopName)).getError().toString());
        type(form, R.id.shopName, "Half Filled");
        click(form, R.id.btnsend);
        assertEquals("enter person name", ((EditText) form.findViewById(R.id.personName)).getError().toString());
        assertNull(((EditText) form.findViewById(R.id.contactNo1)).getError());

        type(form, R.id.personName, "Sadia Noor");
        type(form, R.id.contactNo1, "0302-5550000");
        type(form, R.id.address, "Jail Road");
        // With every text field filled and the location service ready, the unchosen spinners are
        // what remains, and they are reported by a toast rather than a field error.
        waitFor("the GPS service", () -> form.mService != null);
        click(form, R.id.btnsend);
        assertEquals("Select Distributor, City and Area and try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retailerDetailsAreLoadedEditedAndStored() {
        click(PlannedVisitsTest.plannedVisits("ali", "secret"), R.id.addEditInfo);
        ActivityController<AddEditInfo> screen = openedController(AddEditInfo.class);
        screen.pause().resume();
        AddEditInfo form = screen.get();
        choose(form, R.id.so_retailers_spinner, "City Colours");
        // Choosing a retailer loads its details, the second bank spinner included.
        waitFor("the retailer's details", () -> text(form, R.id.personName).equals("Usman Ali"));
        assertEquals("Meezan Bank", ((Spinner) form.findViewById(R.id.bank2Name)).getSelectedItem().toString());
        chooseDealerCityArea(form);
        // Waits for the three zones so chooseZone searches a filled spinner.
        waitFor("the zones", () -> ((Spinner) form.findViewById(R.id.zones_spinner)).getAdapter().getCount() == 3);
        chooseZone(form, "South");
        type(form, R.id.personName, "Usman A. Malik");
        click(form, R.id.btnsend);
        dialogSaying("Request Sent Successfully");
        // The edit changes the existing shop 1202 rather than adding one; it keeps the loaded
        // BankName2 and takes the zone and the current position.
        JsonObject shop = stored("shops", 1202);
        assertEquals("Usman A. Malik", shop.get("PersonName").getAsString());
        assertEquals("Meezan Bank", shop.get("BankName2").getAsString());
        assertEquals(2, shop.get("ZoneID").getAsInt());
        assertEquals(LATITUDE + "," + LONGITUDE, shop.get("Location").getAsString());
    }

    @Test
    public void unverifiedShopIsVerified() {
        click(logIn("ali", "secret"), R.id.mapRetailers);
        click(opened(com.valrarel.nwallcoat.mapretailers.MapRetailersMenu.class), R.id.retailerRemapping);
        UpdateShop update = opened(UpdateShop.class);
        choose(update, R.id.selctorOption, "Retailers");
        choose(update, R.id.spinner043, "City Colours");
        ActivityController<VerifyAddEditInfo> screen;
        // A slow server: both taps come before the shop's details, which send waits for and
        // verify does not need.
        synchronized (backend) {
            screen = openedController(VerifyAddEditInfo.class);
            type(screen.get(), R.id.shopName, "City Colours");
            click(screen.get(), R.id.btnsend);
            click(screen.get(), R.id.btnVerify);
        }
        VerifyAddEditInfo verify = screen.get();
        // Once the lock is released the details arrive and the earlier verify tap shows its
        // dialog.
        waitFor("the shop's details", () -> !text(verify, R.id.personName).isEmpty());
        dialogSaying("Verified Successfully");
        // After a pause and resume, a second verify must succeed in the same way.
        screen.pause().resume();
        click(verify, R.id.btnVerify);
        dialogSaying("Verified Successfully");
        assertEquals("true", stored("shops", 1202).get("IsVerified").getAsString());
    }

    static JsonObject shopNamed(String name) {
        // Proposed shops get IDs from 2000 up, and the first 100 are searched; IDs with no record
        // are skipped, and no match fails the test.
        for (int id = 2000; id < 2100; id++) {
            JsonObject shop = stored("shops", id);
            if (shop != null && shop.get("Name").getAsString().equals(name)) {
                return shop;
            }
        }
        throw new AssertionError("no shop named " + name);
    }
}
