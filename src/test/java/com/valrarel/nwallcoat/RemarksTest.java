/*
 * Tests to-do and complaint remarks, the birthday form, and how list rows bind dates and
 * priorities. Screen tests go from the menu to a list, tap a row, fill the detail screen, then
 * check both the dialog text and the record the server kept. Adapter tests build rows directly
 * with reusedRow, so a value left over from an earlier item shows up in the row.
 */
package com.valrarel.nwallcoat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valrarel.nwallcoat.birthdays.BirthdaysActivity;
import com.valrarel.nwallcoat.birthdays.BirthdaysAdapter;
import com.valrarel.nwallcoat.complaints.ComplaintsActivity;
import com.valrarel.nwallcoat.complaints.ComplaintsAdapter;
import com.valrarel.nwallcoat.complaints.ComplaintsDetailActivity;
import com.valrarel.nwallcoat.complaints.model.Complaint;
import com.valrarel.nwallcoat.model.addshop.Dealer;
import com.valrarel.nwallcoat.model.todos.Todo;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.qrscane.QrScaneAdapter;
import com.valrarel.nwallcoat.ui.todo.ToDoActivity;
import com.valrarel.nwallcoat.ui.todo.ToDoAdapter;
import com.valrarel.nwallcoat.ui.todo.ToDoDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 13 to 15: to-dos, complaints and dealers' birthdays. */
public class RemarksTest extends AppTestCase {

    @Test
    public void toDoRemarksAreSent() {
        click(PlannedVisitsTest.plannedVisits("sara", "pass43"), R.id.todos);
        ToDoActivity todos = opened(ToDoActivity.class);
        // Waits on the first row's title because the list fills only after the to-dos arrive.
        waitFor("the to-dos", () -> "Visit the new Gulberg outlets".equals(((TextView) row(todos, 0).findViewById(R.id.title)).getText().toString()));
        tapRow(todos, 0);
        ToDoDetailActivity todo = opened(ToDoDetailActivity.class);
        assertEquals("Priority:High", text(todo, R.id.priority));
        type(todo, R.id.remarks, "Met all three");
        click(todo, R.id.submit);
        dialogSaying("Remarks Updated Successfully");
        // A successful update also closes the detail screen.
        assertTrue(todo.isFinishing());
        // To-do 4 is the record behind the first row and now holds the remarks.
        assertEquals("Met all three", stored("todos", 4).get("Remarks").getAsString());
    }

    /** A to-do or complaint with no due date, and a priority outside 1 to 3. */
    private static final String UNDATED = "{\"TodoID\":4,\"ComplaintID\":9,\"Title\":\"Undated\",\"Priority\":0,\"Status\":0}";

    @Test
    public void anUndatedToDoOrComplaintOpensWithNoDate() {
        // Sets the selection on WebController directly instead of tapping a list, and each detail
        // screen reads it when started; one JSON feeds both types because Gson skips fields a
        // class lacks.
        WebController.getInstance().selectedTodo = new Gson().fromJson(UNDATED, Todo.class);
        // With no DueDate the date field must be left empty.
        assertEquals("", text(start(ToDoDetailActivity.class), R.id.dueDate));
        WebController.getInstance().selectedComplaint = new Gson().fromJson(UNDATED, Complaint.class);
        assertEquals("", text(start(ComplaintsDetailActivity.class), R.id.dueDate));
    }

    /** Binds the first item and then the second to one row, as a scrolled list reuses it. */
    private static <H extends RecyclerView.ViewHolder> View reusedRow(RecyclerView.Adapter<H> adapter) {
        // The FrameLayout gives the row a parent to be created against and added to.
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        H row = adapter.onCreateViewHolder(list, 0);
        list.addView(row.itemView);
        // Binding item 0 and then item 1 to the same holder means any field the second bind leaves
        // unset still shows item 0's value, which the callers check for.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        return row.itemView;
    }

