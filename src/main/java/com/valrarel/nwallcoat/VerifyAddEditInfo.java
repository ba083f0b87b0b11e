/*
 * Shows a retailer's details so a sales officer can check them, send edited contact fields as an
 * add/edit request, and mark the retailer verified. onStart registers with the default EventBus
 * and asks WebController for the detail of its retailerToVerify. Replies come back as events to
 * the @Subscribe methods, which either fill the text fields or show a dialog. onStop unregisters,
 * so events posted while the screen is stopped never reach these methods. Both buttons take the
 * token and officer ID from the first sales officer in WebController's login model, and the send
 * button also needs the detail fetched earlier.
 */
package com.valrarel.nwallcoat;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.valrarel.nwallcoat.events.AddEditInfoEvent;
import com.valrarel.nwallcoat.events.RetailerDetailEvent;
import com.valrarel.nwallcoat.events.RetailerDetailToVerifyEvent;
import com.valrarel.nwallcoat.events.RetailersEvent;
import com.valrarel.nwallcoat.events.VerifyRetailerEvent;
import com.valrarel.nwallcoat.mapretailers.MapRetailersMenu;
import com.valrarel.nwallcoat.model.SalesOfficer;
import com.valrarel.nwallcoat.model.ShopspinnerModel;
import com.valrarel.nwallcoat.model.addshop.AddEditInfoModel;
import com.valrarel.nwallcoat.model.addshop.Dealer;
import com.valrarel.nwallcoat.model.retailerdetail.RetailerDetail;
import com.valrarel.nwallcoat.model.updateshop.Retailer;
import com.valrarel.nwallcoat.model.zones.Zone;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

public class VerifyAddEditInfo extends AppCompatActivity {


    List<ShopspinnerModel> list;
    ArrayList<HashMap<String, String>> personList;

    /**
     * Holds the trimmed shop name from the last send that passed the check in the send handler.
     */
    public String   Rname ;

    JSONArray peoples1 = null;
    public String key;
    public String value;
    private ProgressDialog loading;
    String s;

    CustomDialog customDialog;
    private EditText shopName, personName, contactNo1, contactNo2, address;
    Spinner dealerSpinner, cities_spinner, areas_spinner, zones_spinner, retailersSpinner;
    private Button btnAddShop, btnVerify;

    Dealer selectedDealer, selectedCity, selectedArea;
    public ArrayAdapter<Dealer> dealersAdapter;
    public ArrayAdapter<Dealer> areasAdapter;
    public ArrayAdapter<Zone> zonesAdapter;
    public ArrayAdapter<Retailer> retailersAdapter;
    public ArrayAdapter<Dealer> citiesAdapter;
    FloatingActionButton goToHome;
    Toolbar toolbar;
    ImageView noti;

    /**
     * The process-wide default bus: the same instance is registered in onStart and unregistered in
     * onStop, so the subscriber methods below only run between those two calls.
     */
    public EventBus eventBus = EventBus.getDefault();

    static final int  REQUEST_LOCATION  = 199 ;
    public GPSTrackerService mService;
    /**
     * Becomes true only after mService has been stored in onServiceConnected, and false again on
     * disconnect.
     */
    boolean mBound = false;
    RetailerDetail retailerInfoDetail;
    int retailID ;
    // Callbacks for binding to GPSTrackerService
    private ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast means this connection only works with GPSTrackerService's own local binder;
            // any other IBinder would throw ClassCastException here.
            GPSTrackerService.LocalBinder binder = (GPSTrackerService.LocalBinder) service;
            mService = binder.getService();

            // A location fix is asked for only while the service reports GPS as on. Otherwise the
            // service is still kept in mService, but no location is requested.
            if(mService.isGSPOn()){
                mService.getLocation();
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0)
        {
            // mService keeps its last value after a disconnect, so mBound is the only sign that
            // the service is gone.
            mBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_add_edit_info);


        // Both setup calls must come after setContentView, because they look up views in this
        // layout. The listeners below use those views, so they must be set after this.
        InitilizeToolBar();
        InitilizeStuff();

