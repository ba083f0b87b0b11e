/*
 * Collects a new shop's details on a form, fills the dealer, city, area and zone spinners from
 * server answers that arrive over EventBus, and submits an AddShopRequest stamped with coordinates
 * from a bound GPSTrackerService. onCreate asks WebController for dealers and cities; picking a
 * dealer asks for cities again with that dealer's ID, and picking a city asks for its areas and
 * for zones. DealersArrived and zonesArrived rebuild the spinner adapters from the lists
 * WebController holds, and the selection listeners index those same lists. onStart registers for
 * events and binds the service, and onStop undoes both, so responses and location are only handled
 * in between. The submit result comes back as an AddShopEvent handled by shopAdded.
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

import com.valrarel.nwallcoat.events.AddShopEvent;
import com.valrarel.nwallcoat.events.DealersEvent;
import com.valrarel.nwallcoat.events.ZonesEvent;
import com.valrarel.nwallcoat.model.ShopspinnerModel;
import com.valrarel.nwallcoat.model.addshop.AddShopRequest;
import com.valrarel.nwallcoat.model.addshop.Dealer;
import com.valrarel.nwallcoat.model.zones.Zone;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

public class AddShopActivity extends AppCompatActivity {

    static final int REQUEST_LOCATION = 199;

    public   String key;
    public  String value;
    public String Rname ;

    public EventBus eventBus = EventBus.getDefault();

    ArrayList<HashMap<String, String>> personList;
    List<ShopspinnerModel> list;
    JSONArray peoples1 = null;
    FloatingActionButton goToHome;
    ImageView noti;
    Spinner areas_spinner,cities_spinner,dealerSpinner,bank2Name_spinner,zones_spinner;
    private ProgressDialog loading;
    private Button btnAddShop;
    private EditText shopName,personName,contactNo1,contactNo2,address,bankName1,account1,account2;

    private TextView selectZoneTxt;

    Toolbar toolbar;

    /**
     * Cities and areas reuse the Dealer type. Each stays null until its spinner reports a
     * selection, and an ID of 0 means the "Select ..." placeholder row was chosen.
     */
    Dealer selectedDealer,selectedCity,selectedArea;

    CustomDialog customDialog;

    /**
     * Each adapter is replaced, not updated, every time the matching list arrives.
     */
    public ArrayAdapter<Dealer> areasAdapter;
    public ArrayAdapter<Dealer> citiesAdapter;
    public ArrayAdapter<Dealer> dealersAdapter;


    public ArrayAdapter<Zone> zonesAdapter;


    /**
     * Set in onServiceConnected and null until the first bind completes; the submit handler checks
     * for null before reading location.
     */
    public GPSTrackerService mService;

    /**
     * Overwritten with the text of whichever spinner item was selected last, across all three
     * location spinners.
     */
    String s;

    /**
     * On success only shop name, person, both contact numbers and address are cleared; bank and
     * account fields and the dealer/city/area selections stay, so another shop can be entered
     * under the same choices.
     */
    @Subscribe
    public void shopAdded(AddShopEvent event) {
        if (event.isSuccess()  ) {
            shopName.setText("");
            personName.setText("");
            contactNo1.setText("");
            contactNo2.setText("");
            address.setText("");
            customDialog.showDialog("Shop Request","Request Sent Successfully");
        }
        else{
            customDialog.showDialog("Shop Request","Shop Request Failed...");
        }
    }

    /**
     * The cast to LocalBinder works because the service is bound in-process by the Intent in
     * onStart.
     */
    private ServiceConnection mConnection = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Bound to the GPS tracker service; get its instance from the binder
            GPSTrackerService.LocalBinder binder = (GPSTrackerService.LocalBinder) service;
            mService = binder.getService();
            // A location fix is only requested when the service reports GPS on; submission later
            // checks isGPSEnabled and a non-zero latitude on its own.
            if(mService.isGSPOn()) {
                mService.getLocation();
            }
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };
    boolean mBound = false;




    @Override
    public void onPause() {
        super.onPause();

        Log.d("onPause","onPause calling");
    }



    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart. Because binding happens on every start, each stop/start cycle binds
        // again and replaces mService on reconnect.
        eventBus.unregister(this);
        Log.d("onStop","onStop calling");
        unbindService(mConnection);
    }

    @Override
    public void onResume() {
        super.onResume();


        Log.d("onResume","onResume calling");

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addshop);
        InitilizeToolBar();
        InitilizeStuff();


        // Reads the first sales officer of the login model, so a logged-in session with at least
        // one officer is required here. Both requests answer with a DealersEvent, typed "dealers"
        // and "cities".
        Integer salesOfficerId = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();

        WebController.getInstance().getDealersN(salesOfficerId+"");
        WebController.getInstance().getCities(salesOfficerId+"");

        dealerSpinner.setDropDownVerticalOffset(65);
        // pos is used as an index into WebController's dealer list, which lines up with the
        // spinner because DealersArrived built the adapter from that very list with the
        // placeholder at 0. Example: list [Select Dealer(0), A(12), B(15)], picking pos 2 gives B
        // and calls getCities("15").
        dealerSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                s = parent.getItemAtPosition(pos).toString();
                selectedDealer = WebController.getInstance().newDealers.getDealers().get(pos);
                WebController.getInstance().getCities(selectedDealer.getID()+"");
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        cities_spinner.setDropDownVerticalOffset(65);
        cities_spinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                s = parent.getItemAtPosition(pos).toString();
                // Areas are fetched for the chosen city's ID, but the zone query uses a fixed
                // cityId=0, so the zone list does not depend on the city.
                selectedCity = WebController.getInstance().cities.getCities().get(pos);
                WebController.getInstance().getAreasN(selectedCity.getID()+"");
                WebController.getInstance().getZones("common/GetZonesList?cityId=0");
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        areas_spinner.setDropDownVerticalOffset(65);
        areas_spinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                s = parent.getItemAtPosition(pos).toString();
                // Only remembered; an area pick starts no further request.
                selectedArea = WebController.getInstance().newAreas.getAreas().get(pos);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        goToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home replaces this screen by finishing it, while the bell opens the job list for
                // "shopvisit" and leaves this form on the back stack.
                Intent intent = new Intent(getApplicationContext(),MainMenuActivity.class);
                startActivity(intent);
                finish();
            }
        });
        noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),JobListingActivity.class);
                intent.putExtra("type", "shopvisit");
                startActivity(intent);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnAddShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and only the first empty field gets an error. Contact 2 and
                // the bank fields are optional, and text is not trimmed, so spaces count as
                // filled.
                if(shopName.getText().toString().isEmpty()){
                    shopName.setError("enter shop name");
                }
                else if(personName.getText().toString().isEmpty()){
                    personName.setError("enter person name");
                }

                else if(contactNo1.getText().toString().isEmpty()){
                    contactNo1.setError("enter contactNo");
                }

                else if(address.getText().toString().isEmpty()){
                    address.setError("enter address");
                }
                else {

                    if (!shopName.getText().toString().equals("")) {

                        // Rname holds the trimmed name, while the request below sends the
                        // untrimmed text.
                        Rname = shopName.getText().toString().trim();

                        // Without a bound service or with GPS disabled, the click ends here with
                        // no message.
                        if (mService != null) {
                            if(mService.isGPSEnabled) {
                                // Coordinates are read once here. A latitude of exactly 0 is
                                // treated as no fix yet: the toast shows and nothing is sent until
                                // a later tap finds a real value.
                                double lat = mService.getLatitude();
                                double lng = mService.getLongitude();

                                if(mService.getLatitude()==0){
                                    Toast.makeText(AddShopActivity.this, "Unable to get GPS Coordinates", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Nothing chosen yet, or a "Select ..." placeholder (ID 0), stops
                                // submission the same way.
                                if (selectedDealer == null || selectedDealer.getID() == 0 || selectedCity == null || selectedCity.getID() == 0 || selectedArea == null || selectedArea.getID() == 0) {
                                    Toast.makeText(AddShopActivity.this, "Select Distributor, City and Area and try again", Toast.LENGTH_SHORT).show();
                                    return;
                                }



                                // String concatenation makes a null token arrive as the text
                                // "null" rather than failing.
                                String token = "" + WebController.getInstance().loginModel.getSalesOfficer().get(0).getToken();
                                int salesOfficerID = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
                                AddShopRequest addShopRequest = new AddShopRequest();
                                addShopRequest.setShopName(shopName.getText().toString());
                                addShopRequest.setPersonName(personName.getText().toString());
                                addShopRequest.setAdress(address.getText().toString());
                                addShopRequest.setContactNo(contactNo1.getText().toString());
                                addShopRequest.setPhone2(contactNo2.getText().toString());
                                addShopRequest.setDealerID(selectedDealer.getID());
                                addShopRequest.setSalesOfficerID(salesOfficerID);
                                addShopRequest.setCityID(selectedCity.getID());
                                addShopRequest.setAreaID(selectedArea.getID());
                                addShopRequest.setLattitude(lat);
                                addShopRequest.setLongitude(lng);
                                addShopRequest.setBankName(bankName1.getText().toString());
                                addShopRequest.setBankName2(bank2Name_spinner.getSelectedItem().toString());
                                addShopRequest.setAccountNo(account1.getText().toString());
                                addShopRequest.setAccountNo2(account2.getText().toString());
                                // The service turns the current position into an address line,
                                // using this activity as the Context.
                                addShopRequest.setLocationName(mService.getAddressLine(AddShopActivity.this));
                                addShopRequest.setToken(token);
                                // The zone chosen in the zones spinner; while it is hidden (showOrder
                                // off) the zone ID is 1.
                                addShopRequest.setZoneID(zones_spinner.getVisibility() == View.VISIBLE ? ((Zone) zones_spinner.getSelectedItem()).getID() : 1);
                                // The outcome is not returned here; it comes back as an
                                // AddShopEvent to shopAdded.
                                WebController.getInstance().addShop(addShopRequest);
                            }
                        }
                    }
                }
            }
        });
    }

    private void callingAsyncTask() {

    }

    /**
     * The navigation click set in onCreate finishes the activity. Note that
     * setDisplayHomeAsUpEnabled runs once before the null check and again inside it.
     */
    private void InitilizeToolBar() {
        toolbar =(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Must run before onCreate attaches listeners, since those use the spinners found here. The
     * showOrder string resource, compared case-insensitively with "true", shows the bank, account
     * and zone controls; otherwise they are GONE, and submission then sends zone ID 1.
     */
    private void InitilizeStuff() {
        personList = new ArrayList<>();
        list = new ArrayList<ShopspinnerModel>();
        customDialog = new CustomDialog(AddShopActivity.this);

        dealerSpinner = (Spinner)findViewById(R.id.dealer_spinner);

        shopName = (EditText)findViewById(R.id.shopName);
        personName = (EditText)findViewById(R.id.personName);
        contactNo1 = (EditText)findViewById(R.id.contactNo1);
        contactNo2 = (EditText)findViewById(R.id.contactNo2);
        address = (EditText)findViewById(R.id.address);
        bankName1 = (EditText)findViewById(R.id.bankName1);
        account1 = (EditText)findViewById(R.id.account1);
        account2 = (EditText)findViewById(R.id.account2);

        cities_spinner = (Spinner)findViewById(R.id.cities_spinner);
        areas_spinner = (Spinner)findViewById(R.id.areas_spinner);
        zones_spinner = (Spinner)findViewById(R.id.zones_spinner);
        bank2Name_spinner = (Spinner)findViewById(R.id.bank2Name);
        btnAddShop = (Button)findViewById(R.id.btnsend);
        goToHome = (FloatingActionButton)findViewById(R.id.fabAddShop);
        noti = (ImageView)findViewById(R.id.btn_bell_addShop);

        if(getString(R.string.showOrder).equalsIgnoreCase("true")) {
            bankName1.setVisibility(View.VISIBLE);
            account1.setVisibility(View.VISIBLE);
            account2.setVisibility(View.VISIBLE);
            zones_spinner.setVisibility(View.VISIBLE);
            bank2Name_spinner.setVisibility(View.VISIBLE);

        }else {
            bankName1.setVisibility(View.GONE);
            account1.setVisibility(View.GONE);
            account2.setVisibility(View.GONE);
            zones_spinner.setVisibility(View.GONE);
            bank2Name_spinner.setVisibility(View.GONE);
        }



    }



    /**
     * Unlike the other lists, no placeholder is added, so the first real zone is selected by
     * default. A failed event leaves the previous adapter in place.
     */
    @Subscribe
    public void zonesArrived(ZonesEvent event) {
        if (event.isSuccess()  ) {


        zonesAdapter = new ArrayAdapter<Zone>(getApplicationContext(), R.layout.spinner_dealers, event.getZones().getZones() );
        zonesAdapter.notifyDataSetChanged();
        zones_spinner.setAdapter(zonesAdapter);

        }


    }


    /**
     * One event type carries three lists, told apart by getType. Each branch inserts an ID-0
     * placeholder at index 0 of the list WebController holds, mutating it in place, so spinner
     * position equals list index, which the selection listeners rely on. Example: cities [X(3),
     * Y(7)] become [Select City(0), X(3), Y(7)], and position 1 selects X.
     */
    @Subscribe
    public void DealersArrived(DealersEvent event) {
        if (event.isSuccess()  ) {

            if(event.getType().equals("dealers")) {
                List<Dealer> dealers = WebController.getInstance().newDealers.getDealers();

                Dealer d = new Dealer();
                d.setID(0);
                d.setName("Select Dealer");
                dealers.add(0,d);

                dealersAdapter = new ArrayAdapter<Dealer>(getApplicationContext(), R.layout.spinner_dealers, dealers );
                dealersAdapter.notifyDataSetChanged();
                dealerSpinner.setAdapter(dealersAdapter);

            }
            else if(event.getType().equals("cities")) {
                List<Dealer> cities =  WebController.getInstance().cities.getCities();
                Dealer d = new Dealer();
                d.setID(0);
                d.setName("Select City");
                cities.add(0,d);
                citiesAdapter = new ArrayAdapter<Dealer>(getApplicationContext(), R.layout.spinner_dealers, cities );
                citiesAdapter.notifyDataSetChanged();
                cities_spinner.setAdapter(citiesAdapter);

            }

            else  if(event.getType().equals("areas")) {
                List<Dealer> areas =  WebController.getInstance().newAreas.getAreas();
                Dealer d = new Dealer();
                d.setID(0);
                d.setName("Select Area");
                areas.add(0,d);

                areasAdapter = new ArrayAdapter<Dealer>(getApplicationContext(), R.layout.spinner_dealers, areas );
                areasAdapter.notifyDataSetChanged();
                areas_spinner.setAdapter(areasAdapter);


            }
        }



    }




    /**
     * BIND_AUTO_CREATE starts the service if it is not running. Registration here pairs with the
     * unregister in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
        bindService(new Intent(this, GPSTrackerService.class), mConnection,
                Context.BIND_AUTO_CREATE);

    }

}
