/*
 * Main menu reached after login: seven buttons share this activity as their click listener, and
 * onClick routes by view id to the matching screen or closes the menu. Whether the order intake
 * button is visible depends on the showOrder string resource. A NetworkStateReceiver listens for
 * connectivity broadcasts while the activity lives, registered in onCreate and unregistered in
 * onDestroy.
 */
package com.valrarel.nwallcoat;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.valrarel.nwallcoat.mapretailers.MapRetailersMenu;
import com.valrarel.nwallcoat.network.NetworkStateReceiver;

import org.greenrobot.eventbus.EventBus;

public class MainMenuActivity extends AppCompatActivity  implements View.OnClickListener{
    public Boolean saveLogin;
    private CheckBox remeberme;
    public Button agendaToday;
    public Button exitBtn;
    public Button houseingVisits;
    public Button productinfo;
    public Button mapRetailers;
    public Button proposeAdd;
    public Button orderIntake;
    public EventBus eventBus = EventBus.getDefault();
    private NetworkStateReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu_activity);


        agendaToday = (Button) findViewById(R.id.AgendaToday);
        productinfo = (Button) findViewById(R.id.productinfoMain);
        mapRetailers = (Button) findViewById(R.id.mapRetailers);
        proposeAdd = (Button) findViewById(R.id.proposeAdd);
        exitBtn = (Button) findViewById(R.id.exitBtn);
        orderIntake = (Button) findViewById(R.id.orderIntake);
        houseingVisits = (Button) findViewById(R.id.houseingVisits);
        
        // All buttons share one listener, so a new button needs both a setOnClickListener call
        // here and a case in onClick.
        agendaToday.setOnClickListener(this);
        mapRetailers.setOnClickListener(this);
        proposeAdd.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
        productinfo.setOnClickListener(this);
        orderIntake.setOnClickListener(this);
        houseingVisits.setOnClickListener(this);

        String showOrder = getString(R.string.showOrder);
        // Only "true" in any letter case shows the button; any other value uses GONE, so it takes
        // no layout space either.
        if(showOrder.equalsIgnoreCase("true")) {
            orderIntake.setVisibility(View.VISIBLE);
        } else {
            orderIntake.setVisibility(View.GONE);
        }

        // Registered in code rather than in the manifest, so it receives connectivity broadcasts
        // only while this activity exists.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkStateReceiver();

        this.registerReceiver(receiver, filter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must pair with registerReceiver in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.AgendaToday:
                startActivity(new Intent(getApplicationContext(),PlannedVistsMenu.class ));
                break;
            case R.id.exitBtn:
                // Login does not finish itself when it starts this menu, so closing here returns
                // to the login screen.
                finish();
                break;
            case R.id.productinfoMain:
                startActivity(new Intent(getApplicationContext(),ProductionInfo.class ));
                break;
            case R.id.mapRetailers:
                startActivity(new Intent(getApplicationContext(),MapRetailersMenu.class ));
                break;
            case R.id.proposeAdd:
                startActivity(new Intent(getApplicationContext(),AddShopActivity.class ));
                break;
            case R.id.houseingVisits:
                Intent housingIntent = new Intent(getApplicationContext(),HousingVisits.class );
                // Housing visits is the only screen started with an extra, the boolean "off" set
                // to true.
                housingIntent.putExtra("off",true);
                startActivity(housingIntent);
                break;

        }
    }
}
