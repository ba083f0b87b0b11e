package com.valrarel.nwallcoat;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.valrarel.nwallcoat.mapretailers.UpdateShop;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Jobs 18, 19 and the verify screen of 20: proposing a shop, editing and verifying a retailer. */
public class ShopFormsTest extends AppTestCase {

    /** Chooses the spinner's row once the answers it waits for have arrived. */
    static void choose(Activity screen, int spinnerId, String row) {
        Spinner spinner = (Spinner) screen.findViewById(spinnerId);
        settle();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(row)) {
                spinner.setSelection(i);
            }
        }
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

    @Test
    public void proposedShopReachesTheServer() {
        AddShopActivity form = proposeAdd();
        chooseDealerCityArea(form);
        type(form, R.id.shopName, "Rainbow Paints");
        type(form, R.id.personName, "Sadia Noor");
        type(form, R.id.contactNo1, "0302-5550000");
        type(form, R.id.address, "Jail Road");
        click(form, R.id.btnsend);
        dialogSaying("Request Sent Successfully");
        JsonObject shop = shopNamed("Rainbow Paints");
        assertEquals(17, shop.get("AreaID").getAsInt());
        assertEquals(LATITUDE + "," + LONGITUDE, shop.get("Location").getAsString());
        assertEquals(ADDRESS, shop.get("LocationName").getAsString());
        assertEquals("false", shop.get("IsVerified").getAsString());
    }

    @Test
    public void proposalNeedsItsFieldsInOrder() {
        AddShopActivity form = proposeAdd();
        click(form, R.id.btnsend);
        assertEquals("enter shop name", ((EditText) form.findViewById(R.id.shopName)).getError().toString());
        type(form, R.id.shopName, "Half Filled");
        click(form, R.id.btnsend);
        assertEquals("enter person name", ((EditText) form.findViewById(R.id.personName)).getError().toString());
        assertNull(((EditText) form.findViewById(R.id.contactNo1)).getError());
    }

    @Test
    public void retailerDetailsAreLoadedEditedAndStored() {
        click(PlannedVisitsTest.plannedVisits("ali", "secret"), R.id.addEditInfo);
        AddEditInfo form = opened(AddEditInfo.class);
        choose(form, R.id.so_retailers_spinner, "Al Noor Paints");
        waitFor("the retailer's details", () -> text(form, R.id.personName).equals("Bilal Ahmed"));
        assertEquals("Habib Bank", ((Spinner) form.findViewById(R.id.bank2Name)).getSelectedItem().toString());
        chooseDealerCityArea(form);
        waitFor("the zones", () -> ((Spinner) form.findViewById(R.id.zones_spinner)).getAdapter().getCount() == 3);
        type(form, R.id.personName, "Bilal A. Khan");
        click(form, R.id.btnsend);
        dialogSaying("Request Sent Successfully");
        JsonObject shop = stored("shops", 1201);
        assertEquals("Bilal A. Khan", shop.get("PersonName").getAsString());
        assertEquals("Habib Bank", shop.get("BankName2").getAsString());
    }

    @Test
    public void unverifiedShopIsVerified() {
        click(logIn("ali", "secret"), R.id.mapRetailers);
        click(opened(com.valrarel.nwallcoat.mapretailers.MapRetailersMenu.class), R.id.retailerRemapping);
        UpdateShop update = opened(UpdateShop.class);
        choose(update, R.id.selctorOption, "Retailers");
        choose(update, R.id.spinner043, "City Colours");
        VerifyAddEditInfo verify = opened(VerifyAddEditInfo.class);
        waitFor("the shop's details", () -> text(verify, R.id.shopName).equals("City Colours"));
        click(verify, R.id.btnVerify);
        dialogSaying("Verified Successfully");
        assertEquals("true", stored("shops", 1202).get("IsVerified").getAsString());
    }

    static JsonObject shopNamed(String name) {
        for (int id = 2000; id < 2100; id++) {
            JsonObject shop = stored("shops", id);
            if (shop != null && shop.get("Name").getAsString().equals(name)) {
                return shop;
            }
        }
        throw new AssertionError("no shop named " + name);
    }
}
