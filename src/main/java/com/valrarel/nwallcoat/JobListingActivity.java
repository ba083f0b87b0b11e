/*
 * Shows a sales officer's job list, either today's shop visits or a chosen date range, lets the
 * user open a job's detail dialog, and checks in at that shop using a bound location service.
 * onCreate reads the "type" extra and either requests jobs through the WebController singleton or,
 * with no data connection, rebuilds the list from JSON kept by Utils. Server replies arrive as a
 * JobListEvent, and jobListArrived turns them into rows through populateList. The job lists, the
 * selected job and the customer-type filter all live on WebController, so they are shared with
 * other screens. Event delivery and the service binding exist only between onStart and onStop, and
 * a check-in reply arrives as a CheckinEvent that reveals the follow-up options in the open
 * dialog.
 */
package com.valrarel.nwallcoat;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.valrarel.nwallcoat.events.CheckinEvent;
import com.valrarel.nwallcoat.events.JobListEvent;
import com.valrarel.nwallcoat.joblist.Data_Model;
import com.valrarel.nwallcoat.joblist.ListViewAdapter;
import com.valrarel.nwallcoat.model.CheckinModel;
import com.valrarel.nwallcoat.model.SingleJob;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.CustomDialog;
import com.valrarel.nwallcoat.utils.Utils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JobListingActivity extends AppCompatActivity {
    /**
     * Holds the text chosen in the start picker as dd/MM/yyyy; the Go handler slices it by fixed
     * character positions.
     */
    String startDate;
    String endDate;
    Context cntxt = this;
    CustomDialog customdialog;
    int count = 0;
    ListViewAdapter adapter;
    FloatingActionButton homeButton;
    //////// NavDrawer Code
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private DrawerLayout fldrawerLayout;
    TextView counter;
    ArrayList<HashMap<String, String>> personList;
    /**
     * Built by the Go handler in yyyy-MM-dd order for the request path.
     */
    String convertedStartDate, convertedEndDate;
    ArrayList<Data_Model> listArrayList;
    ListView jobsList;
    /**
     * Both are set to the same day, 33 days after today in dd/MM/yyyy; they bound the case where
     * start and end are the same day.
     */
    public String maxFromDate, maxToDate;
    /**
     * Results of comparing the start and end dates with today: negative means before today, zero
     * the same day. They are only written to the log.
     */
    public int res1, res2;
    Dialog dialog1;
    /**
     * Chooses which WebController list a row position indexes into; it must match the list that
     * populateList last drew, or a tap opens the wrong job.
     */
    private boolean isDatesJobList = false;
    private Toolbar toolbar;
    private NavigationView fNavigationView;
    /**
     * Job shown in the last opened dialog; it is handed to WebController when a check-in succeeds
     * or when there is no data connection.
     */
    SingleJob selectedJob;
    /**
     * Copy of the "type" extra, passed again when the options menu restarts this screen.
     */
    String launchType;
    SimpleDateFormat dateFormatter;
    /**
     * Subscriber methods below receive events only while registered, which is from onStart to
     * onStop.
     */
    public EventBus eventBus = EventBus.getDefault();
    /**
     * Null until onServiceConnected runs, so code that reads it assumes the binding has completed.
     */
    public GPSTrackerService mService;
    boolean mBound = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
            setContentView(R.layout.notification);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            // Taken once; its date is used as both ends of the shop-visit request further down.
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

            // Expects login to have produced at least one sales officer; get(0) on an empty list
            // throws IndexOutOfBoundsException.
            Integer personId = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();

            // The toolbar arrow closes this screen instead of navigating to a parent.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            customdialog = new CustomDialog(this);
            homeButton = (FloatingActionButton) findViewById(R.id.fabNotification);
            counter = (TextView) findViewById(R.id.badge_notification_1);
            personList = new ArrayList<HashMap<String, String>>();
            listArrayList = new ArrayList<Data_Model>();

            jobsList = (ListView) findViewById(R.id.listCollege);
            dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            TextView goText = (TextView) findViewById(R.id.go);
            // Must run before the picker listeners below, since fromDateEtxt and toDateEtxt stay
            // null until it assigns them.
            findViewsById();
            jobsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position goes straight to showRetailerDialog, which indexes the
                    // WebController list with it; this works because populateList adds rows in
                    // that list's order.
                    showRetailerDialog(position);
                }
            });
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the main menu with a slide animation and closes this screen.
                    Intent intent = new Intent(JobListingActivity.this, MainMenuActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    finish();
                }
            });
            fromDateEtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh calendar on each click, so the picker always opens on today rather
                    // than on the previous pick.
                    final Calendar myCalendar = Calendar.getInstance();
                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            myCalendar.set(Calendar.YEAR, year);
                            myCalendar.set(Calendar.MONTH, monthOfYear);
                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            // This pattern always writes a two-digit day, a two-digit month and a
                            // four-digit year, which the fixed offsets in the Go handler rely on.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            fromDateEtxt.setText(sdf.format(myCalendar.getTime()));
                            // Read back from the field so the stored value matches what is shown.
                            startDate = fromDateEtxt.getText().toString();
                            System.out.println("From Date == " + startDate);
                        }

                    };

                    new DatePickerDialog(JobListingActivity.this, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                }
            });

            toDateEtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works like the start picker but fills the end field and endDate.
                    final Calendar myCalendar = Calendar.getInstance();
                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            myCalendar.set(Calendar.YEAR, year);
                            myCalendar.set(Calendar.MONTH, monthOfYear);
                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            toDateEtxt.setText(sdf.format(myCalendar.getTime()));
                            endDate = toDateEtxt.getText().toString();
                            System.out.println("To Date == " + endDate);
                        }

                    };

                    new DatePickerDialog(JobListingActivity.this, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                }
            });

            goText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Both fields must hold text; otherwise a message asks for the dates and
                        // no request is sent.
                        if (!fromDateEtxt.getText().toString().equals("") && !toDateEtxt.getText().toString().equals("")) {
                            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                            String startDay, startMonth, startYear;
                            // Offsets for the ten characters of dd/MM/yyyy: day at 0 to 1, month
                            // at 3 to 4, year at 6 to 9. They are rejoined as yyyy-MM-dd, so a day
                            // d, month m and year y become y-m-d.
                            startDay = startDate.substring(0, 2);
                            startMonth = startDate.substring(3, 5);
                            startYear = startDate.substring(6, 10);
                            convertedStartDate = startYear + "-" + startMonth + "-" + startDay;
                            String endDay, endMonth, endYear;
                            endDay = endDate.substring(0, 2);
                            endMonth = endDate.substring(3, 5);
                            endYear = endDate.substring(6, 10);
                            convertedEndDate = endYear + "-" + endMonth + "-" + endDay;

                            System.out.println("Dates are .... " + startDate + " === " + endDate + "   =====  " + convertedStartDate + " ===== " + convertedEndDate);
                            Calendar max = Calendar.getInstance();
                            SimpleDateFormat MAX_FORMATTER = new SimpleDateFormat("dd/MM/yyyy");
                            // Today plus 33 days; Calendar carries the overflow into the next
                            // month or year.
                            max.add(Calendar.DAY_OF_MONTH, 33);
                            maxFromDate = MAX_FORMATTER.format(max.getTime());
                            // Both maxima come from the same instant, so they always hold the same
                            // day.
                            maxToDate = MAX_FORMATTER.format(max.getTime());

                            Date date1 = format.parse(startDate);
                            Date date2 = format.parse(endDate);

                            //get the current date & format it.
                            String currDate = format.format(Calendar.getInstance().getTime());
                            // Formatting and then parsing the current time drops the time of day,
                            // so comparisons with the picked dates, which parse to midnight,
                            // compare whole days.
                            Date currDate1 = format.parse(currDate);

                            Date maxDate1 = format.parse(maxFromDate);
                            Date maxDate2 = format.parse(maxToDate);

                            res1 = date1.compareTo(currDate1);
                            res2 = date2.compareTo(currDate1);

                            System.out.println("Displaying the Dates == " + currDate1 + " == " + date1 + " == " + date2 + "max dates === " + maxDate1 + " === " + maxDate2);
                            System.out.println("ids.... == " + res1 + " === +" + currDate1 + " ===  " + res2);

                            // First branch: start and end are the same day and that day is earlier
                            // than the 33-day limit. Second branch: start is strictly earlier than
                            // end, with no upper limit. Anything else, including a single day at
                            // or past the limit, shows the end-date message. For example, picking
                            // today for both ends satisfies the first branch and sends the
                            // request.
                            if (date1.compareTo(date2) == 0 && date1.before(maxDate1) && date2.compareTo(date1) == 0 && date2.before(maxDate2)) {
                                Integer personId = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
                                // Path is job/<id>/<start>/<end>, with the same false flag the
                                // shop-visit load passes; the reply comes back as a JobListEvent.
                                WebController.getInstance().getJobList("job/" + personId + "/" + convertedStartDate + "/" + convertedEndDate, false);
                            } else if (date1.compareTo(date2) < 0) {
                                Integer personId = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
                                WebController.getInstance().getJobList("job/" + personId + "/" + convertedStartDate + "/" + convertedEndDate, false);
                            } else {
                                customdialog.showDialog("Date Message", "End Date is Smaller than Start Date");
                            }
                        } else {
                            customdialog.showDialog("Date Message", "Please Enter the Start Date and End Date");
                        }

                    } catch (ParseException e) {
                        // On a parse failure the stack trace is printed and neither a request nor
                        // a message follows.
                        e.printStackTrace();
                    }
                }
            });

            // Callers must put a "type" extra; getStringExtra returns null when it is missing, and
            // the equals call then throws. A value other than the two handled leaves the list
            // empty.
            String source = getIntent().getStringExtra("type");
            if (source.equals("shopvisit")) {
                launchType = "shopvisit";
                isDatesJobList = false;
                // Both ends of the range are today in yyyy-MM-dd.
                String formattedDate1 = df.format(c.getTime());
                String formattedDate2 = df.format(c.getTime());

                if (Utils.isDataAvailable()) {
                    // The customer type set by the options menu goes in as the fourth path
                    // segment.
                    WebController.getInstance().getJobList("job/" + personId + "/" + formattedDate1 + "/" + formattedDate2 + "/" + WebController.getInstance().customerType, false);
                } else {
                    // Offline path: the stored JSON is parsed with a Gson TypeToken into
                    // List<SingleJob>, replaces the singleton list and is drawn at once, with no
                    // event involved.
                    String prefJobJsonList = Utils.getInstance(WallCoatApplication.mContext).getJobListVisits();
                    Gson gson=new Gson();
                    Type type=new TypeToken<List<SingleJob>>(){}.getType();
                    WebController.getInstance().jobsList = gson.fromJson(prefJobJsonList, type);
                    if (listArrayList != null) {
                        listArrayList.clear();
                    } else {
                        listArrayList = new ArrayList<Data_Model>();
                    }
                    populateList(false);
                }
            } else if (source.equals("dates")) {
                launchType = "dates";
                isDatesJobList = true;
                if (Utils.isDataAvailable()) {
                    // Date mode sends a fixed date pair with the flag true; the user then narrows
                    // the range with the pickers and Go.
                    WebController.getInstance().getJobList("job/" + personId + "/" + "2000-01-01" + "/" + "2000-01-01" + "/" + WebController.getInstance().customerType, true);
                } else {
                    // Date-mode jobs are kept in a separate stored string from shop-visit jobs.
                    String prefJobJsonList = Utils.getInstance(WallCoatApplication.mContext).getJobListDate();
                    Gson gson=new Gson();
                    Type type=new TypeToken<List<SingleJob>>(){}.getType();
                    WebController.getInstance().datesJobsList = gson.fromJson(prefJobJsonList, type);
                    if (listArrayList != null) {
                        listArrayList.clear();
                    } else {
                        listArrayList = new ArrayList<Data_Model>();
                    }
                    populateList(true);
                }
            }
        }

    private void findViewsById() {
        fromDateEtxt = (EditText) findViewById(R.id.sd);
        // Focus starts on the start-date field.
        fromDateEtxt.requestFocus();
        toDateEtxt = (EditText) findViewById(R.id.ed);

    }

    /**
     * Declared after the methods that use them; field order does not matter in Java.
     */
    private EditText fromDateEtxt;
    private EditText toDateEtxt;


    public void showRetailerDialog(int position) {
        // A new dialog is built on each tap and kept in dialog1, which showOptionsAfterCheckin
        // reads later.
        dialog1 = new Dialog(cntxt);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.shop_visit_dialogue);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView name, address, city, phone1, phone2;

        TableRow nameRow = (TableRow) dialog1.findViewById(R.id.tableRow1);
        TableRow addressRow = (TableRow) dialog1.findViewById(R.id.tableRow2);
        TableRow cityRow = (TableRow) dialog1.findViewById(R.id.tableRow3);
        TableRow phone1Row = (TableRow) dialog1.findViewById(R.id.tableRow4);
        TableRow phone2Row = (TableRow) dialog1.findViewById(R.id.tableRow5);

        name = (TextView) nameRow.findViewById(R.id.NameOfRetailer);
        address = (TextView) addressRow.findViewById(R.id.AddressOfRetailer);
        city = (TextView) cityRow.findViewById(R.id.CityOfRetailer);
        phone1 = (TextView) phone1Row.findViewById(R.id.Phone1OfRetailer);
        phone2 = (TextView) phone2Row.findViewById(R.id.Phone2OfRetailer);
        SingleJob job;
        // The position must be within the range of whichever list isDatesJobList selects.
        if (isDatesJobList) {
            job = WebController.getInstance().datesJobsList.get(position);
        } else {
            job = WebController.getInstance().jobsList.get(position);
        }
        selectedJob = job;
        // Each missing value is shown as "-" so the row is never blank.
        if (job.getRetailerName() == null) {
            name.setText("-");
        } else {
            name.setText(job.getRetailerName());
        }
        if (job.getAddress() == null) {
            address.setText("-");
        } else {
            address.setText(job.getAddress());
        }
        if (job.getCityName() == null) {
            city.setText("-");
        } else {
            city.setText(job.getCityName().toString());
        }
        if (job.getPhone1() == null) {
            phone1.setText("-");
        } else {
            phone1.setText(job.getPhone1());
        }
        if (job.getPhone2() == null) {
            phone2.setText("-");
        } else {
            phone2.setText(job.getPhone2().toString());
        }
        // Without a data connection the job is stored and the follow-up options appear at once,
        // skipping check-in, since the check-in button does nothing offline.
        if (!Utils.isDataAvailable()) {
            WebController.getInstance().setSelectedJob(selectedJob);
            showOptionsAfterCheckin();
        }
        // Only the exact, case-sensitive value "Y" shows the dialog; any other value shows a toast
        // and the dialog is never displayed.
        if(job.getAllowCheckin().equals("Y")) {
            Button CheckIn = (Button) dialog1.findViewById(R.id.CheckIn);
            CheckIn.setVisibility(View.VISIBLE);

            Button viewOnMap = (Button) dialog1.findViewById(R.id.ViewonMapBtn);
            viewOnMap.setVisibility(View.VISIBLE);

            dialog1.show();

            viewOnMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(JobListingActivity.this, ShowonMapActivity.class);
                    // The location is expected as "lat,lng": element 0 is sent as the latitude and
                    // element 1 as the longitude, both as strings.
                    if (job.getLocation() == null) {
                        Toast.makeText(JobListingActivity.this, "Coordinates not present...", Toast.LENGTH_SHORT).show();
                    } else {
                        String location = job.getLocation();
                        String[] splitCoord = location.split(",");
                        String lng1 = splitCoord[1];
                        String lat1 = splitCoord[0];
                        intent.putExtra("lng", lng1);
                        intent.putExtra("lat", lat1);
                        intent.putExtra("shopName", job.getShopName());
                        startActivity(intent);
                    }
                }
            });

            // This code is for Check In...
            CheckIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When there is no data connection the click has no effect.
                    if (Utils.isDataAvailable()) {
                        if (mService.isGSPOn()) {
                            // A latitude of exactly 0 is treated as no fix yet.
                            if (mService.getLatitude() != 0) {
                                CheckinModel checkinModel = new CheckinModel();
                                checkinModel.setLatitude(String.valueOf(mService.getLatitude()));
                                checkinModel.setLongitude(String.valueOf(mService.getLongitude()));
                                // The target is copied as the customer type; "R" in any case sends
                                // the retailer ID, and every other value sends the dealer ID. The
                                // reply reaches checkedIn as a CheckinEvent.
                                checkinModel.setCustomerType(job.getTarget());
                                if (job.getTarget().equalsIgnoreCase("R")) {
                                    checkinModel.setRetailerId(String.valueOf(job.getRetailerID()));
                                    WebController.getInstance().checkIn(checkinModel);
                                } else {
                                    checkinModel.setRetailerId(String.valueOf(job.getDealerID()));
                                    WebController.getInstance().checkIn(checkinModel);
                                }
                            } else {
                                Toast.makeText(JobListingActivity.this, "Unable to get GPS Coordinates", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showGPSDisabledAlertToUser();
                        }
                    }
                }
            });

        }else{
            Toast.makeText(this,"CheckIn is not Allowed on this shop...",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reorders a yyyy-MM-dd string by fixed positions: year from 0 to 3, month from 5 to 6, day
     * from 8 to 9, returned as dd-MM-yyyy.
     */
    public String converter(String dateStr) {
        String year = dateStr.substring(0, 4);
        String month = dateStr.substring(5, 7);
        String day = dateStr.substring(8, 10);
        return day + "-" + month + "-" + year;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the three customer-type filters to the toolbar.
        getMenuInflater().inflate(R.menu.joblistmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Stores the chosen filter on the singleton, where the next job request reads it.
        switch (item.getItemId()) {

            case R.id.all_menu: {
                WebController.getInstance().customerType = "A";
                break;
            }

            case R.id.retailers_menu: {
                WebController.getInstance().customerType = "R";
                break;
            }

            case R.id.dealers_menu: {
                WebController.getInstance().customerType = "D";
                break;
            }

        }
        // Runs for every selected item, matched or not: the screen restarts with the same launch
        // type so the request is sent again with the new filter.
        Intent i = new Intent(getApplicationContext(), JobListingActivity.class);
        i.putExtra("type", launchType);
        startActivity(i);
        finish();
        return true;
    }

    /**
     * The alert cannot be dismissed by tapping outside; Settings opens the system location
     * settings and Cancel just closes the alert.
     */
    private void showGPSDisabledAlertToUser(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Settings",
                        new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int id){
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id){
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("onPause", "onPause calling");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("onStop", "onStop calling");

        // Unbind from the service
        unbindService(mConnection);
        // After this, replies that arrive while the screen is stopped are not delivered here.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("onResume", "onResume calling");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers before binding, so events can arrive as soon as the screen is visible.
        eventBus.register(this);
        // Bind to GPSTrackerService
        Intent intent = new Intent(this, GPSTrackerService.class);
        // BIND_AUTO_CREATE starts the service if needed; the result arrives later in mConnection.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Appends rows to listArrayList without clearing it, so callers clear it first or rows would
     * repeat.
     */
    public void populateList(boolean isDateJobs) {
        List<SingleJob> jobsList;
        if (isDateJobs) {
            jobsList = WebController.getInstance().datesJobsList;
        } else {
            jobsList = WebController.getInstance().jobsList;
        }
        for (int i = 0; i < jobsList.size(); i++) {
            SingleJob obj = jobsList.get(i);
            Data_Model dm = new Data_Model();
            // Serial numbers are 1-based: index 0 becomes "1".
            dm.setSerialNumber(i + 1 + "");
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date mDate = null;
            try {
                // The server date in yyyy-MM-dd is reformatted to dd-MM-yyyy for display.
                mDate = originalFormat.parse(obj.getMasterDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
            String date = targetFormat.format(mDate);
            dm.setDate(date);
            dm.setVisitPlanType(obj.getVisitPlanType().toString());
            dm.setLocation(obj.getShopName());
            dm.setCustomerType(obj.getTarget());
            listArrayList.add(dm);
        }
        // A new adapter is built over the same list on each call and replaces the previous one.
        adapter = new ListViewAdapter(getApplicationContext(), listArrayList);
        this.jobsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void checkedIn(CheckinEvent event) {

        // On success the job is stored on WebController and the dialog swaps its check-in row for
        // the options; on failure the server message is shown.
        if (event.isSuccess()) {
            WebController.getInstance().setSelectedJob(selectedJob);
            showOptionsAfterCheckin();
        } else {
            showSucessDialog(event.getMessage());
        }
    }

    @Subscribe
    public void jobListArrived(JobListEvent event) {

        // On failure only a toast appears, and the rows already shown stay as they are.
        if (event.isSuccess()) {
            // A row tap reads the list drawn here.
            isDatesJobList = event.isDateJobs();
            if (listArrayList != null) {
                listArrayList.clear();
            }
            populateList(event.isDateJobs());
        } else {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Needs dialog1 from showRetailerDialog; it hides the check-in row and shows the two option
     * buttons in the same dialog.
     */
    private void showOptionsAfterCheckin() {
        TableRow CheckInRow = (TableRow) dialog1.findViewById(R.id.CheckInRow);
        TableRow optionsRow = (TableRow) dialog1.findViewById(R.id.optionsRow);
        Button releventInfo, oreder;
        optionsRow.setVisibility(View.VISIBLE);
        CheckInRow.setVisibility(View.GONE);
        releventInfo = (Button) dialog1.findViewById(R.id.releventInfo);
        releventInfo.setVisibility(View.VISIBLE);

        releventInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened without extras; the job stored on WebController is the only state set
                // beforehand.
                Intent intent = new Intent(getApplicationContext(), ReleventInfoActivity.class);
                startActivity(intent);
            }
        });

        oreder = (Button) dialog1.findViewById(R.id.orderIntake);
        oreder.setVisibility(View.VISIBLE);

        oreder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MarketInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Cannot be cancelled by back or an outside tap; only the OK button closes it.
     */
    private void showSucessDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_rounded_dialog_shape);
        dialog.setContentView(R.layout.custom_dialog);

        TextView mTitleTV = (TextView) dialog.findViewById(R.id.cd_title);
        mTitleTV.setText("Check In");
        TextView mMessageTV = (TextView) dialog.findViewById(R.id.cd_message);
        mMessageTV.setText(message);
        Button mOKBtn = (Button) dialog.findViewById(R.id.cd_ok_btn);
        mOKBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void checkCallPermissionAndGetLoc() {
        // Asks for both fine and coarse location; once granted, the service is asked for a
        // position, and a denial does nothing beyond the library's message.
        new TedPermission(getApplicationContext()).setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                mService.getLocation();
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }
        }).setDeniedMessage("If you reject permission,you can not use this service" + "\n\n Please turn on permissions at [Setting] > [Permission]")
                .setPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /** Defines callbacks for service binding, passed to bindService() */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // We've bound to GPSTrackerService, cast the IBinder and get the GPSTrackerService instance
            GPSTrackerService.LocalBinder binder = (GPSTrackerService.LocalBinder) service;
            // The binder is cast to the service's own LocalBinder type, so this works only for an
            // in-process service.
            mService = binder.getService();
            // Permission is asked for only when location is already on; otherwise the check-in
            // button later offers the settings alert.
            if (mService.isGSPOn()) {
                checkCallPermissionAndGetLoc();
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Called only when the service connection is lost unexpectedly, not by unbindService.
            mBound = false;
        }
    };


}
