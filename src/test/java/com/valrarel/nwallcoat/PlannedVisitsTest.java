/*
 * Drives the planned-visits menu through its UI: each test logs in, opens the menu and follows
 * taps into the job lists, the job dialog, the map and the relevant-info screen, then checks
 * texts, visibilities and started activities. The static helpers build on one another in order:
 * plannedVisits opens the menu, shopVisits opens today's list and waits for its rows, tapJob opens
 * a row's dialog, and checkedIn checks in at the first row. Answers arrive asynchronously, so the
 * tests wait with waitFor before asserting. List rows are read by building each adapter row rather
 * than from the laid-out ListView.
 */
package com.valrarel.nwallcoat;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrarel.nwallcoat.birthdays.BirthdaysActivity;
import com.valrarel.nwallcoat.complaints.ComplaintsActivity;
import com.valrarel.nwallcoat.qrscane.QrScaneDetailActivity;
import com.valrarel.nwallcoat.ui.todo.ToDoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 to 11: the planned-visits menu, the job lists, the job dialog, the map and relevant info. */
public class PlannedVisitsTest extends AppTestCase {

    static PlannedVistsMenu plannedVisits(String userName, String password) {
        // The account decides what the menu shows: for sara the to-dos layout is visible, and for
        // ali it is gone.
        click(logIn(userName, password), R.id.AgendaToday);
        return opened(PlannedVistsMenu.class);
    }

    /** Today's shop visits of officer 42: 345 (Al Noor Paints), 346 (Khan Traders), 347 (City Colours). */
    static JobListingActivity shopVisits() {
        click(plannedVisits("ali", "secret"), R.id.shopVisits);
        JobListingActivity jobs = opened(JobListingActivity.class);
        // Waits for exactly three rows, because the list is filled only after the jobs answer
        // arrives.
        waitFor("today's jobs", () -> shops(jobs).size() == 3);
        return jobs;
    }

