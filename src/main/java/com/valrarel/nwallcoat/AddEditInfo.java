/*
 * Runs the screen for sending a shop (retailer) add or edit request and for verifying a retailer.
 * On create it asks WebController for dealers and for the sales officer's retailers; replies come
 * back as EventBus events, and the @Subscribe methods fill the spinners, each list starting with a
 * placeholder entry whose ID is 0. Choosing a dealer loads cities, choosing a city loads areas and
 * zones, and choosing a retailer loads its details into the form. The add button takes coordinates
 * from the bound GPSTrackerService, checks the dealer, city and area, then submits an
 * AddEditInfoModel, whose outcome returns as AddEditInfoEvent. Event bus registration and service
 * binding start in onStart and end in onStop, so replies posted while the screen is stopped do not
 * reach these handlers.
 */
package com.valrarel.nwallcoat;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valrarel.nwallcoat.events.AddEditInfoEvent;
import com.valrarel.nwallcoat.events.DealersEvent;
import com.valrarel.nwallcoat.events.RetailerDetailEvent;
import com.valrarel.nwallcoat.events.RetailersEvent;
import com.valrarel.nwallcoat.events.VerifyRetailerEvent;
import com.valrarel.nwallcoat.events.ZonesEvent;
import com.valrarel.nwallcoat.model.ShopspinnerModel;
import com.valrarel.nwallcoat.model.addshop.AddEditInfoModel;
import com.valrarel.nwallcoat.model.addshop.Dealer;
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

public class AddEditInfo extends AppCompatActivity {

    static final int REQUEST_LOCATION = 199;

    private EditText shopName;
    private EditText personName;
    private EditText contactNo1;
    private EditText contactNo2;
    private EditText address;
    private EditText account1;
    private EditText account2;
    private EditText bankName1;
    private Button btnAddShop, btnVerify;
    FloatingActionButton goToHome;
    private TextView selectZoneTxt;
    ImageView noti;


    Spinner dealerSpinner;
    Spinner cities_spinner, areas_spinner;
    Spinner retailersSpinner;
    Spinner zones_spinner;
    Spinner bank2Name_spinner;
    /**
     * Each adapter is rebuilt whenever the matching event arrives, so a new server list replaces
     * the whole spinner content.
     */
    public ArrayAdapter<Dealer> dealersAdapter;
    public ArrayAdapter<Dealer> citiesAdapter;
    public ArrayAdapter<Dealer> areasAdapter;
    public ArrayAdapter<Retailer> retailersAdapter;
    public ArrayAdapter<Zone> zonesAdapter;

    public EventBus eventBus = EventBus.getDefault();

    public String value;
    public String key;
    /**
     * Set from the trimmed shop name when the add button passes its empty-name check.
     */
    public String Rname;


    private ProgressDialog loading;

    JSONArray peoples1 = null;
    ArrayList<HashMap<String, String>> personList;

    Toolbar toolbar;

    CustomDialog customDialog;

    /**
     * Holds the text of the last item chosen in any of the four spinners; each listener overwrites
     * it.
     */
    String s;

    /**
     * These stay null until their spinner fires. A placeholder row sets them to an entry with ID
     * 0, which the add button treats the same as no choice.
     */
    Dealer selectedDealer, selectedCity, selectedArea;

    /**
     * ID of the chosen retailer, sent with both the verify and the add request. The placeholder
     * row gives 0.
     */
    int retailID;

