/*
 * Form screen that lets an officer mark a dealer's birthday as celebrated and sends it to the
 * server with the current GPS position. The activity binds GPSTrackerService while it is visible
 * (onStart to onStop) and, once connected, asks it for a fix. The submit listener builds a
 * BirthdayFormModel from the intent extras, the checkbox, the service's coordinates and the first
 * sales officer's ID and token, then hands it to WebController. The reply comes back on the
 * default EventBus as a SaveBirthDayEvent, so the activity registers in onCreate and unregisters
 * in onDestroy.
 */
package com.valrarel.nwallcoat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valrarel.nwallcoat.model.BirthdayFormModel;
import com.valrarel.nwallcoat.model.SalesOfficer;
import com.valrarel.nwallcoat.model.SaveBirthDayEvent;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Records whether a dealer's birthday was celebrated, with the position it was recorded from. The
 * dealer and the date come as the extras "dealerId" and "bDate".
 */
public class BirthdayForm extends AppCompatActivity {

    public EventBus eventBus = EventBus.getDefault();
    Toolbar toolbar;
    TextView birthdayDate;
    CheckBox celebrated;
    Button submit;
    CustomDialog customDialog;
    public GPSTrackerService mService;

    /**
     * Sets mService on connection. A fix is requested only when the GPS provider is on, so a
     * submit can go out with 0 coordinates if the service has no fix.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            GPSTrackerService.LocalBinder binder = (GPSTrackerService.LocalBinder) service;
            mService = binder.getService();
            if (mService.isGSPOn()) {
                mService.getLocation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthday_form);
        eventBus.register(this);
        customDialog = new CustomDialog(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing "dealerId" extra yields 0, and a missing "bDate" gives null, which is shown as
        // "Birthday: null".
        final int dealerId = getIntent().getIntExtra("dealerId", 0);
        final String bDate = getIntent().getStringExtra("bDate");
        birthdayDate = (TextView) findViewById(R.id.birthdayDate);
        celebrated = (CheckBox) findViewById(R.id.celebrated);
        submit = (Button) findViewById(R.id.submit);
        birthdayDate.setText("Birthday: " + bDate);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read once the GPS service is bound; until then nothing is sent.
                if (mService == null) {
                    return;
                }
                // Relies on WebController.loginModel holding at least one sales officer; the first
                // one supplies the ID and token.
                SalesOfficer salesOfficer = WebController.getInstance().loginModel.getSalesOfficer().get(0);
                BirthdayFormModel birthdayFormModel = new BirthdayFormModel();
                birthdayFormModel.setDealerID(dealerId);
                birthdayFormModel.setBirthdayDate(bDate);
                birthdayFormModel.setCelebrated(celebrated.isChecked());
                birthdayFormModel.setLatitude(mService.getLatitude());
                birthdayFormModel.setLongitude(mService.getLongitude());
                birthdayFormModel.setSalesOfficerID(salesOfficer.getID());
                birthdayFormModel.setToken(salesOfficer.getToken());
                // Nothing is shown here; the outcome arrives asynchronously through birthdaySaved.
                WebController.getInstance().submitBirthdayForm(birthdayFormModel);
            }
        });
    }

    /**
     * Runs for each SaveBirthDayEvent posted while this activity is registered. On success this
     * activity is passed to CustomDialog as an extra argument; failure uses the two-argument form.
     */
    @Subscribe
    public void birthdaySaved(SaveBirthDayEvent event) {
        if (event.isSuccess()) {
            customDialog.showDialog("Birthday", event.getMessage(), this);
        } else {
            customDialog.showDialog("Birthday", event.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE starts the service if needed. Binding in onStart pairs with unbinding
        // in onStop, so each visible period holds exactly one binding.
        bindService(new Intent(this, GPSTrackerService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        unbindService(mConnection);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
