/*
 * Starts from a job checked in on the planned-visits screen and opens order intake. It fills in a
 * price, display, brands and checkboxes and checks the order stored against that job's detail
 * record. It also checks that an empty price is refused with a field error and no message dialog.
 */
package com.valrarel.nwallcoat;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 12: order intake for the checked-in job. */
public class OrderIntakeTest extends AppTestCase {

    private MarketInfoActivity orderIntake() {
        // The click goes straight to the view; opened then picks up the screen that the click
        // started.
        PlannedVisitsTest.checkedIn().findViewById(R.id.orderIntake).performClick();
        return opened(MarketInfoActivity.class);
    }

    @Test
    public void orderIsSentForTheCheckedInJob() {
        MarketInfoActivity order = orderIntake();
        type(order, R.id.display, "Front shelf");
        type(order, R.id.valrarelPrice, "1450");
        type(order, R.id.major, "DG");
        ((CheckBox) order.findViewById(R.id.valrarel)).setChecked(true);
        ((CheckBox) order.findViewById(R.id.lucky)).setChecked(true);
        click(order, R.id.submit);
        // The message names the job id, 345, while the stored order refers to detail record 901.
        dialogSaying("Order saved for job 345");
        assertTrue(order.isFinishing());
        JsonObject stored = stored("jobs", 345).getAsJsonObject("Order");
        assertEquals("901", stored.get("jobsdetailid").getAsString());
        assertEquals("Front shelf", stored.get("display").getAsString());
        // Stored as a number, compared with delta 0, so 1450 must arrive exactly.
        assertEquals(1450, stored.get("valrarelprice").getAsDouble(), 0);
        assertEquals("true", stored.get("lucky").getAsString());
        // Typing DG into the major field does not set the dg flag; only checkboxes set these
        // flags.
        assertEquals("false", stored.get("dg").getAsString());
    }

    @Test
    public void emptyPriceIsRefused() {
        MarketInfoActivity order = orderIntake();
        click(order, R.id.submit);
        assertEquals("enter price", ((EditText) order.findViewById(R.id.valrarelPrice)).getError().toString());
        assertFalse(order.isFinishing());
        // The latest dialog has no cd_message view, so the app's message dialog was never shown.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.cd_message));
    }
}
