/*
 * Opens a housing job from today's list, fills the visit form and checks which stored key each
 * field lands in. The place name, area, lead and sample answers, remarks and the geocoded address
 * are each checked. The second case shows that the form refuses to submit without a place.
 */
package com.valrarel.nwallcoat;

import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.valrarel.nwallcoat.ShopFormsTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 24: a housing (B2B) visit on one of today's jobs. */
public class HousingVisitsTest extends AppTestCase {

    private B2BVisitActivity visitForm() {
        click(logIn("ali", "secret"), R.id.houseingVisits);
        HousingVisits visits = opened(HousingVisits.class);
        ListView jobs = (ListView) visits.findViewById(R.id.housingJobs);
        // The job list fills from the backend, so the tap waits until its first row is the
        // expected shop.
        waitFor("today's jobs", () -> "Al Noor Paints".equals(jobs.getAdapter().getItem(0)));
        // A null view and id 0 are enough to fire the list's item-click listener for row 0.
        jobs.performItemClick(null, 0, 0);
        B2BVisitActivity form = opened(B2BVisitActivity.class);
        // The form reads the location through the bound service, so it must be bound before Job
        // Done is pressed.
        waitFor("the GPS service", () -> form.mService != null);
        return form;
    }

    @Test
    public void visitIsRecordedWithEachFieldInItsPlace() {
        B2BVisitActivity form = visitForm();
        choose(form, R.id.getAreas, "Model Town");
        type(form, R.id.etOldHouse, "House 12, Street 4");
        click(form, R.id.b2bradioNo);
        type(form, R.id.etRemarksb2b, "Owner wants samples");
        click(form, R.id.btnB2BJobDone);
        dialogSaying("Job Done... Thank You");
        assertTrue(form.isFinishing());
        JsonObject visit = stored("jobs", 345).getAsJsonObject("B2BVisit");
        // The chosen area is expected to be stored by its id, 18, not by its name.
        assertEquals("18", visit.get("areaid").getAsString());
        assertEquals("House 12, Street 4", visit.get("boldhouse").getAsString());
        // The shop field was left empty and is stored as an empty string, not omitted.
        assertEquals("", visit.get("bshop").getAsString());
        // Clicking the No radio is expected to give blead false and bsampleapplied true.
        assertEquals("false", visit.get("blead").getAsString());
        assertEquals("true", visit.get("bsampleapplied").getAsString());
        assertEquals("Owner wants samples", visit.get("bremarks").getAsString());
        // The address comes from the host geocoder, which answers ADDRESS for every position.
        assertEquals(ADDRESS, visit.get("blocationname").getAsString());
    }

    @Test
    public void visitNeedsAPlace() {
        B2BVisitActivity form = visitForm();
        click(form, R.id.btnB2BJobDone);
        // Without a place name the form shows a toast instead of a dialog.
        assertEquals("Please Enter the Visiting Place Name", ShadowToast.getTextOfLatestToast());
    }
}
