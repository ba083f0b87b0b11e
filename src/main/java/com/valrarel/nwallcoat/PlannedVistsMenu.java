/*
 * Shows a menu of buttons that open other screens, with a count badge beside several of them. On
 * every resume it asks WebController for the notification counts of the first logged-in sales
 * officer. The reply comes back as a NotificationsEvent on the default EventBus, and
 * notificationsEvent shows or hides each badge. The activity registers on the bus in onCreate and
 * unregisters in onDestroy. All clicks go through one onClick switch, which sets WebController's
 * customerType and starts the matching activity. A DialogEvent subscriber also sets the customer
 * type and opens the job list chosen by selectionOption.
 */
package com.valrarel.nwallcoat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrarel.nwallcoat.birthdays.BirthdaysActivity;
import com.valrarel.nwallcoat.complaints.ComplaintsActivity;
import com.valrarel.nwallcoat.events.DialogEvent;
import com.valrarel.nwallcoat.events.NotificationsEvent;
import com.valrarel.nwallcoat.model.Notifications;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.qrscane.QrScaneDetailActivity;
import com.valrarel.nwallcoat.ui.todo.ToDoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlannedVistsMenu extends AppCompatActivity implements View.OnClickListener {

    /**
     * The default bus is process-wide, so events posted by WebController or by a dialog reach this
     * activity only while it is registered.
     */
    public EventBus eventBus = EventBus.getDefault();
    public Button todos, dates, birthdays, addEditInfo, qrCodeScanner,
            shopVisits, dueComplaints, cashManagment,home;
    private FrameLayout todosLayout;
    private TextView todosCount, datesCount, birthdaysCount, shopVisitsCount, dueComplaintsCount;
    FloatingActionButton goHome;
    private CheckBox remeberme;
    public Boolean saveLogin;

    Notifications notifications;
    /**
     * Read by dialogOptionSelected, where only DATES picks the dates list. It starts at 0, and
     * onClick sets it to ALL for both the shop-visit and dates buttons.
     */
    int selectionOption = 0;
    final int DATES = 1;
    final int SHOPVISITS = 2;
    final int ALL = 3;

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Needs loginModel to be set and its sales officer list to be non-empty; get(0) throws on
        // an empty list.
        int soId = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
        int regionalHeadId = WebController.getInstance().loginModel.getSalesOfficer().get(0).getRegionalHeadID();

        // Sent on every resume, so the badges refresh after the user comes back from a child
        // screen. The reply is handled asynchronously by notificationsEvent.
        WebController.getInstance().getNotifications("/api/jobs/GetSONotifications?soId=" + soId + "&regionalHeadId=" + regionalHeadId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visits_planned_today_activity);

        // Registering here, before onPostResume sends the first request, makes sure the first
        // NotificationsEvent is not missed.
        eventBus.register(this);


        todosLayout = (FrameLayout) findViewById(R.id.todosLayout);
        todos = (Button) findViewById(R.id.todos);
        dates = (Button) findViewById(R.id.dates);
        birthdays = (Button) findViewById(R.id.birthdays);
        addEditInfo = (Button) findViewById(R.id.addEditInfo);
        qrCodeScanner = (Button) findViewById(R.id.qrCodeScanner);
        shopVisits = (Button) findViewById(R.id.shopVisits);
        dueComplaints = (Button) findViewById(R.id.dueComplaints);
        cashManagment = (Button) findViewById(R.id.cashManagment);

        todosCount = (TextView) findViewById(R.id.todosCount);
        datesCount = (TextView) findViewById(R.id.datesCount);
        birthdaysCount = (TextView) findViewById(R.id.birthdaysCount);
        shopVisitsCount = (TextView) findViewById(R.id.shopVisitsCount);
        dueComplaintsCount = (TextView) findViewById(R.id.dueComplaintsCount);

        goHome = (FloatingActionButton) findViewById(R.id.homeFab1);
        // click listeners
        todos.bringToFront();
        todos.setOnClickListener(this);
        qrCodeScanner.setOnClickListener(this);
        dueComplaints.setOnClickListener(this);
        addEditInfo.setOnClickListener(this);
        cashManagment.setOnClickListener(this);
        dates.setOnClickListener(this);
        birthdays.setOnClickListener(this);
        if (WebController.getInstance().isSalesOfficer) {
            todosLayout.setVisibility(View.GONE);
        }
        shopVisits.setOnClickListener(this);
        // The home button shares onClick, where the homeFab1 case finishes this screen.
        goHome.setOnClickListener(this);
    }

    @Subscribe
    public void notificationsEvent(NotificationsEvent event) {

        // A failed event leaves every badge as it was.
        if (event.isSuccess()) {

            notifications = event.getNotifications();
            if (notifications.getTodosCount() != 0) {
                todosCount.setVisibility(View.VISIBLE);
                todosCount.setText("" + notifications.getTodosCount());
            } else {
                todosCount.setVisibility(View.INVISIBLE);
            }

            // The seven-day job count goes to the dates badge. The jobs-today count goes to the
            // shop-visits badge further down.
            if (notifications.getJobsCountSevenDays() != 0) {
                datesCount.setVisibility(View.VISIBLE);
                datesCount.setText("" + notifications.getJobsCountSevenDays());
            } else {
                datesCount.setVisibility(View.INVISIBLE);
            }

            if (notifications.getHBDCount() != 0) {
                birthdaysCount.setVisibility(View.VISIBLE);
                birthdaysCount.setText("" + notifications.getHBDCount());
            } else {
                birthdaysCount.setVisibility(View.INVISIBLE);
            }

            if (notifications.getJobsCountToday() != 0) {
                shopVisitsCount.setVisibility(View.VISIBLE);
                shopVisitsCount.setText("" + notifications.getJobsCountToday());
            } else {
                shopVisitsCount.setVisibility(View.INVISIBLE);
            }

            if (notifications.getComplaintsCount() != 0) {
                dueComplaintsCount.setVisibility(View.VISIBLE);
                dueComplaintsCount.setText("" + notifications.getComplaintsCount());
            } else {
                dueComplaintsCount.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it the bus would keep delivering events
        // to this destroyed activity.
        eventBus.unregister(this);
    }

    /**
     * Option 1 sets customer type "D" and option 2 sets "R"; any other option does nothing. Only
     * selectionOption == DATES opens the "dates" list, and every other value, ALL included, opens
     * "shopvisit".
     */
    @Subscribe
    public void dialogOptionSelected(DialogEvent event) {

        if (event.getOption() == 1) {
            WebController.getInstance().customerType = "D";
            if (selectionOption == DATES) {
                Intent intent = new Intent(getApplicationContext(), JobListingActivity.class);
                intent.putExtra("type", "dates");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), JobListingActivity.class);
                intent.putExtra("type", "shopvisit");
                startActivity(intent);
            }

        } else if (event.getOption() == 2) {
            WebController.getInstance().customerType = "R";
            if (selectionOption == DATES) {
                Intent intent = new Intent(getApplicationContext(), JobListingActivity.class);
                intent.putExtra("type", "dates");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), JobListingActivity.class);
                intent.putExtra("type", "shopvisit");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Each case starts one screen. Only the shop-visit and dates cases change selectionOption
        // and customerType.
        switch (view.getId()) {
            case R.id.shopVisits:
                // Customer type "A" is set before the list opens, so JobListingActivity reads it
                // as a shared WebController field rather than from an intent extra.
                selectionOption = ALL;
                WebController.getInstance().customerType = "A";
                Intent intent = new Intent(getApplicationContext(), JobListingActivity.class);
                intent.putExtra("type", "shopvisit");
                startActivity(intent);
                break;
            case R.id.dates:
                selectionOption = ALL;
                WebController.getInstance().customerType = "A";
                intent = new Intent(getApplicationContext(), JobListingActivity.class);
                intent.putExtra("type", "dates");
                startActivity(intent);
                break;
            case R.id.qrCodeScanner:
                intent = new Intent(getApplicationContext(), QrScaneDetailActivity.class);
                intent.putExtra("type", "qr");
                startActivity(intent);
                break;
            case R.id.cashManagment:
                startActivity(new Intent(getApplicationContext(), CashManagment.class));
                break;
            case R.id.addEditInfo:
                startActivity(new Intent(getApplicationContext(), AddEditInfo.class));
                break;
            case R.id.birthdays:
                intent = new Intent(getApplicationContext(), BirthdaysActivity.class);
                startActivity(intent);
                break;
            case R.id.dueComplaints:
                intent = new Intent(getApplicationContext(), ComplaintsActivity.class);
                intent.putExtra("type", "cmp");
                startActivity(intent);
                break;

            case R.id.todos:
                intent = new Intent(getApplicationContext(), ToDoActivity.class);
                intent.putExtra("type", "todo");
                startActivity(intent);
                break;
            // Closes this activity, so the user returns to whatever screen opened it.
            case R.id.homeFab1:
                finish();
                break;
            default:
                break;
        }
    }
}