        WebController.getInstance().loginModel.getSalesOfficer().get(0).getRegionalHeadID();
        WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
        // Making the button visible here means the layout's own visibility setting for it has no
        // effect on this screen.
        btnVerify.setVisibility(View.VISIBLE);
        goToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing shows whatever activity is under this one on the back stack.
                finish();
            }
        });

        noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), JobListingActivity.class);
                // JobListingActivity is started with type set to shopvisit, and this screen stays
                // on the stack beneath it.
                intent.putExtra("type", "shopvisit");
                startActivity(intent);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up starts MapRetailersMenu with the default animation turned off, plays the
                // slide transition instead, and then finishes. Because of that finish, Back from
                // the map does not come back here.
                Intent i = new Intent(VerifyAddEditInfo.this, MapRetailersMenu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                finish();
            }
        });

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string turns the token into a String; a null token becomes
                // the four-letter text "null" rather than failing.
                String token     =    WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken()  + "" ;
                // The retailer chosen on the previous screen, whose details onStart fetches; it is
                // known before that fetch answers, or if it fails.
                int   retailerId        =   WebController.getInstance().retailerToVerify.getID()  ;
                // The result comes back as a VerifyRetailerEvent, which retailerVerified turns
                // into a success or failure dialog.
                WebController.getInstance().VerifyRetailer(retailerId + "" , token );
            }
        });



        btnAddShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on the untrimmed text, so a name of only spaces passes. Rname keeps
                // the trimmed form, while the request sends the untrimmed text. Nothing is sent
                // until the fetched detail, which supplies the IDs below, has arrived.
                if (!shopName.getText().toString().equals("") && retailerInfoDetail != null) {
                    Rname = shopName.getText().toString().trim() ;
                    String token     =    WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken()  + "" ;
                    // soID comes from the same first sales officer as the token, so an empty
                    // officer list throws here before anything is sent.
                    int   soID        =    WebController.getInstance().loginModel.getSalesOfficer().get(0).getID()     ;

                AddEditInfoModel infoModel = new AddEditInfoModel();
                // The text fields are sent exactly as typed; only the check above and Rname use
                // the trimmed name.
                infoModel.setAddress(address.getText().toString());
                infoModel.setPersonName(personName.getText().toString());
                infoModel.setContactNo(contactNo1.getText().toString());
                infoModel.setPhone2(contactNo2.getText().toString());
                infoModel.setShopName(shopName.getText().toString());

                // Bank, account, dealer, city, area, zone and retailer IDs are copied from the
                // fetched detail, so the spinners on this screen never change what is submitted.
                infoModel.setBankName(retailerInfoDetail.getRetailerInfo().getBankName());
                infoModel.setBankName2(retailerInfoDetail.getRetailerInfo().getBankName2());
                infoModel.setAccountNo(retailerInfoDetail.getRetailerInfo().getAccountNo());
                infoModel.setAccountNo2(retailerInfoDetail.getRetailerInfo().getAccountNo2());
                infoModel.setDealerID(retailerInfoDetail.getRetailerInfo().getDealerID());
                infoModel.setCityID(retailerInfoDetail.getRetailerInfo().getCityID());

                infoModel.setAreaID(retailerInfoDetail.getRetailerInfo().getAreaID());
                infoModel.setRetailerID(retailerInfoDetail.getRetailerInfo().getRetailerID());
                infoModel.setSalesOfficerID(soID);
                infoModel.setToken(token);
                    infoModel.setZoneID(retailerInfoDetail.getRetailerInfo().getZoneID());

                // The server's reply arrives as an AddEditInfoEvent in shopAdded.
                WebController.getInstance().submitAddEditInfo(infoModel);
                }
            }
        });

    }

    /**
     * This is the only place retailerInfoDetail is assigned. The send handler reads its IDs from
     * it.
     */
    @Subscribe
    public void retailerDetailFetched(RetailerDetailToVerifyEvent event) {
        // On failure the fields are left as they are, and retailerInfoDetail keeps any earlier
        // value. If no fetch has ever succeeded it stays null, and the send button does nothing.
        if (event.isSuccess()) {

              retailerInfoDetail = event.getRetailerInfoDetail();
            address.setText   (retailerInfoDetail.getRetailerInfo().getAddress());
            personName.setText(retailerInfoDetail.getRetailerInfo().getPersonName());
            contactNo1.setText(retailerInfoDetail.getRetailerInfo().getContactNo());
            contactNo2.setText(retailerInfoDetail.getRetailerInfo().getPhone2());
            shopName.setText  (retailerInfoDetail.getRetailerInfo().getShopName());
        }
    }

    @Subscribe
    public void retailersFetched(RetailersEvent event) {
        if (event.isSuccess()) {
            // The list is read from WebController's retailers field, not from the event. A new
            // adapter replaces the old one on each successful fetch, so the spinner always shows
            // the latest list.
            List<Retailer> Retailers = WebController.getInstance().retailers.getRetailers();
            retailersAdapter = new ArrayAdapter<Retailer>(getApplicationContext(), R.layout.spinner_dealers, Retailers);
            retailersAdapter.notifyDataSetChanged();
            retailersSpinner.setAdapter(retailersAdapter);
        }
    }


    /**
     * Fills the same text fields but leaves retailerInfoDetail untouched. Submit still uses the IDs
     * from the last RetailerDetailToVerifyEvent.
     */
    @Subscribe
    public void retailerDetail(RetailerDetailEvent event) {
        if (event.isSuccess()) {
            // Each line calls getRetailerDetail() again; an event whose detail or retailer info is
            // null throws here.
            personName.setText(event.getRetailerDetail().getRetailerInfo().getPersonName());
            shopName.setText  (event.getRetailerDetail().getRetailerInfo().getShopName());
            contactNo1.setText(event.getRetailerDetail().getRetailerInfo().getContactNo());
            contactNo2.setText(event.getRetailerDetail().getRetailerInfo().getPhone2());
            address.setText   (event.getRetailerDetail().getRetailerInfo().getAddress());

        }
    }

    @Subscribe
    public void shopAdded(AddEditInfoEvent event) {
        if (event.isSuccess()) {
            // Clearing shopName empties the field that the send check tests. Pressing send again
            // right after a success therefore sends nothing until a name is typed.
            shopName.setText("");
            personName.setText("");
            contactNo1.setText("");
            contactNo2.setText("");
            address.setText("");
            customDialog.showDialog("Retailer Request", "Request Sent Successfully");
        } else {
            // On failure the fields keep their text, so the officer can resend without retyping.
            customDialog.showDialog("Retailer", "Shop Request Failed...");
        }
    }

    @Subscribe
    public void retailerVerified(VerifyRetailerEvent event) {
        if (event.isSuccess()) {

            // Only a dialog is shown; the form fields and retailerInfoDetail are left as they are.
            customDialog.showDialog("Retailer Verification","Verified Successfully") ;
        } else {
            customDialog.showDialog("Retailer", "Verified Request Failed...");
        }
    }


    @Override
    public void onPause() {
        super.onPause();  // Always call the superclass method first
        Log.d ("onPause", "onPause calling");


    }
    @Override
    public void onStop() {
        super.onStop();
        // Registration starts in onStart and ends here.
        eventBus.unregister(this);
        Log.d ("onStop", "onStop calling");


            Intent intent = new Intent(this, GPSTrackerService.class);
    }
    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first
        Log.d ("onResume", "onResume calling");

    }


    private void InitilizeToolBar()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // After setSupportActionBar, getSupportActionBar returns the bar backed by this toolbar,
        // and its navigation click is handled in onCreate.
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            // Enable the Up button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    private void InitilizeStuff()
    {
        personList = new ArrayList<HashMap<String, String>>();
        list = new ArrayList<ShopspinnerModel>();
        // The dialog is tied to this activity and is shared by shopAdded and retailerVerified.
        customDialog = new CustomDialog(this);

        dealerSpinner = (Spinner) findViewById(R.id.dealer_spinner);

        shopName = (EditText) findViewById(R.id.shopName);
        personName = (EditText) findViewById(R.id.personName);
        contactNo1 = (EditText) findViewById(R.id.contactNo1);
        contactNo2 = (EditText) findViewById(R.id.contactNo2);
        address = (EditText) findViewById(R.id.address);
        cities_spinner = (Spinner) findViewById(R.id.cities_spinner);
        areas_spinner = (Spinner) findViewById(R.id.areas_spinner);
        // retailersSpinner is the only spinner that gets an adapter, in retailersFetched.
        retailersSpinner = (Spinner) findViewById(R.id.so_retailers_spinner);
        zones_spinner = (Spinner) findViewById(R.id.zones_spinner);

        btnAddShop = (Button) findViewById(R.id.btnsend);
        // btnsend is the id of the button that submits the add/edit request.
        btnVerify = (Button) findViewById(R.id.btnVerify);

        goToHome = (FloatingActionButton) findViewById(R.id.fabAddShop);
        noti = (ImageView) findViewById(R.id.btn_bell_addShop);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering before the request is sent lets retailerDetailFetched receive the reply even
        // if it is posted quickly.
        eventBus.register(this);

        // The retailer ID is added to the path as a query value. Each start fetches the detail
        // again, and a successful reply refills the fields, overwriting any edits that were not
        // sent.
        WebController.getInstance().getRetailerDetailToVerify("/api/retailer/GetRetailerById?retailerId=" + WebController.getInstance().retailerToVerify.getID());
    }




}
