/*
 * Lets the officer pick a shop from a searchable list and send the device's current position for
 * it. The selector spinner sets WebController's shared customerType and calls loadShops; the list
 * arrives as a RetailersEvent on the event bus and is read back through shops(). The update button
 * checks the bound GPS service, takes the shop at the spinner's position and calls sendLocation,
 * whose answer comes back as an UpdateShopEvent. loadShops, shops and sendLocation are the points
 * a subclass overrides to work on another list and endpoint.
 */
package com.valrarel.nwallcoat.mapretailers;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.valrarel.nwallcoat.GPSTrackerService;
import com.valrarel.nwallcoat.R;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Re-maps the shops whose location the office has reset: the chosen shop gets the device's GPS
 * position. Offline, the request is kept as form type "resetshop" and sent when the network returns.
 */
public class RemapRetailerActivity extends AppCompatActivity {
    /**
     * The default bus; this activity registers in onStart and unregisters in onStop, so events
     * reach it only while it is started.
     */
    public EventBus eventBus = EventBus.getDefault();
    SearchableSpinner spinner;
    Spinner selctorspinner;
    Button updateRetailer;
    FloatingActionButton GoHome;
    Toolbar toolbar;
    CustomDialog customDialog;
    /**
     * Set by the update button just before sendLocation; sendLocation and shopUpdated both read
     * it.
     */
    Retailer selectedRetailer;
    /**
     * Null until the service connection reports in; the update button does nothing while it is
     * null.
     */
    public GPSTrackerService mService;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The bind is to a local service, so the binder can be cast to its LocalBinder to
            // reach the service object directly.
            GPSTrackerService.LocalBinder binder = (GPSTrackerService.LocalBinder) service;
            mService = binder.getService();
            // A location request starts here only when the service reports GPS on; otherwise no
            // request is made on connect.
            if (mService.isGSPOn()) {
                mService.getLocation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_shop);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customDialog = new CustomDialog(this);
        spinner = (SearchableSpinner) findViewById(R.id.spinner043);
        spinner.setTitle("Type to Search a Shop");
        updateRetailer = (Button) findViewById(R.id.btnUpdateRetailer);
        GoHome = (FloatingActionButton) findViewById(R.id.linearLayout);
        GoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        selctorspinner = (Spinner) findViewById(R.id.selctorOption);
        selctorspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is dealers ("D"), any other retailers ("R"), as on UpdateShop.
                WebController.getInstance().customerType = position == 0 ? "D" : "R";
                // Each selection reloads the list for the first entry of the login's sales officer
                // list, so a previous list is replaced.
                loadShops(WebController.getInstance().loginModel.getSalesOfficer().get(0).getID());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        updateRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no bound service, or GPS off, the tap is ignored without any message.
                if (mService != null && mService.isGPSEnabled) {
                    // A latitude of exactly 0.0 is taken to mean no position has been obtained
                    // yet.
                    if (mService.getLatitude() == 0.0d) {
                        Toast.makeText(RemapRetailerActivity.this, "Unable to get GPS Coordinates", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (spinner.getSelectedItem() == null) {
                        customDialog.showDialog("Location Update", "Please select a shop first");
                        return;
                    }
                    // The spinner position indexes shops() directly, which holds only while the
                    // adapter was built from that same list and it has not been reloaded since.
                    selectedRetailer = shops().get(spinner.getSelectedItemPosition());
                    sendLocation("" + WebController.getInstance().loginModel.getSalesOfficer().get(0).getID(),
                            "" + WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken());
                }
            }
        });
    }

    /**
     * Requests the reset-shop list for the officer and current customer type; the answer arrives
     * as a RetailersEvent, not a return value.
     */
    protected void loadShops(Integer salesOfficerId) {
        WebController.getInstance().getRetailersN("retailer/GetSOResetShops?soId=" + salesOfficerId + "&CustomerType=" + WebController.getInstance().customerType);
    }

    /**
     * Must return the list the adapter was built from, since spinner positions are matched against
     * it.
     */
    protected List<Retailer> shops() {
        return WebController.getInstance().retailers.getRetailers();
    }

    protected void sendLocation(String salesOfficerId, String token) {
        // Every value goes in as text: a latitude of 31.5 becomes "31.5" and a retailer ID of 42
        // becomes "42".
        UpdateShopRequest request = new UpdateShopRequest();
        request.setLattitude("" + mService.getLatitude());
        request.setLongitude("" + mService.getLongitude());
        request.setLocationName(mService.getAddressLine(this));
        request.setRetailerID("" + selectedRetailer.getID());
        request.setSalesOfficerID(salesOfficerId);
        request.setCustomerType(WebController.getInstance().customerType);
        request.setToken(token);
        if (Utils.isDataAvailable()) {
            WebController.getInstance().updateShop(request);
        } else {
            MainTableRow mainTableRow = new MainTableRow();
            // The request is stored as its JSON text so it can be rebuilt and sent later.
            mainTableRow.setFormData(new Gson().toJson(request));
            mainTableRow.setFormType("resetshop");
            FormsDBManager.getFormsDBManager(WallCoatApplication.mContext).saveForm(mainTableRow);
            // The user is told here because the offline path posts no update result from this
            // method.
            customDialog.showDialog("Location Update", "Form Saved Locally");
        }
    }

    @Subscribe
    public void retailersFetched(RetailersEvent event) {
        if (event.isSuccess()) {
            // Rebuilt on each successful fetch so the spinner shows the freshly loaded list; a
            // failed fetch leaves the old list in place.
            spinner.setAdapter(new ArrayAdapter<Retailer>(getApplicationContext(), R.layout.spinner_dealers, shops()));
        }
    }

    @Subscribe
    public void shopUpdated(UpdateShopEvent event) {
        if (event.isSuccess()) {
            customDialog.showDialog("Location Update", "The Location of (" + selectedRetailer.getShopName() + ") has been updated");
        } else {
            customDialog.showDialog("Location Update", "The Location of (" + selectedRetailer.getShopName() + ") has NOT been updated");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
        // Binding is redone on every start, paired with the unbind in onStop; BIND_AUTO_CREATE
        // creates the service if it is not running.
        bindService(new Intent(this, GPSTrackerService.class), mConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        eventBus.unregister(this);
        unbindService(mConnection);
    }
}
