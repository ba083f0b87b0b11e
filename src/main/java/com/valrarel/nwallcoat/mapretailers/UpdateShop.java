/*
 * Activity where a sales officer picks a dealer or retailer from a searchable list and stores the
 * device's current GPS position as that shop's location. The type spinner stores "D" or "R" on the
 * WebController singleton and asks it for retailers. The reply arrives as a RetailersEvent on
 * EventBus and fills the searchable spinner. Pressing update builds an UpdateShopRequest from
 * GPSTrackerService coordinates and address, then sends it when data is available or saves it as
 * JSON in the local forms database. The service is bound between onStart and onStop, and events
 * are only received between onResume and onPause.
 */
package com.valrarel.nwallcoat.mapretailers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valrarel.nwallcoat.GPSTrackerService;
import com.valrarel.nwallcoat.R;
import com.valrarel.nwallcoat.VerifyAddEditInfo;
import com.valrarel.nwallcoat.WallCoatApplication;
import com.valrarel.nwallcoat.db.FormsDBManager;
import com.valrarel.nwallcoat.db.MainTableRow;
import com.valrarel.nwallcoat.events.RetailersEvent;
import com.valrarel.nwallcoat.events.UpdateShopEvent;
import com.valrarel.nwallcoat.model.UpdateShopRequest;
import com.valrarel.nwallcoat.model.updateshop.Retailer;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.CustomDialog;
import com.valrarel.nwallcoat.utils.Utils;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

public class UpdateShop extends AppCompatActivity {
    public String value;
    public String s;
    public double latitude;
    public double longitude;
    public EventBus eventBus = EventBus.getDefault();
    /**
     * Set by the spinner listener and again on each update click; shopUpdated reads it to name the
     * shop in its message.
     */
    Retailer selectedRetailer;
    SearchableSpinner spinner;
    Button updateRetailer;
    String id;
    ArrayAdapter<Retailer> adapter;
    List<Retailer> list;
    FloatingActionButton GoHome;
    public String k, kk, kkk, kkkk;
    public String key;
    public String getArea;
    public String cid;
    public String la;
    public String lo;
    TextView area, rid, token, soid, lati, longi;
    Object object;
    String idOfRetailerToSend, nameOfRetailerToSend, cityofRetailerToSend, nameAndCityOfRetailer,
            idOfRetailerHashMap, nameOfRetailerHashMap, cityOfRetailerHashMap, comparableName;
    Spinner selctorspinner;
    private ProgressDialog pDialog;
    Toolbar toolbar;
    CustomDialog customDialog;

    JSONArray peoples1 = null;

    ArrayList<HashMap<String, String>> personList;

    Location mLastLocation;
    public GPSTrackerService mService;
    /**
     * Set true on connect and false only on an unexpected disconnect.
     */
    boolean mBound = false;
    // Monitoring the state of the connection to the service.
    private ServiceConnection mConnection = new ServiceConnection() {

        // The binder is cast to GPSTrackerService.LocalBinder, which works only when the service
        // runs in this process. A location fetch starts at once only when the service reports GPS
        // on.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GPSTrackerService.LocalBinder binder = (GPSTrackerService.LocalBinder) service;
            mService = binder.getService();
            if (mService.isGSPOn()) {
                mService.getLocation();
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // The system calls this only when the connection drops unexpectedly; unbindService in
            // onStop does not trigger it.
            mBound = false;
        }

    };
    LocationManager locationManager;
    static final int REQUEST_LOCATION = 199;


