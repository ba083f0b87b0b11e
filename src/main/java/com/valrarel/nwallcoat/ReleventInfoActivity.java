/*
 * Shows the outstanding amount, last payment, last dispatch and overdue amount for the retailer of
 * the job selected in WebController. onCreate registers on the EventBus and sends the request.
 * InfoFetched fills the four labels from the ReleventInfoEvent, and onDestroy unregisters.
 */
package com.valrarel.nwallcoat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.valrarel.nwallcoat.events.ReleventInfoEvent;
import com.valrarel.nwallcoat.model.releventinfo.RelevantInfo;
import com.valrarel.nwallcoat.network.WebController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReleventInfoActivity extends AppCompatActivity {

    public EventBus eventBus = EventBus.getDefault();
    public TextView outstandingAmount, lastPayment, lastDispatch, overdueAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.relevent_info);
        eventBus.register(this);

        outstandingAmount = (TextView) findViewById(R.id.outstandingAmount);
        lastPayment = (TextView) findViewById(R.id.lastPayment);
        lastDispatch = (TextView) findViewById(R.id.lastDispatch);
        overdueAmount = (TextView) findViewById(R.id.overdueAmount);

        // Needs a job to be selected in WebController before this screen opens. The "" + turns the
        // retailer ID into a String for the query.
        String retailerId = "" + WebController.getInstance().getSelectedJob().getRetailerID();
        WebController.getInstance().getReleventInfo("retailer/GetRetailersRelevantInfo?retailerId=" + retailerId);
    }

    @Subscribe
    public void InfoFetched(ReleventInfoEvent event) {
        if (event.isSuccess()) {
            RelevantInfo info = event.getRelevantInfoMain().getRelevantInfo();
            // Each value is added after the label's current text, so the layout text works as a
            // caption. The "" forces String concatenation, because getText() returns a
            // CharSequence, not a String. A second success event would append the values again.
            outstandingAmount.setText(outstandingAmount.getText()+""+info.getOutstandingAmount());
            lastPayment.setText(lastPayment.getText()+""+info.getLastPaymentReceived());
            lastDispatch.setText(lastDispatch.getText()+info.getLastDispatch());
            overdueAmount.setText(overdueAmount.getText()+""+info.getOverdueAmount());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
