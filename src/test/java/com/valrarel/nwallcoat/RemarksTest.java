package com.valrarel.nwallcoat;

import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrarel.nwallcoat.birthdays.BirthdaysActivity;
import com.valrarel.nwallcoat.complaints.ComplaintsActivity;
import com.valrarel.nwallcoat.complaints.ComplaintsDetailActivity;
import com.valrarel.nwallcoat.ui.todo.ToDoActivity;
import com.valrarel.nwallcoat.ui.todo.ToDoDetailActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 13 to 15: to-dos, complaints and dealers' birthdays. */
public class RemarksTest extends AppTestCase {

    @Test
    public void toDoRemarksAreSent() {
        click(PlannedVisitsTest.plannedVisits("sara", "pass43"), R.id.todos);
        ToDoActivity todos = opened(ToDoActivity.class);
        waitFor("the to-dos", () -> "Visit the new Gulberg outlets".equals(((TextView) row(todos, 0).findViewById(R.id.title)).getText().toString()));
        tapRow(todos, 0);
        ToDoDetailActivity todo = opened(ToDoDetailActivity.class);
        assertEquals("Priority:High", text(todo, R.id.priority));
        type(todo, R.id.remarks, "Met all three");
        click(todo, R.id.submit);
        dialogSaying("Remarks Updated Successfully");
        assertTrue(todo.isFinishing());
        assertEquals("Met all three", stored("todos", 4).get("Remarks").getAsString());
    }

    private ComplaintsDetailActivity complaint(int row) {
        click(PlannedVisitsTest.plannedVisits("ali", "secret"), R.id.dueComplaints);
        ComplaintsActivity complaints = opened(ComplaintsActivity.class);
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
        click(complaint, R.id.submit);
        dialogSaying("Remarks Not Updated");
        assertEquals(0, stored("complaints", 10).get("Status").getAsInt());
    }

    @Test
    public void birthdayIsRecordedFromTheList() {
        click(PlannedVisitsTest.plannedVisits("ali", "secret"), R.id.birthdays);
        BirthdaysActivity birthdays = opened(BirthdaysActivity.class);
        waitFor("the birthdays", () -> "Khan Traders".equals(((TextView) row(birthdays, 0).findViewById(R.id.title)).getText().toString()));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        day.set(Calendar.YEAR, 1980);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(day.getTime()), ((TextView) row(birthdays, 0).findViewById(R.id.dueDate)).getText().toString());

        tapRow(birthdays, 0);
        BirthdayForm form = opened(BirthdayForm.class);
        waitFor("the GPS service", () -> form.mService != null);
        ((CheckBox) form.findViewById(R.id.celebrated)).setChecked(true);
        click(form, R.id.submit);
        dialogSaying("Birthday of Khan Traders recorded");
        assertTrue(form.isFinishing());
        JsonObject record = stored("shops", 55).getAsJsonObject("BirthdayRecord");
        assertEquals("true", record.get("iscelebrated").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), record.get("birthdaydate").getAsString());
        assertEquals(LATITUDE, record.get("latitude").getAsDouble(), 1e-9);
    }
}
