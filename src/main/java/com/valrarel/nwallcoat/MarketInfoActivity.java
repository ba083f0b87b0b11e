/*
 * Order intake screen that records what was seen at the shop of the currently selected job and
 * posts it to the server. The submit listener validates the price, then fills a MarketInfoModel
 * from several sources: WebController's selected job, the first sales officer, the three text
 * fields and the five brand checkboxes. It then shows a progress dialog and calls
 * WebController.orderForm. orderSent, reached through the default EventBus, hides the dialog and
 * shows the server's message. The selected job must already be set in WebController when submit is
 * pressed.
 */
package com.valrarel.nwallcoat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valrarel.nwallcoat.events.MarketInfoEvent;
import com.valrarel.nwallcoat.model.MarketInfoModel;
import com.valrarel.nwallcoat.model.SalesOfficer;
import com.valrarel.nwallcoat.model.SingleJob;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Order intake for the checked-in job (WebController's selected job): the market information seen
 * at the shop and the brands present.
 */
public class MarketInfoActivity extends AppCompatActivity {

    public EventBus eventBus = EventBus.getDefault();
    Toolbar toolbar;
    EditText display, valrarelPrice, major;
    CheckBox valrarel, dg, bestWay, lucky, other;
    Button submit;
    CustomDialog customDialog;
    /**
     * Covers the wait between a submit and its MarketInfoEvent reply.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_info);
        eventBus.register(this);
        customDialog = new CustomDialog(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        display = (EditText) findViewById(R.id.display);
        valrarelPrice = (EditText) findViewById(R.id.valrarelPrice);
        major = (EditText) findViewById(R.id.major);
        valrarel = (CheckBox) findViewById(R.id.valrarel);
        dg = (CheckBox) findViewById(R.id.dg);
        bestWay = (CheckBox) findViewById(R.id.bestWay);
        lucky = (CheckBox) findViewById(R.id.lucky);
        other = (CheckBox) findViewById(R.id.other);
        submit = (Button) findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the price is validated. " 120 " becomes 120.0, while an empty or
                // non-numeric entry flags the field and sends nothing.
                double price;
                try {
                    price = Double.parseDouble(valrarelPrice.getText().toString().trim());
                } catch (NumberFormatException e) {
                    valrarelPrice.setError("enter price");
                    return;
                }
                // Read at submit time, not in onCreate, so the job selected at that moment is the
                // one used.
                SingleJob job = WebController.getInstance().getSelectedJob();
                SalesOfficer salesOfficer = WebController.getInstance().loginModel.getSalesOfficer().get(0);
                MarketInfoModel marketInfoModel = new MarketInfoModel();
                // The IDs go out as strings through concatenation, so job 17 becomes "17".
                marketInfoModel.setJobID("" + job.getJobID());
                marketInfoModel.setJobsDetailID("" + job.getJobDetailID());
                marketInfoModel.setSalesOfficerID("" + salesOfficer.getID());
                marketInfoModel.setToken(salesOfficer.getToken());
                // Display and major are free text sent as typed, including empty strings.
                marketInfoModel.setDisplay(display.getText().toString());
                marketInfoModel.setValrarelPrice(price);
                marketInfoModel.setMajor(major.getText().toString());
                // Each checkbox maps to one brand flag; unchecked boxes send false rather than
                // being left out.
                marketInfoModel.setValrarel(valrarel.isChecked());
                marketInfoModel.setdG(dg.isChecked());
                marketInfoModel.setBestWay(bestWay.isChecked());
                marketInfoModel.setLucky(lucky.isChecked());
                marketInfoModel.setOther(other.isChecked());
                // Shown before the call; orderSent dismisses it for both outcomes.
                showpDialog();
                WebController.getInstance().orderForm(marketInfoModel, true);
            }
        });
    }

    @Subscribe
    public void orderSent(MarketInfoEvent event) {
        hidepDialog();
        // On success this activity is passed to CustomDialog as an extra argument; failure uses
        // the two-argument form.
        if (event.isSuccess()) {
            customDialog.showDialog("Order Intake", event.getMessage(), this);
        } else {
            customDialog.showDialog("Order Intake", event.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