    /**
     * Wires views and listeners but fetches nothing directly. A Spinner reports its initial
     * selection once laid out, so the type spinner's listener makes the first retailer request,
     * for dealers at position 0, without user action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_shop);
        // One progress dialog is reused by showpDialog and hidepDialog around every network call.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's up arrow just closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        customDialog = new CustomDialog(this);

        spinner = (SearchableSpinner) findViewById(R.id.spinner043);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the shared WebController list, the same list
                // retailersFetched hands to the adapter, so spinner positions and list entries
                // line up.
                selectedRetailer = WebController.getInstance().retailersUpdateShop.getRetailers().get(position);
                // The flag is a string. Any value equal to "false" ignoring case, such as "FALSE",
                // sends the retailer to VerifyAddEditInfo through WebController.retailerToVerify
                // and the isVerify extra.
                if (selectedRetailer.getIsVerified().equalsIgnoreCase("false")) {
                    WebController.getInstance().retailerToVerify = selectedRetailer;
                    Intent i = new Intent(UpdateShop.this, VerifyAddEditInfo.class);
                    i.putExtra("isVerify", true);
                    startActivity(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        updateRetailer = (Button) findViewById(R.id.btnUpdateRetailer);
        GoHome = (FloatingActionButton) findViewById(R.id.linearLayout);
        spinner.setTitle("Type to Search a Shop");
        //set positive button title


        spinner.setPositiveButton("OK");

        selctorspinner = (Spinner) findViewById(R.id.selctorOption);
        selctorspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 selects dealers ("D") and any other position selects retailers ("R").
                // The type is kept on WebController, so the later UpdateShopRequest picks it up.
                // For officer 12 and position 0 the path is "GetRetailers/12/D". The officer is
                // always the first entry of the login's sales officer list.
                if (position == 0) {
                    WebController.getInstance().customerType = "D";
                    showpDialog();
                    WebController.getInstance().getRetailers("GetRetailers/" +
                            WebController.getInstance().loginModel.getSalesOfficer().get(0).getID() + "/" +
                            WebController.getInstance().customerType);
                } else {
                    WebController.getInstance().customerType = "R";
                    showpDialog();
                    WebController.getInstance().getRetailers("GetRetailers/" +
                            WebController.getInstance().loginModel.getSalesOfficer().get(0).getID() + "/" +
                            WebController.getInstance().customerType);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        updateRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The whole click does nothing, with no message, until the service has connected
                // and reports GPS enabled.
                if (mService != null && mService.isGPSEnabled) {
                    double currentLatitude = mService.getLatitude();
                    double currentLongitude = mService.getLongitude();
                    // A latitude of exactly 0.0 is treated as no fix; longitude is not checked.
                    if (currentLatitude == 0.0d) {
                        Toast.makeText(UpdateShop.this, "Unable to get GPS Coordinates", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Concatenating with "" turns the values into strings, so a null token becomes
                    // the text "null".
                    String token = "" + WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken();
                    String salesOfficerId = "" + WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
                    // With no shop listed there is none to update.
                    if (spinner.getSelectedItem() == null) {
                        showSucessDialog("Please select a shop first");
                        return;
                    }
                    // The retailer is looked up again from the spinner's current position instead
                    // of relying on the listener's earlier pick.
                    selectedRetailer = WebController.getInstance().retailersUpdateShop.getRetailers().get(spinner.getSelectedItemPosition());
                    UpdateShopRequest request = new UpdateShopRequest();
                    // Coordinates travel as decimal strings, e.g. 31.52 becomes "31.52".
                    request.setLattitude("" + currentLatitude);
                    request.setLongitude("" + currentLongitude);
                    // The address text comes from the service using this activity as context.
                    request.setLocationName(mService.getAddressLine(UpdateShop.this));
                    request.setRetailerID("" + selectedRetailer.getID());
                    request.setSalesOfficerID(salesOfficerId);
                    request.setCustomerType(WebController.getInstance().customerType);
                    request.setToken(token);
                    // Online, the progress dialog stays up until shopUpdated closes it. Offline,
                    // the request is serialized with Gson and stored under form type "upshop". No
                    // event follows that path, so no progress dialog is shown.
                    if (Utils.isDataAvailable()) {
                        showpDialog();
                        WebController.getInstance().updateShop(request);
                    } else {
                        String updateShopJson = new Gson().toJson(request);
                        MainTableRow mainTableRow = new MainTableRow();
                        mainTableRow.setFormData(updateShopJson);
                        mainTableRow.setFormType("upshop");
                        // The forms database is opened with the application context rather than
                        // this activity.
                        FormsDBManager.getFormsDBManager(WallCoatApplication.mContext).saveForm(mainTableRow);
                        showSucessDialog("Form Saved Locally");
                    }
                }
            }

        });

        GoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Runs when WebController posts the update result. The message uses selectedRetailer as set by
     * the click that sent the request.
     */
    @Subscribe
    public void shopUpdated(UpdateShopEvent event) {
        hidepDialog();
        if (event.isSuccess()) {
            showSucessDialog("The Location of (" + selectedRetailer.getShopName() + ") has been updated");
        } else {
            showSucessDialog("The Location of (" + selectedRetailer.getShopName() + ") has NOT been updated");
        }
    }

    /**
     * The progress dialog closes either way. On success the spinner is rebuilt from the list that
     * the selection listeners index into.
     */
    @Subscribe
    public void retailersFetched(RetailersEvent event) {
        hidepDialog();
        if (event.isSuccess()) {
            // The adapter wraps the WebController list itself, which keeps positions matched with
            // the lookups in the listeners and the update click.
            adapter = new ArrayAdapter<Retailer>(getApplicationContext(), R.layout.spinner_dealers, WebController.getInstance().retailersUpdateShop.getRetailers());
            adapter.notifyDataSetChanged();
            spinner.setAdapter(adapter);
        }
    }

    /**
     * Used for success, failure, validation and offline messages alike. The dialog cannot be
     * cancelled, so only its OK button closes it.
     */
    private void showSucessDialog(String msg) {
        final Dialog dialog = new Dialog(UpdateShop.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_rounded_dialog_shape);
        dialog.setContentView(R.layout.custom_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.cd_title);
        title.setText("Location Update");
        TextView message = (TextView) dialog.findViewById(R.id.cd_message);
        message.setText(msg);
        Button okButton = (Button) dialog.findViewById(R.id.cd_ok_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Offers a shortcut to the system location settings; Cancel just closes the alert.
     */
    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }


    /**
     * Unregistering here pairs with registering in onResume, so results that arrive while paused
     * are not delivered to this screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d("onPause", "onPause calling");
        eventBus.unregister(this);
    }

    /**
     * Pairs with the bindService call in onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d("onStop", "onStop calling");
        // Unbind from the service
        unbindService(mConnection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventBus.register(this);
        Log.d("onResume", "onResume calling");
    }

    /**
     * The isShowing check makes repeated calls harmless, e.g. when a second fetch starts before
     * the first reply.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only when showing, so a reply that arrives after the dialog is gone does nothing
     * here.
     */
    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Returns true only when the GPS provider appears among all providers; a missing
     * LocationManager or provider list gives false.
     */
    private boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed. mService is filled in asynchronously by
     * onServiceConnected, so an update click before then hits the null check and is ignored.
     */
    @Override
    public void onStart() {
        super.onStart();
        Intent intent = new Intent(this, GPSTrackerService.class);
        // Binds to this activity
        bindService(intent, mConnection, BIND_AUTO_CREATE);

    }

}
