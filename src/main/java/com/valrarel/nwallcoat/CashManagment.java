/*
 * Screen for entering a cash or cheque receipt against one of the officer's dealers and posting it
 * to the server. onCreate wires the views and asks WebController for the officer's dealers;
 * DealersArrived fills the spinner from WebController.newDealers with a "Select Dealer" entry
 * first. The submit listener checks the dealer and the amount, builds a CashManagmentModel, shows
 * a progress dialog and calls WebController.cashManagmentForm. cashSaved then hides the dialog and
 * reports the server message. Both replies travel on the default EventBus, so the activity stays
 * registered from onCreate to onDestroy.
 */
package com.valrarel.nwallcoat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.valrarel.nwallcoat.events.CashManagmentEvent;
import com.valrarel.nwallcoat.events.DealersEvent;
import com.valrarel.nwallcoat.model.CashManagmentModel;
import com.valrarel.nwallcoat.model.SalesOfficer;
import com.valrarel.nwallcoat.model.addshop.Dealer;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.CustomDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Records a cash or cheque receipt from one of the officer's dealers.
 */
public class CashManagment extends AppCompatActivity {

    public EventBus eventBus = EventBus.getDefault();
    Toolbar toolbar;
    Spinner dealerSpinner, receiptType;
    EditText instrumentNumber, chequeDate, amount;
    CheckBox receipt;
    Button submit;
    CustomDialog customDialog;
    /**
     * Progress spinner shown between a submit and its CashManagmentEvent reply.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_managment);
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

        dealerSpinner = (Spinner) findViewById(R.id.dealer_spinner);
        receiptType = (Spinner) findViewById(R.id.receiptType);
        instrumentNumber = (EditText) findViewById(R.id.instrumentNumber);
        chequeDate = (EditText) findViewById(R.id.chequeDate);
        amount = (EditText) findViewById(R.id.amount);
        receipt = (CheckBox) findViewById(R.id.receipt);
        submit = (Button) findViewById(R.id.submit);

        // Read once in onCreate and captured by the submit listener; it needs at least one sales
        // officer in loginModel.
        final SalesOfficer salesOfficer = WebController.getInstance().loginModel.getSalesOfficer().get(0);
        // The officer ID is passed as a string, so 42 becomes "42"; the result comes back as a
        // DealersEvent.
        WebController.getInstance().getDealersN("" + salesOfficer.getID());

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dealer dealer = (Dealer) dealerSpinner.getSelectedItem();
                // ID 0 is the "Select Dealer" placeholder.
                if (dealer == null || dealer.getID() == 0) {
                    Toast.makeText(CashManagment.this, "Select Dealer and try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, " 250 " parses to 250.0, while "" or "abc" throws, flags the field
                // and stops the submit.
                double receivedAmount;
                try {
                    receivedAmount = Double.parseDouble(amount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    amount.setError("enter amount");
                    return;
                }
                CashManagmentModel cashManagmentModel = new CashManagmentModel();
                cashManagmentModel.setDealerID(dealer.getID());
                // Cash is ReceiptTypeID 1 and cheque 2, in the order of the receipt type spinner.
                cashManagmentModel.setReceiptTypeID(receiptType.getSelectedItemPosition() + 1);
                // The instrument number and cheque date are sent as typed, even for a cash
                // receipt, and are not checked.
                cashManagmentModel.setInstrumentNumber(instrumentNumber.getText().toString());
                cashManagmentModel.setChequeDate(chequeDate.getText().toString());
                cashManagmentModel.setAmount(receivedAmount);
                cashManagmentModel.setReceipt(receipt.isChecked());
                cashManagmentModel.setSalesOfficerID(salesOfficer.getID());
                cashManagmentModel.setToken(salesOfficer.getToken());
                // Shown before the call so the wait covers the network round trip; cashSaved hides
                // it whatever the outcome.
                showpDialog();
                WebController.getInstance().cashManagmentForm(cashManagmentModel, true);
            }
        });
    }

    @Subscribe
    public void DealersArrived(DealersEvent event) {
        // DealersEvent also carries "cities" and "areas" results, and only "dealers" touches this
        // spinner. A failed event has a null type, but the isSuccess test short-circuits before
        // equals is reached.
        if (event.isSuccess() && event.getType().equals("dealers")) {
            List<Dealer> dealers = WebController.getInstance().newDealers.getDealers();
            Dealer dealer = new Dealer();
            dealer.setID(0);
            dealer.setName("Select Dealer");
            // The placeholder sits at position 0, so the spinner starts on it and the submit check
            // rejects it until a real dealer is chosen.
            dealers.add(0, dealer);
            dealerSpinner.setAdapter(new ArrayAdapter<Dealer>(getApplicationContext(), R.layout.spinner_dealers, dealers));
        }
    }

    @Subscribe
    public void cashSaved(CashManagmentEvent event) {
        hidepDialog();
        if (event.isSuccess()) {
            customDialog.showDialog("Cash Management", event.getMessage(), this);
        } else {
            customDialog.showDialog("Cash Management", event.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * The isShowing checks let show and hide be called repeatedly without effect.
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