    /**
     * Reads a text field of a bare row view, which is not part of any screen.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listRowsShowNoEarlierItemsDateOrPriority() {
        Gson gson = new Gson();
        // dated has a due date and priority 3; UNDATED has neither a date nor a priority in 1 to
        // 3, so after the rebind both fields must be blank.
        String dated = "{\"Title\":\"Dated\",\"Priority\":3,\"Status\":0,\"DueDate\":\"2026-12-19\"}";
        // Wrapped in an ArrayList because the adapters' remove is used below and an Arrays.asList
        // list cannot shrink.
        List<Todo> todos = new ArrayList<>(Arrays.asList(gson.fromJson(dated, Todo.class), gson.fromJson(UNDATED, Todo.class)));
        ToDoAdapter todoAdapter = new ToDoAdapter(app, todos);
        View todoRow = reusedRow(todoAdapter);
        assertEquals("", text(todoRow, R.id.dueDate));
        assertEquals("", text(todoRow, R.id.priority));
        // Once a long-click listener is set, a long press on the row must report itself handled.
        todoAdapter.setOnLongItemClickListener((view, position) -> { });
        assertTrue("a handled long press is consumed", todoRow.performLongClick());
        // Removing the undated item leaves one of the two.
        todoAdapter.remove(todos.get(1));
        assertEquals(1, todoAdapter.getItemCount());

        List<Complaint> complaints = new ArrayList<>(Arrays.asList(gson.fromJson(dated, Complaint.class), gson.fromJson(UNDATED, Complaint.class)));
        ComplaintsAdapter complaintsAdapter = new ComplaintsAdapter(app, complaints);
        View complaintRow = reusedRow(complaintsAdapter);
        assertEquals("", text(complaintRow, R.id.dueDate));
        assertEquals("", text(complaintRow, R.id.priority));
        // QrScaneAdapter binds the same Complaint list, so one list checks both adapters.
        View qrRow = reusedRow(new QrScaneAdapter(app, complaints));
        assertEquals("", text(qrRow, R.id.dueDate));
        assertEquals("", text(qrRow, R.id.priority));
        complaintsAdapter.remove(complaints.get(1));
        assertEquals(1, complaintsAdapter.getItemCount());

        // One dealer has a birthday and the other none, so the reused row must clear the date.
        List<Dealer> dealers = Arrays.asList(gson.fromJson("{\"Name\":\"Dated\",\"Birthday\":\"1980-12-19\"}", Dealer.class),
                gson.fromJson("{\"Name\":\"Undated\"}", Dealer.class));
        assertEquals("", text(reusedRow(new BirthdaysAdapter(app, dealers)), R.id.dueDate));
    }

    /**
     * Opens the due-complaints list as ali and taps the given row; in the tests below row 0 is
     * complaint 9 and row 1 complaint 10.
     */
    private ComplaintsDetailActivity complaint(int row) {
        click(PlannedVisitsTest.plannedVisits("ali", "secret"), R.id.dueComplaints);
        ComplaintsActivity complaints = opened(ComplaintsActivity.class);
        // Waits until the list has a view at that row.
        waitFor("the complaints", () -> row(complaints, row) != null);
        tapRow(complaints, row);
        return opened(ComplaintsDetailActivity.class);
    }

    @Test
    public void complaintRemarksAreSent() {
        ComplaintsDetailActivity complaint = complaint(0);
        assertEquals("Leaking emulsion drums", text(complaint, R.id.title));
        type(complaint, R.id.remarks, "Drums replaced");
        click(complaint, R.id.submit);
        dialogSaying("Remarks Updated Successfully");
        assertEquals("Drums replaced", stored("complaints", 9).get("Remarks").getAsString());
    }

    @Test
    public void refusedRemarksShowNotUpdated() {
        ComplaintsDetailActivity complaint = complaint(1);
        // Submit with no remarks typed is refused.
        click(complaint, R.id.submit);
        dialogSaying("Remarks Not Updated");
        // The refused complaint keeps Status 0.
        assertEquals(0, stored("complaints", 10).get("Status").getAsInt());
    }

    @Test
    public void birthdayIsRecordedFromTheList() {
        click(PlannedVisitsTest.plannedVisits("ali", "secret"), R.id.birthdays);
        BirthdaysActivity birthdays = opened(BirthdaysActivity.class);
        waitFor("the birthdays", () -> "Khan Traders".equals(((TextView) row(birthdays, 0).findViewById(R.id.title)).getText().toString()));
        // The list shows the birth date with its 1980 year, not the coming birthday: today plus
        // two days, then the year set to 1980. 1980 is a leap year, so setting it never has to
        // move a leap day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        day.set(Calendar.YEAR, 1980);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(day.getTime()), ((TextView) row(birthdays, 0).findViewById(R.id.dueDate)).getText().toString());

        tapRow(birthdays, 0);
        BirthdayForm form = opened(BirthdayForm.class);
        // Waits until mService is set, so the form can send the position checked against LATITUDE
        // below.
        waitFor("the GPS service", () -> form.mService != null);
        ((CheckBox) form.findViewById(R.id.celebrated)).setChecked(true);
        click(form, R.id.submit);
        dialogSaying("Birthday of Khan Traders recorded");
        assertTrue(form.isFinishing());
        JsonObject record = stored("shops", 55).getAsJsonObject("BirthdayRecord");
        // The record keeps the values as strings: the flag as "true" and the date as yyyy-MM-dd,
        // not the dd-MM-yyyy shown in the list.
        assertEquals("true", record.get("iscelebrated").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), record.get("birthdaydate").getAsString());
        assertEquals(LATITUDE, record.get("latitude").getAsDouble(), 1e-9);
    }
}
