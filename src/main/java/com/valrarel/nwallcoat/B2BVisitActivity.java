/*
 * Records a B2B visit for the job currently selected in WebController. On create the screen asks
 * for the officer's areas and fills a spinner once the AreadEvent arrives. The user then types one
 * visiting-place value and sets lead and supply yes/no answers and remarks. Job Done combines
 * these with the GPSTrackerService position and address and sends them through
 * WebController.jobDone, and the resulting JobDoneEvent closes the progress dialog and shows a
 * result dialog whose OK button finishes the activity. The activity receives replies on the
 * default EventBus from onCreate until onDestroy, and it binds the location service from onStart
 * until onStop.
 */
package com.valrarel.nwallcoat;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.valrarel.nwallcoat.events.AreadEvent;
import com.valrarel.nwallcoat.events.JobDoneEvent;
import com.valrarel.nwallcoat.model.ShopspinnerModel;
import com.valrarel.nwallcoat.network.WebController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

public class B2BVisitActivity extends AppCompatActivity {

    /**
     * The eight fields from shop to others are the mutually exclusive visiting places; remarks is
     * free text sent separately.
     */
    EditText shop, oldHouse, newHouse, parking, plazaBasement, factoryArea, mosque, others, remarks;
    /**
     * The lead and supply pairs are kept exclusive by the click handlers in leadInitilizer and
     * supplyInitilizer rather than by this class alone.
     */
    RadioButton leadYes, leadNo, supplyYes, supplyNo;
    Button B2BJobDone;
    /**
     * Assigned only in onServiceConnected, so Job Done reads the position and address from
     * whichever service instance the current binding delivered.
     */
    public GPSTrackerService mService;
    /**
     * The "0" defaults are replaced on every Job Done tap by the trimmed field text, so an
     * untouched place field is sent as an empty string, not "0"; leadValue and supplyValue are set
     * to "true" in onCreate before any click.
     */
    String shopValue = "0", oldHouseValue = "0", newHouseValue = "0", parkingValue = "0", plazaBasementValue = "0",
            factoryAreaValue = "0", mosqueValue = "0", otherValue = "0", leadValue ="0", remarksValue, supplyValue = "0";
    /**
     * Identifiers and coordinates are held as strings because jobDone takes every argument as
     * text; each is built by concatenating with "".
     */
    String jobIDB2BVisit, jobDetailIDB2BVisit, Token,lattiB2BVisit, longiB2BVisit, saleOfficerID,saleOfficerFullName,saleOfficerUserName;
    Spinner getAreas;
    /**
     * Path prefix for the areas request; onCreate appends the officer ID and job ID, so officer 12
     * and job 7 give "job/12/7".
     */
    final String GET_AREAS = "job/";
    List<ShopspinnerModel> list;
    private ProgressDialog loading;
    public ArrayAdapter<ShopspinnerModel> Areas_Adapter;
    String AreaToSend;
    String AreaID;
    String AreaName;
    String value;
    JSONArray peoples1 = null;
    ArrayList<HashMap<String, String>> personList;
    String selectedAreaFromSpinner;
    public String B2B_JOB = "Jobs/B2BJobCompletion";
    String key;
    private ProgressDialog pDialog;
    Toolbar toolbar;
    FloatingActionButton goHome;
    /**
     * Registered in onCreate and unregistered in onDestroy, so areasFetched and jobDone can still
     * be delivered while the activity is stopped but not yet destroyed.
     */
    public EventBus  eventBus = EventBus.getDefault();
    /**
     * Set only by the spinner's selection listener, so it stays null until an area list has been
     * adapted and an item selected.
     */
    String IDofAreaToSend;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate; without it the bus would keep
        // a reference to the finished activity and keep delivering events to it.
        eventBus.unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b2b_visit_activity);
        // Registration happens before getAreas is requested below, so the AreadEvent reply cannot
        // arrive before this activity is subscribed.
        eventBus.register(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Back navigation returns to the job list with type "shopvisit" and finishes this screen
        // instead of popping the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(B2BVisitActivity.this,JobListingActivity.class);
                intent.putExtra("type", "shopvisit");
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                finish();
            }
        });

        getIntent().getExtras();
        personList = new ArrayList<>();
        list = new ArrayList<>();
        // Views must be looked up before the radio and place listeners are attached, because those
        // helpers read the fields InitilizeStuff sets.
        InitilizeStuff();
        leadInitilizer();
        supplyInitilizer();

        // Uses the first sales officer in the login model; the areas request is answered
        // asynchronously through AreadEvent and handled by areasFetched.
        jobIDB2BVisit = ""+WebController.getInstance().getSelectedJob().getJobID();
        saleOfficerID = ""+WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
        WebController.getInstance().getAreas(GET_AREAS+saleOfficerID+"/"+jobIDB2BVisit);
        // Spinner.setDropDownWidth and setDropDownVerticalOffset take pixel values, so the
        // dropdown size does not scale with screen density.
        getAreas.setDropDownWidth(430);
        getAreas.setDropDownVerticalOffset(50);
        // Both questions start on Yes, and the matching string values are set here because
        // setChecked does not trigger the click listeners that normally set them.
        leadYes.setChecked(true);
        supplyYes.setChecked(true);
        leadValue = "true";
        supplyValue = "true";


        getAreas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the display text of the chosen item, that is its toString(), and its ID
                // for jobDone's AreaID.
                selectedAreaFromSpinner = adapterView.getItemAtPosition(i).toString();
                // The position i indexes the same list that areasFetched passed to the adapter, so
                // the item and its ID line up; picking the third entry sends the ID of
                // areas.getAreas().get(2).
                IDofAreaToSend = "" + WebController.getInstance().areas.getAreas().get(i).getID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(B2BVisitActivity.this, MainMenuActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                finish();
            }
        });


        // Only one visiting place may be filled: tapping a field clears the others
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!oldHouse.getText().toString().equals("")|| !newHouse.getText().toString().equals("")
                        || !parking.getText().toString().equals("")|| !plazaBasement.getText().toString().equals("")
                        || !factoryArea.getText().toString().equals("")||!mosque.getText().toString().equals("")
                        ||!others.getText().toString().equals("")){
                    oldHouse.setText("");
                    oldHouse.getText().clear();
                    newHouse.setText("");
                    parking.setText("");
                    plazaBasement.setText("");
                    factoryArea.setText("");
                    mosque.setText("");
                    others.setText("");
                }
            }
        });
        oldHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!shop.getText().toString().equals("") || !newHouse.getText().toString().equals("")
                        || !parking.getText().toString().equals("")|| !plazaBasement.getText().toString().equals("")
                        || !factoryArea.getText().toString().equals("")||!mosque.getText().toString().equals("")
                        ||!others.getText().toString().equals("")){
                    shop.setText("");
                    newHouse.setText("");
                    parking.setText("");
                    plazaBasement.setText("");
                    factoryArea.setText("");
                    mosque.setText("");
                    others.setText("");
                }
            }
        });
        newHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!shop.getText().toString().equals("") || !oldHouse.getText().toString().equals("")
                        || !parking.getText().toString().equals("")|| !plazaBasement.getText().toString().equals("")
                        || !factoryArea.getText().toString().equals("")||!mosque.getText().toString().equals("")
                        ||!others.getText().toString().equals("")){
                    shop.setText("");
                    oldHouse.setText("");
                    parking.setText("");
                    plazaBasement.setText("");
                    factoryArea.setText("");
                    mosque.setText("");
                    others.setText("");
                }
            }
        });
        parking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!shop.getText().toString().equals("") || !oldHouse.getText().toString().equals("")
                        || !newHouse.getText().toString().equals("")|| !plazaBasement.getText().toString().equals("")
                        || !factoryArea.getText().toString().equals("")||!mosque.getText().toString().equals("")
                        ||!others.getText().toString().equals("")){
                    shop.setText("");
                    oldHouse.setText("");
                    newHouse.setText("");
                    plazaBasement.setText("");
                    factoryArea.setText("");
                    mosque.setText("");
                    others.setText("");
                }
            }
        });
        plazaBasement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!shop.getText().toString().equals("") || !oldHouse.getText().toString().equals("")
                        || !newHouse.getText().toString().equals("")|| !parking.getText().toString().equals("")
                        || !factoryArea.getText().toString().equals("")||!mosque.getText().toString().equals("")
                        ||!others.getText().toString().equals("")){
                    shop.setText("");
                    oldHouse.setText("");
                    newHouse.setText("");
                    parking.setText("");
                    factoryArea.setText("");
                    mosque.setText("");
                    others.setText("");
                }
            }
        });
        factoryArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!shop.getText().toString().equals("") || !oldHouse.getText().toString().equals("")
                        || !newHouse.getText().toString().equals("")|| !parking.getText().toString().equals("")
                        || !plazaBasement.getText().toString().equals("")||!mosque.getText().toString().equals("")
                        ||!others.getText().toString().equals("")){
                    shop.setText("");
                    oldHouse.setText("");
                    newHouse.setText("");
                    parking.setText("");
                    plazaBasement.setText("");
                    mosque.setText("");
                    others.setText("");
                }
            }
        });

        mosque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!shop.getText().toString().equals("") || !oldHouse.getText().toString().equals("")
                        || !newHouse.getText().toString().equals("")|| !parking.getText().toString().equals("")
                        || !plazaBasement.getText().toString().equals("")||!factoryArea.getText().toString().equals("")
                        ||!others.getText().toString().equals("")){
                    shop.setText("");
                    oldHouse.setText("");
                    newHouse.setText("");
                    parking.setText("");
                    plazaBasement.setText("");
                    factoryArea.setText("");
                    others.setText("");
                }
            }
        });

        others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!shop.getText().toString().equals("") || !oldHouse.getText().toString().equals("")
                        || !newHouse.getText().toString().equals("")|| !parking.getText().toString().equals("")
                        || !plazaBasement.getText().toString().equals("")||!factoryArea.getText().toString().equals("")
                        ||!mosque.getText().toString().equals("")){
                    shop.setText("");
                    oldHouse.setText("");
                    newHouse.setText("");
                    parking.setText("");
                    plazaBasement.setText("");
                    factoryArea.setText("");
                    mosque.setText("");
                }
            }
        });

        // Validation order: at least one place must be non-empty, then lead and supply must each
        // be "true" or "false". Since onCreate sets both to "true" and the handlers only assign
        // "true" or "false", only the empty-place check can stop a submission after onCreate.
        B2BJobDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shopValue = shop.getText().toString().trim();
                oldHouseValue = oldHouse.getText().toString().trim();
                newHouseValue = newHouse.getText().toString().trim();
                parkingValue = parking.getText().toString().trim();
                plazaBasementValue = plazaBasement.getText().toString().trim();
                factoryAreaValue = factoryArea.getText().toString().trim();
                mosqueValue = mosque.getText().toString().trim();
                otherValue = others.getText().toString().trim();
                remarksValue = remarks.getText().toString().trim();

                // The token is read again on each tap from the first sales officer in the login
                // model, so the current login value is sent.
                Token = WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken();

                if (shopValue.equals("")&& oldHouseValue.equals("")&& newHouseValue.equals("")&&
                        parkingValue.equals("")&& plazaBasementValue.equals("")&& factoryAreaValue.equals("")&&
                        mosqueValue.equals("")&& otherValue.equals("")){
                    Toast.makeText(getApplicationContext(),"Please Enter the Visiting Place Name",Toast.LENGTH_LONG).show();


                }else if (leadValue.equals("true") || leadValue.equals("false")) {
                    if(supplyValue.equals("true") || supplyValue.equals("false")) {
                        // The job and detail IDs are read again at submit time from the selected
                        // job rather than reusing the onCreate value.
                        jobIDB2BVisit = ""+WebController.getInstance().getSelectedJob().getJobID();
                        jobDetailIDB2BVisit= ""+WebController.getInstance().getSelectedJob().getJobDetailID();

                        // Latitude, longitude and address come from the bound GPSTrackerService at
                        // the moment of the tap; they are whatever the service last holds, which
                        // depends on getLocation having been called after permission was granted.
                        lattiB2BVisit = ""+ mService.getLatitude();
                        longiB2BVisit = ""+ mService.getLongitude();
                        AreaToSend = mService.getAddressLine(B2BVisitActivity.this);

                        // An empty remark is replaced by "No Remarks"; apart from that, both
                        // branches make the same jobDone call, with the progress dialog shown
                        // first and hidden in the JobDoneEvent handler.
                        if (remarksValue.equals("")) {
                            remarksValue = "No Remarks";

                            showpDialog();
                            WebController.getInstance().jobDone(jobIDB2BVisit,IDofAreaToSend, lattiB2BVisit, longiB2BVisit, AreaToSend, saleOfficerID, shopValue, oldHouseValue, newHouseValue, parkingValue, plazaBasementValue, factoryAreaValue, mosqueValue, otherValue, leadValue, supplyValue, remarksValue, Token);


                    }else {
                            showpDialog();
                            WebController.getInstance().jobDone(jobIDB2BVisit,IDofAreaToSend, lattiB2BVisit, longiB2BVisit, AreaToSend, saleOfficerID, shopValue, oldHouseValue, newHouseValue, parkingValue, plazaBasementValue, factoryAreaValue, mosqueValue, otherValue, leadValue, supplyValue, remarksValue, Token);

                        }

                    }else{

                        Toast.makeText(getApplicationContext(),"Please Select any Radio Button",Toast.LENGTH_LONG).show();
                    }
                }else{

                    Toast.makeText(getApplicationContext(),"Please Select any Radio Button",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Subscribe
    public void areasFetched(final AreadEvent event) {
        if (event.isSuccess()) {
            // The adapter wraps the list held by WebController, so the selection listener's get(i)
            // reads the same entries the spinner displays; a failed event leaves the spinner
            // without an adapter.
            getAreas.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_dealers, WebController.getInstance().areas.getAreas()));
        }
    }
    @Subscribe
    public void jobDone(final JobDoneEvent event) {


        // The progress dialog opened on submit is closed whether or not the request succeeded, and
        // both outcomes go through the same dialog and end the activity when OK is tapped.
        hidepDialog();
        if (event.isSuccess()) {
            showSucessDialog("Job Done... Thank You");


        } else {
            showSucessDialog("Job Not Done... Thank You");
        }

    }
    /**
     * The dialog is not cancelable, so back presses and outside taps are ignored and the OK button
     * is the only way out; it dismisses the dialog and finishes the activity.
     */
    private void showSucessDialog(String msg){
        final Dialog UpdateDialog = new Dialog(this);
        UpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UpdateDialog.setCancelable(false);
        UpdateDialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_rounded_dialog_shape);
        UpdateDialog.setContentView(R.layout.custom_dialog);
        TextView title = (TextView) UpdateDialog.findViewById(R.id.cd_title);
        title.setText("JobAlert");
        TextView message = (TextView) UpdateDialog.findViewById(R.id.cd_message);
        message.setText(msg);
        Button ok = (Button) UpdateDialog.findViewById(R.id.cd_ok_btn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateDialog.dismiss();
                finish();

            }
        });

        UpdateDialog.show();
    }

    /**
     * Binds every view field from b2b_visit_activity; each later access to these fields relies on
     * this having run in onCreate.
     */
    private void InitilizeStuff() {
        shop = (EditText) findViewById(R.id.etShop);
        oldHouse = (EditText) findViewById(R.id.etOldHouse);
        newHouse = (EditText) findViewById(R.id.etNewHouse);
        parking = (EditText) findViewById(R.id.etParking);
        plazaBasement = (EditText) findViewById(R.id.etPlazaBasement);
        factoryArea = (EditText) findViewById(R.id.etFactoryArea);
        mosque = (EditText) findViewById(R.id.etMosque);
        others = (EditText) findViewById(R.id.etOther);
        remarks = (EditText) findViewById(R.id.etRemarksb2b);
        leadYes = (RadioButton) findViewById(R.id.b2bradioYes);
        leadNo = (RadioButton) findViewById(R.id.b2bradioNo);
        B2BJobDone = (Button) findViewById(R.id.btnB2BJobDone);
        getAreas = (Spinner) findViewById(R.id.getAreas);
        supplyYes = (RadioButton) findViewById(R.id.b2bradioYes1);
        supplyNo = (RadioButton) findViewById(R.id.b2bradioNo1);
        goHome = (FloatingActionButton) findViewById(R.id.fabBBVisit);
    }
    /**
     * Tapping Yes unchecks No and sets leadValue to "true"; tapping No unchecks Yes and sets
     * "false". The else branches set "false" when a click leaves the tapped button unchecked.
     */
    private void leadInitilizer(){


        leadYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leadYes.isChecked()) {
                    leadYes.setChecked(true);
                    leadNo.setChecked(false);
                    leadValue="true";
                } else {
                    leadValue="false";
                }
            }
        });

        leadNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (leadNo.isChecked()) {
                    leadNo.setChecked(true);
                    leadYes.setChecked(false);
                    leadValue="false";
                } else {
                    leadValue="false";
                }
            }
        });
    }
    /**
     * Same scheme as leadInitilizer for the supply pair: Yes gives supplyValue "true" and No gives
     * "false".
     */
    private void supplyInitilizer(){


        supplyYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (supplyYes.isChecked()) {
                    supplyYes.setChecked(true);
                    supplyNo.setChecked(false);
                    supplyValue="true";
                } else {
                    supplyValue="false";
                }
            }
        });

        supplyNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (supplyNo.isChecked()) {
                    supplyNo.setChecked(true);
                    supplyYes.setChecked(false);
                    supplyValue="false";
                } else {
                    supplyValue="false";
                }
            }
        });
    }
    /**
     * Asks for confirmation, then on Yes opens the home screen, finishes this activity and kills
     * the whole process, so every other activity and in-memory state such as WebController's data
     * is gone too.
     */
    public void settingAlertforexit() {
        new MaterialDialog.Builder(this)
                .title("Exit")
                .content("Are you sure you want to exit?")
                .theme(Theme.DARK)
                .positiveText("Yes")
                .negativeText("No")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // The home intent is started before finish and killProcess so the launcher
                        // comes to the front as the process ends.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }
    /**
     * On "Go to Setting" opens the system location settings screen; Cancel only dismisses, and
     * nothing here rechecks the location state afterwards.
     */
    public void settingAlert() {
        new MaterialDialog.Builder(this)
                .title("Gps Setting!")
                .content("Location is not Enabled! Kindly Enbale it First!")
                .positiveText("Go to Setting")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }


    /**
     * Set true in onServiceConnected and false in onServiceDisconnected; onStop unbinds without
     * checking it.
     */
    boolean mBound = false;
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to GPSTrackerService, cast the IBinder and get the service instance
            GPSTrackerService.LocalBinder binder = (GPSTrackerService.LocalBinder) service;
            mService = binder.getService();
            // Location is requested only when the service reports location as on; otherwise
            // mService is still stored, but getLocation is not called from here.
            if (mService.isGSPOn()) {
                checkCallPermissionAndGetLoc();
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };
    @Override
    public void onStop() {
        super.onStop();
        Log.d("onStop","onStop calling");
        // onStop unbinds mConnection, pairing with the bindService call in onStart so each
        // start/stop cycle binds and unbinds once.
        new Intent(this, GPSTrackerService.class);
        unbindService(mConnection);
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d("onResume","onResume calling");

    }
    @Override
    public void onStart() {
        super.onStart();
        Intent intent = new Intent(this, GPSTrackerService.class);
        // BIND_AUTO_CREATE starts GPSTrackerService if it is not running; the connection callbacks
        // run later, so mService is not set when onStart returns.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }
    /**
     * TedPermission asks for fine and coarse location; getLocation runs only when both are
     * granted, and a denial does nothing here beyond the library's denied message.
     */
    public void checkCallPermissionAndGetLoc(){
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                mService.getLocation();
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }

        };

        new TedPermission(getApplicationContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\n Please turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }
    /**
     * The isShowing guards make repeated submits and repeated JobDoneEvents harmless: show is
     * skipped if the dialog is already up, and dismiss is skipped if it is already gone.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

}
