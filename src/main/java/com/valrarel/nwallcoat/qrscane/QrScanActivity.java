/*
 * Shows a scrollable list of QR entries and opens a detail screen for the one that is tapped.
 * onCreate sets up the RecyclerView, builds a QrScaneAdapter over the complaints list, and then
 * fills that list with four fixed entries. A tap stores the chosen entry on the WebController
 * singleton and starts QrScaneDetailActivity. While the activity lives it is registered on the
 * default EventBus, and a successful ComplaintsEvent swaps the adapter's list for the one
 * WebController holds.
 */
package com.valrarel.nwallcoat.qrscane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.valrarel.nwallcoat.R;
import com.valrarel.nwallcoat.complaints.model.Complaint;
import com.valrarel.nwallcoat.events.ComplaintsEvent;
import com.valrarel.nwallcoat.iface.OnItemClickListener;
import com.valrarel.nwallcoat.network.WebController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QrScanActivity extends AppCompatActivity  implements View.OnClickListener {
    private static final String TAG = QrScanActivity.class.getCanonicalName();
    private Context mContext = null;
    private Handler mHandler = null;
    private ImageButton newSMS;

    private Toolbar toolBar;
    private ImageView addPersonBtn = null;
    private EventBus mEventBus = EventBus.getDefault();


    private RecyclerView mRecyclerView = null;

    private LinearLayoutManager mLayoutManager = null;
    private QrScaneAdapter complaintsAdapter = null;
    /**
     * Backing list handed to the adapter in initAdapter. After a successful ComplaintsEvent the
     * adapter points at another list, and entries in this one are no longer shown.
     */
    private List<Complaint> complaints = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todos_activity);
        // Registered here and unregistered in onDestroy, so bus events reach this activity only
        // between those two calls.
        mEventBus.register(this);
        // init must run before initAdapter, because initAdapter sets the adapter on the
        // RecyclerView that init looks up.
        init();
        initAdapter();
        getIntent().getStringExtra("type");

        // Fixed sample entries shown in the list
        Complaint complaint =new Complaint();
        complaint.setTitle("QR Activity 1");
        complaint.setDueDate("2018-03-12");
        complaint.setPriority(1);
        complaint.setStatus(0);
        // The adapter already holds this same list object, so entries added after initAdapter
        // still show without another notify call, since they are in place before the list is first
        // drawn.
        complaints.add(complaint);

         complaint =new Complaint();
        complaint.setTitle("QR Activity 2");
        complaint.setDueDate("2018-03-12");
        complaint.setPriority(1);
        complaint.setStatus(0);
        complaints.add(complaint);

         complaint =new Complaint();
        complaint.setTitle("QR Activity 3");
        complaint.setDueDate("2018-03-12");
        complaint.setPriority(1);
        complaint.setStatus(0);
        complaints.add(complaint);

         complaint =new Complaint();
        complaint.setTitle("QR Activity 4");
        complaint.setDueDate("2018-03-12");
        complaint.setPriority(1);
        complaint.setStatus(0);
        complaints.add(complaint);
    }


    private void init() {
        // Vertical and not reversed, so rows run top to bottom in list order.
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(mLayoutManager);

    }

    private void loadCompalints() {

    }

    private void loadMsg() {
    }

    private void loadQR() {
    }

    private void registerListeners()
    {
        addPersonBtn.setOnClickListener(this);
    }
    private void toolBarViews(View v)
    {
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    private void initAdapter() {
        complaintsAdapter = new QrScaneAdapter(mContext, complaints);
        mRecyclerView.setAdapter(complaintsAdapter);
        complaintsAdapter.notifyDataSetChanged();
        complaintsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection reaches the next screen through the WebController singleton, not
                // through Intent extras. It must be set before startActivity.
                // The adapter's list, which a ComplaintsEvent may have replaced.
                WebController.getInstance().selectedComplaint = complaintsAdapter.getComplaintsList().get(position);
                Intent mIntent = new Intent(QrScanActivity.this, QrScaneDetailActivity.class);
                startActivity(mIntent);
            }
        });


    }
    /**
     * Runs for each ComplaintsEvent posted on the default bus. On failure the current rows stay.
     * On success the adapter takes WebController's complaints list and then redraws every row,
     * because setComplaintsList does not notify on its own.
     */
    @Subscribe
    public void complaintsRecieved(ComplaintsEvent event) {
        if (event.isSuccess()) {
            complaintsAdapter.setComplaintsList(WebController.getInstance().complaints.getComplaints());
            complaintsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mEventBus.unregister(this);
    }

}