    /**
     * Builds every row through the adapter's getView with no recycled view, so all items are seen
     * even if the ListView has not been laid out or scrolled; each row's description text is taken
     * as the shop name.
     */
    static List<String> shops(JobListingActivity jobs) {
        ListView list = (ListView) jobs.findViewById(R.id.listCollege);
        List<String> shops = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            shops.add(((TextView) row.findViewById(R.id.adapter_text_description)).getText().toString());
        }
        return shops;
    }

    /** Taps a row of the job list and returns the job dialog. */
    static Dialog tapJob(JobListingActivity jobs, int row) {
        ((ListView) jobs.findViewById(R.id.listCollege)).performItemClick(null, row, row);
        // ShadowDialog gives the most recently shown dialog, not necessarily one opened by this
        // tap; when a shop refuses check-in the tap shows a toast instead, and the caller ignores
        // this result.
        return ShadowDialog.getLatestDialog();
    }

    static Dialog checkedIn() {
        // Row 0 is Al Noor Paints, the shop whose marker sits at the current position, so its
        // check-in succeeds; optionsRow turning visible is the sign it was accepted.
        Dialog dialog = tapJob(shopVisits(), 0);
        dialog.findViewById(R.id.CheckIn).performClick();
        waitFor("the check-in", () -> dialog.findViewById(R.id.optionsRow).getVisibility() == View.VISIBLE);
        return dialog;
    }

    @Test
    public void badgesShowTheServersCountsAndToDosOnlyForOtherRoles() {
        PlannedVistsMenu menu = plannedVisits("sara", "pass43");
        // Only the shop-visits badge is waited for; the assertions after it expect the other
        // badges to be set by then.
        waitFor("the badges", () -> "1".equals(text(menu, R.id.shopVisitsCount)));
        assertEquals("1", text(menu, R.id.datesCount));
        assertEquals("1", text(menu, R.id.birthdaysCount));
        // INVISIBLE rather than GONE, so the badge keeps its place in the layout and a check for
        // GONE would fail.
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.dueComplaintsCount).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.todosLayout).getVisibility());

        // A second login as ali in the same test covers the other role.
        assertEquals(View.GONE, plannedVisits("ali", "secret").findViewById(R.id.todosLayout).getVisibility());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        PlannedVistsMenu menu = plannedVisits("sara", "pass43");
        // buttons and screens are parallel arrays, so a new button needs its screen at the same
        // index; shop visits and dates both open JobListingActivity.
        int[] buttons = {R.id.shopVisits, R.id.dates, R.id.qrCodeScanner, R.id.cashManagment, R.id.addEditInfo, R.id.birthdays, R.id.dueComplaints, R.id.todos};
        Class<?>[] screens = {JobListingActivity.class, JobListingActivity.class, QrScaneDetailActivity.class, CashManagment.class,
                AddEditInfo.class, BirthdaysActivity.class, ComplaintsActivity.class, ToDoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            // getNextStartedActivity removes the intent it returns, so each step sees only the
            // activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // The home button finishes the menu instead of starting a screen.
        click(menu, R.id.homeFab1);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void shopVisitsAreFilteredByTypeAndSavedForOffline() {
        JobListingActivity jobs = shopVisits();
        assertEquals(Arrays.asList("Al Noor Paints", "Khan Traders", "City Colours"), shops(jobs));

        // The retailers menu item opens a new list in which Khan Traders drops out, leaving two of
        // today's three shops.
        shadowOf(jobs).clickMenuItem(R.id.retailers_menu);
        JobListingActivity retailers = opened(JobListingActivity.class);
        waitFor("the retailers' jobs", () -> shops(retailers).equals(Arrays.asList("Al Noor Paints", "City Colours")));

        // With the network off, the list opened with "shopvisit" must show the last list fetched,
        // which is the two-row retailers' list rather than the three-row one.
        setOnline(false);
        JobListingActivity offline = opened(JobListingActivity.class, "shopvisit");
        assertEquals(Arrays.asList("Al Noor Paints", "City Colours"), shops(offline));
    }

    @Test
    public void goListsTheChosenDatesAndATapShowsThatJob() {
        click(plannedVisits("ali", "secret"), R.id.dates);
        JobListingActivity dates = opened(JobListingActivity.class);
        // Before any dates are chosen, the screen lists five jobs of the coming days.
        waitFor("the coming days' jobs", () -> shops(dates).size() == 5);

        // Start two days and end five days after today; both are computed from the device clock,
        // so the expected shops follow the jobs' day offsets, not fixed dates.
        pickDate(dates, R.id.sd, 2);
        pickDate(dates, R.id.ed, 5);
        click(dates, R.id.go);
        waitFor("the jobs of those dates", () -> shops(dates).equals(Arrays.asList("Rang Mahal", "Star Paints House")));
        Dialog dialog = tapJob(dates, 0);
        // The dialog's retailer field shows the person, not the shop name shown in the list.
        assertEquals("Hamza Tariq", ((TextView) dialog.findViewById(R.id.NameOfRetailer)).getText().toString());
    }

    @Test
    public void datesMustBeGivenAndInOrder() {
        click(plannedVisits("ali", "secret"), R.id.dates);
        JobListingActivity dates = opened(JobListingActivity.class);
        // Go with neither date chosen is refused with a dialog.
        click(dates, R.id.go);
        dialogSaying("Please Enter the Start Date and End Date");
        // The start is five days ahead and the end two, so the end comes first and must be
        // refused.
        pickDate(dates, R.id.sd, 5);
        pickDate(dates, R.id.ed, 2);
        click(dates, R.id.go);
        dialogSaying("End Date is Smaller than Start Date");
    }

    @Test
    public void checkInNearTheShopShowsTheOptions() {
        Dialog dialog = checkedIn();
        assertEquals(View.GONE, dialog.findViewById(R.id.CheckInRow).getVisibility());
        // WebController's selected job is now the first one, 345.
        assertEquals(345, (int) com.valrarel.nwallcoat.network.WebController.getInstance().getSelectedJob().getJobID());
    }

    @Test
    public void checkInAwayFromTheShopIsRefusedAndSomeShopsAllowNone() {
        JobListingActivity jobs = shopVisits();
        // Row 1, Khan Traders, is farther from the current position than check-in allows.
        tapJob(jobs, 1).findViewById(R.id.CheckIn).performClick();
        waitFor("the refusal", () -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cd_message)).getText().toString().startsWith("You are "));
        // Only the start and end of the refusal are asserted, since the distance in metres between
        // them depends on the coordinates.
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.cd_message).endsWith(" m away from Khan Traders"));

        // Row 2 is refused at the tap itself with a toast, before check-in can be pressed.
        tapJob(jobs, 2);
        assertEquals("CheckIn is not Allowed on this shop...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapShowsTheShopAndTheCurrentPosition() {
        tapJob(shopVisits(), 0).findViewById(R.id.ViewonMapBtn).performClick();
        ShowonMapActivity map = opened(ShowonMapActivity.class);
        // Markers are read as the map fragment view's children, each a TextView whose text is a
        // title with its position; the shop comes first and the current location second.
        ViewGroup markers = (ViewGroup) map.getFragmentManager().findFragmentById(R.id.map).getView();
        waitFor("the markers", () -> markers.getChildCount() == 2);
        // Both markers carry the same coordinates, so the current position is at Al Noor Paints,
        // which is why checking in there succeeds.
        assertEquals("Al Noor Paints (31.5204,74.3587)", ((TextView) markers.getChildAt(0)).getText().toString());
        assertEquals("Current Location (31.5204,74.3587)", ((TextView) markers.getChildAt(1)).getText().toString());
    }

    @Test
    public void relevantInfoShowsTheRetailersFigures() {
        checkedIn().findViewById(R.id.releventInfo).performClick();
        ReleventInfoActivity info = opened(ReleventInfoActivity.class);
        // Waits on the first figure only; the other three are read right after it.
        waitFor("the figures", () -> text(info, R.id.outstandingAmount).equals("Outstanding amount: 45250"));
        assertEquals("Last payment: 12000", text(info, R.id.lastPayment));
        assertEquals("Last dispatch: 20 drums of emulsion", text(info, R.id.lastDispatch));
        assertEquals("Overdue amount: 8300", text(info, R.id.overdueAmount));
    }

    /**
     * Opens the field's picker, sets it to today plus the offset, confirms with the positive
     * button, and idles the main looper so the chosen date is shown before the next step.
     * Calendar.add rolls over month ends: an offset of 5 on day 28 of a 30-day month gives day 3
     * of the next month.
     */
    static void pickDate(JobListingActivity jobs, int field, int daysFromToday) {
        click(jobs, field);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