    List<ShopspinnerModel> list;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edit_info);


        // The toolbar is set up first, because its navigation listener is attached further down in
        // onCreate.
        InitilizeToolBar();

        // Views must be looked up before the listeners below are attached, because those listeners
        // use these fields.
        InitilizeStuff();


        // Needs an earlier login that filled loginModel; only the first sales officer in that list
        // is used.
        Integer salesOfficerId = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();


        // Both requests are started together; their replies arrive separately as DealersEvent and
        // RetailersEvent.
        WebController.getInstance().getDealersN("" + salesOfficerId);
        WebController.getInstance().getRetailersN("retailer/GetSORetailers?soId="+salesOfficerId);


        // The extra defaults to false, so the verify button stays hidden unless the caller asks
        // for it.
        if (getIntent().getBooleanExtra("isVerify", false))
            btnVerify.setVisibility(View.VISIBLE);
        else
            btnVerify.setVisibility(View.GONE);


        // The drop-down offset is given in pixels, so its look changes with screen density.
        dealerSpinner.setDropDownVerticalOffset(65);


        dealerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                s = adapterView.getItemAtPosition(i).toString();

                // Position i lines up with the server list because DealersArrived puts the ID 0
                // "Select Dealer" entry at index 0 of that list. Picking row 1, for example, gives
                // the first dealer the server sent.
                selectedDealer = WebController.getInstance().newDealers.getDealers().get(i);

                // The reply comes back as a DealersEvent of type "cities" and replaces the city
                // spinner. Choosing the placeholder also sends a request, with ID 0.
                WebController.getInstance().getCities(""+selectedDealer.getID());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cities_spinner.setDropDownVerticalOffset(65);

        cities_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                s = adapterView.getItemAtPosition(i).toString();

                selectedCity = WebController.getInstance().cities.getCities().get(i);

                // Areas are requested for the chosen city; their reply is a DealersEvent of type
                // "areas".
                WebController.getInstance().getAreasN("" + selectedCity.getID());

                // Zones are always requested with cityId=0, whatever city was chosen.
                WebController.getInstance().getZones("common/GetZonesList?cityId=0");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        areas_spinner.setDropDownVerticalOffset(65);

        areas_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                s = adapterView.getItemAtPosition(i).toString();

                // Picking row 0 selects the "Select Area" entry, which the add button refuses
                // because its ID is 0.
                selectedArea = WebController.getInstance().newAreas.getAreas().get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        retailersSpinner.setDropDownVerticalOffset(65);

        retailersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                s = adapterView.getItemAtPosition(i).toString();
                // The list is read through the same getter that retailersFetched filled, so index
                // 0 is the "Select Retailer" entry and gives retailID 0.
                retailID = WebController.getInstance().retailers.getRetailers().get(i).getID();

                // The reply goes to retailerDetail, which overwrites the form fields with this
                // retailer's stored values.
                WebController.getInstance().getRetailerDetails("retailer/GetRetailerById?retailerId=" + retailID);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        goToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), PlannedVistsMenu.class);
                startActivity(i);
                // finish() takes this screen off the back stack, so Back from the menu does not
                // return here.
                finish();
            }
        });

        noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), JobListingActivity.class);
                // The "shopvisit" type extra tells JobListingActivity which list to show.
                i.putExtra("type", "shopvisit");
                startActivity(i);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This path does not call finish(), so the form stays on the back stack.
                Intent i = new Intent(AddEditInfo.this, PlannedVistsMenu.class);

                // The flag turns off the default animation, and overridePendingTransition then
                // applies the slide animations.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        });

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joining with "" turns the token into a String; a null token would become the
                // text "null".
                String token = "" +
                        WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken();

                // Sends the retailer chosen in the spinner, or 0 if none has been chosen; the
                // reply is handled by retailerVerified.
                WebController.getInstance().VerifyRetailer("" + retailID, token);

            }
        });

        /**
         * Add Shop Button
         */
        btnAddShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field does nothing and shows no message. The check runs before
                // trimming, so a name made only of spaces gets through.
                if (shopName.getText().toString().equals("")) {

                } else {

                    Rname = shopName.getText().toString().trim();

                    // Nothing happens until the GPS service is bound and reports GPS enabled.
                    if (mService != null && mService.isGPSEnabled) {

                        /**
                         * Requesting Service to get Latitude
                         * and Longitude
                         */

                        double latitude = mService.getLatitude();


                        double longitude = mService.getLongitude();


                        // Looked up by spinner position before any check. Index 0 is the "Select
                        // Zone" entry, so if no zone has been picked the zone ID is 0.
                        Zone selectedZone = WebController.getInstance().zones.getZones().get(zones_spinner.getSelectedItemPosition());

                        // A latitude of exactly 0 is taken to mean no fix yet, so the request is
                        // not sent.
                        if (mService.getLatitude() == 0) {
                            Toast.makeText(AddEditInfo.this, "Unable to get GPS Coordinates", Toast.LENGTH_SHORT).show();
                        } else {
                            // The checks run in the order dealer, city, area. Only the first
                            // failing one shows a toast, so the user fixes one field at a time.
                            if (selectedDealer == null || selectedDealer.getID() == 0) {
                                Toast.makeText(AddEditInfo.this, "Select Distributor and try again", Toast.LENGTH_SHORT).show();
                            } else {
                                if (selectedCity == null || selectedCity.getID() == 0) {
                                    Toast.makeText(AddEditInfo.this, "Select City and try again", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (selectedArea == null || selectedArea.getID() == 0) {
                                        Toast.makeText(AddEditInfo.this, "Select Area and try again", Toast.LENGTH_SHORT).show();
                                    } else {

                                        String token = "" +
                                                WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken();

                                        // The sales officer ID and token come from the first entry
                                        // of the login data, as in onCreate.
                                        int soID = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();

                                        AddEditInfoModel addEditInfoModel = new AddEditInfoModel();

                                        addEditInfoModel.setAddress(address.getText().toString());
                                        addEditInfoModel.setPersonName(personName.getText().toString());
                                        addEditInfoModel.setContactNo(contactNo1.getText().toString());
                                        addEditInfoModel.setPhone2(contactNo2.getText().toString());
                                        addEditInfoModel.setShopName(shopName.getText().toString());
                                        addEditInfoModel.setDealerID(selectedDealer.getID());
                                        addEditInfoModel.setCityID(selectedCity.getID());
                                        addEditInfoModel.setAreaID(selectedArea.getID());
                                        // retailID is 0 unless a retailer was chosen in the
                                        // retailer spinner.
                                        addEditInfoModel.setRetailerID(retailID);
                                        addEditInfoModel.setSalesOfficerID(soID);
                                        addEditInfoModel.setToken(token);
                                        addEditInfoModel.setBankName(bankName1.getText().toString());
                                        // Reads the text of the second-bank spinner's current item
                                        // even when showOrder hides it.
                                        addEditInfoModel.setBankName2(bank2Name_spinner.getSelectedItem().toString());
                                        addEditInfoModel.setAccountNo(account1.getText().toString());
                                        addEditInfoModel.setAccountNo2(account2.getText().toString());
                                        addEditInfoModel.setLattitude(latitude);
                                        addEditInfoModel.setLongitude(longitude);
                                        // A hidden zone spinner (showOrder off) keeps zone 1.
                                        addEditInfoModel.setZoneID(zones_spinner.getVisibility() == View.VISIBLE ? selectedZone.getID() : 1);

                                        // The result arrives as AddEditInfoEvent and is handled in
                                        // shopAdded.
                                        WebController.getInstance().submitAddEditInfo(addEditInfoModel);

                                    }
                                }
                            }
                        }
                    }

                }
            }
        });


    }

    @Subscribe
    public void retailersFetched(RetailersEvent retailersEvent) {
        // A failed fetch leaves the retailer spinner as it was.
        if (retailersEvent.isSuccess()) {
            List<Retailer> retailers = WebController.getInstance().retailers.getRetailers();


            Retailer retailer = new Retailer();
            retailer.setID(0);
            retailer.setName("Select Retailer");
            // Placing the ID 0 entry at index 0 keeps each spinner position equal to the list
            // index used in the retailer listener.
            retailers.add(0, retailer);


            retailersAdapter = new ArrayAdapter<Retailer>(getApplicationContext(), R.layout.spinner_dealers, retailers);
            retailersAdapter.notifyDataSetChanged();

            retailersSpinner.setAdapter(retailersAdapter);

        }
    }


    // Variable that holds the service instance
    public GPSTrackerService mService;
    // Boolean to check if the service is bind or not
    boolean mBound = false;

    // Defining the service connection
    private ServiceConnection mConnection = new ServiceConnection() {

        // When the service connects...
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            // Get the service instance
            GPSTrackerService.LocalBinder binder = (GPSTrackerService.LocalBinder) service;
            // mService stays null until this callback runs, which is why the add button checks it
            // before use.
            mService = binder.getService();

            // If GPS is on, request a location fix
            if (mService.isGSPOn())
                mService.getLocation();

            // Service is now bind
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only mBound is reset; mService keeps the instance it last received.
            mBound = false;
        }
    };


    @Subscribe
    public void retailerDetail(RetailerDetailEvent retailerDetailEvent) {
        // Only a successful reply changes the form; on failure the fields keep what the user
        // typed.
        if (retailerDetailEvent.isSuccess()) {

            personName.setText(retailerDetailEvent.getRetailerDetail().getRetailerInfo().getPersonName());
            shopName.setText(retailerDetailEvent.getRetailerDetail().getRetailerInfo().getShopName());
            contactNo1.setText(retailerDetailEvent.getRetailerDetail().getRetailerInfo().getContactNo());
            contactNo2.setText(retailerDetailEvent.getRetailerDetail().getRetailerInfo().getPhone2());
            address.setText(retailerDetailEvent.getRetailerDetail().getRetailerInfo().getAddress());

            // Only the first bank gets a text field; the second bank is set through its spinner
            // below.
            bankName1.setText(retailerDetailEvent.getRetailerDetail().getRetailerInfo().getBankName());
            account1.setText(retailerDetailEvent.getRetailerDetail().getRetailerInfo().getAccountNo());

            String[] bankNames = getResources().getStringArray(R.array.bankNames);

            // The first case-insensitive match of the second bank against R.array.bankNames sets
            // the second-bank spinner. With no match, the spinner keeps its current selection.
            for (int i = 0; i < bankNames.length; i++) {
                if (bankNames[i].equalsIgnoreCase(retailerDetailEvent.getRetailerDetail().getRetailerInfo().getBankName2())) {
                    bank2Name_spinner.setSelection(i);
                    break;
                }
            }

            // The second account number is filled in even when showOrder hides its field.
            account2.setText(retailerDetailEvent.getRetailerDetail().getRetailerInfo().getAccountNo2());

        }
    }


    @Subscribe
    public void shopAdded(AddEditInfoEvent addEditInfoEvent) {
        // Only the five main text fields are cleared; the bank, account and spinner choices stay
        // for the next request.
        if (addEditInfoEvent.isSuccess()) {
            shopName.setText("");
            personName.setText("");
            contactNo1.setText("");
            contactNo2.setText("");
            address.setText("");
            customDialog.showDialog("Retailer Request", "Request Sent Successfully");
        } else {
            // On failure the form keeps its values, so the user can try again without typing them
            // in.
            customDialog.showDialog("Retailer", "Shop Request Failed...");
        }

    }

    @Subscribe
    public void retailerVerified(VerifyRetailerEvent verifyRetailerEvent) {
        if (verifyRetailerEvent.isSuccess()) {
            // Both outcomes only show a dialog; the form is left unchanged.
            customDialog.showDialog("Retailer Verification", "Verified Successfully");
        } else {
            customDialog.showDialog("Retailer", "Verified Request Failed...");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here, paired with unregistering in onStop, means the @Subscribe methods run
        // only while the screen is started.
        eventBus.register(this);


        /**
         * When activity starts, we are binding
         * the service as well
         */
        Intent intent = new Intent(this, GPSTrackerService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The connection is made later
        // through mConnection, so mService can still be null right after this call.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d("onPause", "onPause calling");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering and unbinding mirror onStart; each start binds again and connects through
        // mConnection anew.
        eventBus.unregister(this);
        Log.d("onStop", "onStop calling");

        /**
         * On stop we are unbinding service.
         */

        unbindService(mConnection);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("onResume", "onResume calling");
    }



    private void InitilizeToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Enables the up arrow; its click is handled by the navigation listener set in onCreate.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }


    /**
     * Creates the helper lists and the dialog, then looks up all form views and sets which ones
     * are shown.
     */
    private void InitilizeStuff() {
        personList = new ArrayList<HashMap<String, String>>();
        list = new ArrayList<>();
        customDialog = new CustomDialog(this);

        dealerSpinner = (Spinner) findViewById(R.id.dealer_spinner);
        shopName = (EditText) findViewById(R.id.shopName);
        personName = (EditText) findViewById(R.id.personName);
        contactNo1 = (EditText) findViewById(R.id.contactNo1);
        contactNo2 = (EditText) findViewById(R.id.contactNo2);

        address = (EditText) findViewById(R.id.address);

        cities_spinner = (Spinner) findViewById(R.id.cities_spinner);
        areas_spinner = (Spinner) findViewById(R.id.areas_spinner);
        retailersSpinner = (Spinner) findViewById(R.id.so_retailers_spinner);
        bankName1 = (EditText) findViewById(R.id.bankName1);
        account1 = (EditText) findViewById(R.id.account1);
        account2 = (EditText) findViewById(R.id.account2);

        zones_spinner = (Spinner) findViewById(R.id.zones_spinner);

        bank2Name_spinner = (Spinner) findViewById(R.id.bank2Name);


        // When the showOrder string resource equals "true" in any letter case, the bank, account
        // and zone views are shown. Otherwise they are set to GONE, and the add button then sends
        // zone ID 1.
        if (getString(R.string.showOrder).equalsIgnoreCase("true")) {

            bankName1.setVisibility(View.VISIBLE);
            account1.setVisibility(View.VISIBLE);
            account2.setVisibility(View.VISIBLE);
            zones_spinner.setVisibility(View.VISIBLE);
            bank2Name_spinner.setVisibility(View.VISIBLE);
        } else {
            bankName1.setVisibility(View.GONE);
            account1.setVisibility(View.GONE);
            account2.setVisibility(View.GONE);
            zones_spinner.setVisibility(View.GONE);
            bank2Name_spinner.setVisibility(View.GONE);
        }

        btnAddShop = (Button) findViewById(R.id.btnsend);

        btnVerify = (Button) findViewById(R.id.btnVerify);

        goToHome = (FloatingActionButton) findViewById(R.id.fabAddShop);
        noti = (ImageView) findViewById(R.id.btn_bell_addShop);


    }


    @Subscribe

    public void zonesArrived(ZonesEvent zonesEvent) {

        if (zonesEvent.isSuccess()) {

            // The zone list is taken from the event itself, while the add button reads zones from
            // WebController by spinner position.
            List<Zone> zones = zonesEvent.getZones().getZones();

            Zone zone = new Zone();
            zone.setID(0);
            zone.setName("Select Zone");
            // The ID 0 "Select Zone" entry at index 0 is what the add button sends if the user
            // leaves the visible zone spinner untouched.
            zones.add(0, zone);


            zonesAdapter = new ArrayAdapter<Zone>(getApplicationContext(), R.layout.spinner_dealers, zones);
            zonesAdapter.notifyDataSetChanged();

            zones_spinner.setAdapter(zonesAdapter);

        }

    }


    @Subscribe
    public void DealersArrived(DealersEvent dealersEvent) {

        if (dealersEvent.isSuccess()) {
            // One event type serves three spinners; the type string picks which one. Any type
            // other than "dealers", "cities" or "areas" is ignored.
            if (dealersEvent.getType().equals("dealers")) {
                List<Dealer> dealers = WebController.getInstance().newDealers.getDealers();

                Dealer dealer = new Dealer();
                dealer.setID(0);
                dealer.setName("Select Dealer");
                // As with retailers, the ID 0 entry at index 0 keeps spinner positions equal to
                // list indices, which the dealer listener relies on.
                dealers.add(0, dealer);


                dealersAdapter = new ArrayAdapter<Dealer>(getApplicationContext(), R.layout.spinner_dealers, dealers);

                dealersAdapter.notifyDataSetChanged();

                dealerSpinner.setAdapter(dealersAdapter);
            } else if (dealersEvent.getType().equals("cities")) {

                List<Dealer> cities = WebController.getInstance().cities.getCities();

                Dealer dealer = new Dealer();
                dealer.setID(0);
                dealer.setName("Select City");
                cities.add(0, dealer);

                citiesAdapter = new ArrayAdapter<Dealer>(getApplicationContext(), R.layout.spinner_dealers, cities);

                citiesAdapter.notifyDataSetChanged();

                // Setting a new city adapter makes the spinner choose a row again, which through
                // its listener asks for areas and zones.
                cities_spinner.setAdapter(citiesAdapter);

            } else if (dealersEvent.getType().equals("areas")) {

                List<Dealer> areas = WebController.getInstance().newAreas.getAreas();

                Dealer dealer = new Dealer();
                dealer.setID(0);
                dealer.setName("Select Area");
                // The "Select Area" entry lets the add button tell, by its ID 0, that no area has
                // been chosen yet.
                areas.add(0, dealer);

                areasAdapter = new ArrayAdapter<Dealer>(getApplicationContext(), R.layout.spinner_dealers, areas);

                areasAdapter.notifyDataSetChanged();

                areas_spinner.setAdapter(areasAdapter);

            }

        }
    }


    private void callingAsyncTask() {


    }
}
