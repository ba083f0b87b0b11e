/*
 * Lists the complaints fetched through WebController and opens a detail screen for the tapped one.
 * onCreate registers with the default EventBus and sets up the RecyclerView with an adapter over
 * an empty list before starting the request. A successful ComplaintsEvent then makes the adapter
 * show the list WebController now holds. A tap stores the chosen complaint in WebController's
 * selectedComplaint, which ComplaintsDetailActivity reads instead of taking it from the intent.
 */
package com.valrarel.nwallcoat.complaints;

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

public class ComplaintsActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG=ComplaintsActivity.class.getCanonicalName();
    private Context mContext=null;
    private Handler mHandler=null;
    private ImageButton newSMS;
    private Toolbar toolBar;
    private ImageView addPersonBtn=null;
    private EventBus mEventBus=EventBus.getDefault();
    private RecyclerView mRecyclerView=null;
    private LinearLayoutManager mLayoutManager=null;
    private ComplaintsAdapter complaintsAdapter=null;
    private List<Complaint> complaints=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todos_activity);
        mEventBus.register(this);
        init();
        // The adapter must exist before the request goes out, because the event handler uses it
        // without a null check; until then it shows the empty complaints list.
        initAdapter();
        String type=getIntent().getStringExtra("type");

        // The call's result is not used here; the list is read from WebController once a
        // ComplaintsEvent arrives.
        WebController.getInstance().getComplaints("complaint/GetSOComplaints?soId=");

    }




    private void init(){

        mLayoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mRecyclerView=(RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(mLayoutManager);


    }
    private void registerListeners(){
        addPersonBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

    }

    private void loadQR(){

    }

    private void loadMsg(){

    }

    private void loadCompalints(){


    }


    @Override
    public void onResume()
    {
        super.onResume();

    }


    private void initAdapter(){

        complaintsAdapter=new ComplaintsAdapter(mContext,complaints);
        mRecyclerView.setAdapter( complaintsAdapter);
        complaintsAdapter.notifyDataSetChanged();
        complaintsAdapter.setItemClickListener(new OnItemClickListener()
        {

            @Override
            public void onItemClick(View view, int position) {

                // The complaint is handed over through the WebController singleton by position.
                // The right one opens only if the adapter's list and WebController's complaints
                // are the same sequence.
                WebController.getInstance().selectedComplaint =WebController.getInstance().complaints.getComplaints().get(position);
                Intent i=new Intent(ComplaintsActivity.this, ComplaintsDetailActivity.class);
                startActivity(i);


            }
        });
    }
    /**
     * Only a successful event replaces the list; a failure keeps the current one, which is empty
     * before the first success. Without a thread mode EventBus calls this on the posting thread,
     * so the view updates expect a main-thread post.
     */
    @Subscribe
    public  void TodosRecieved(ComplaintsEvent complaintsEvent){

        if(complaintsEvent.isSuccess()){

            complaintsAdapter.setComplaintsList(WebController.getInstance().complaints.getComplaints());
            // The setter only swaps the reference, so every row must be redrawn here.
            complaintsAdapter.notifyDataSetChanged();
        }
    }

    private void toolBarViews(View v){



    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // This pairs with registration in onCreate so no event reaches this activity after it is
        // destroyed.
        mEventBus.unregister(this);

    }



}
