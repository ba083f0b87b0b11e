/*
 * Shows a menu screen whose buttons open the update-shop, remap-retailer and new-retailer screens,
 * plus a floating button that closes the screen. A button click records the chosen screen in
 * selectionOption and starts that activity at once. From onCreate to onDestroy the activity also
 * listens on the default EventBus for DialogEvent. Options 1 and 2 set WebController's shared
 * customerType to D or R and then start the last chosen screen again.
 */
package com.valrarel.nwallcoat.mapretailers;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.valrarel.nwallcoat.R;
import com.valrarel.nwallcoat.events.DialogEvent;
import com.valrarel.nwallcoat.network.WebController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapRetailersMenu extends AppCompatActivity implements View.OnClickListener {
    public EventBus eventBus = EventBus.getDefault();
    public Boolean saveLogin;
    public Button retailerRemapping, remapping, exitBtn, newRetailerMapping;
    /**
     * 0 means no screen has been chosen yet, so the dialog handler starts nothing.
     */
    int selectionOption = 0;
    final int UPDATE_SHOP = 1;
    final int REMAPRETAILER = 2;
    final int NEWREMAPRETAILER = 3;
    FloatingActionButton fabexitBtn;
    private CheckBox remeberme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_retailers_menu);
        // Registering here and unregistering in onDestroy limit dialogOptionSelected calls to this
        // activity's lifetime.
        eventBus.register(this);
        retailerRemapping = (Button) findViewById(R.id.retailerRemapping);
        remapping = (Button) findViewById(R.id.remapping);
        newRetailerMapping = (Button) findViewById(R.id.newRetailerMapping);
        exitBtn = (Button) findViewById(R.id.exitBtn);
        fabexitBtn = (FloatingActionButton) findViewById(R.id.fabexitBtn);

        retailerRemapping.setOnClickListener(this);
        remapping.setOnClickListener(this);
        newRetailerMapping.setOnClickListener(this);
        fabexitBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on ids without a case fall through and do nothing.
        switch (v.getId()) {
            case R.id.retailerRemapping:
                selectionOption = UPDATE_SHOP;
                startActivity(new Intent(getApplicationContext(), UpdateShop.class));
                break;
            case R.id.remapping:
                selectionOption = REMAPRETAILER;
                startActivity(new Intent(getApplicationContext(), RemapRetailerActivity.class));
                break;
            case R.id.newRetailerMapping:
                selectionOption = NEWREMAPRETAILER;
                startActivity(new Intent(getApplicationContext(), NRetailerActivity.class));
                break;
            case R.id.fabexitBtn:
                finish();
                break;
        }
    }

    /**
     * With EventBus's default thread mode, this runs on whatever thread posted the DialogEvent.
     */
    @Subscribe
    public void dialogOptionSelected(DialogEvent dialogEvent) {
        // Options other than 1 and 2 are ignored, and customerType stays unchanged.
        if (dialogEvent.getOption() == 1) {
            // The value goes on the WebController singleton, so it stays set after this screen is
            // closed.
            WebController.getInstance().customerType = "D";

            if (selectionOption == UPDATE_SHOP)
                startActivity(new Intent(getApplicationContext(), UpdateShop.class));
            else if (selectionOption == REMAPRETAILER)
                startActivity(new Intent(getApplicationContext(), RemapRetailerActivity.class));
            else if (selectionOption == NEWREMAPRETAILER)
                startActivity(new Intent(getApplicationContext(), NRetailerActivity.class));
        } else if (dialogEvent.getOption() == 2) {
            WebController.getInstance().customerType = "R";

            if (selectionOption == UPDATE_SHOP)
                startActivity(new Intent(getApplicationContext(), UpdateShop.class));
            else if (selectionOption == REMAPRETAILER)
                startActivity(new Intent(getApplicationContext(), RemapRetailerActivity.class));
            else if (selectionOption == NEWREMAPRETAILER)
                startActivity(new Intent(getApplicationContext(), NRetailerActivity.class));
        }
    }
}
