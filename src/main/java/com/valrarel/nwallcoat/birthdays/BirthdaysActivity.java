/*
 * Shows the logged-in sales officer's dealer birthdays in a vertical list and opens a birthday
 * form for the tapped dealer. onCreate registers with the default EventBus, sets up the
 * RecyclerView and asks WebController for the birthday list of the first sales officer in the
 * login model. The list comes back later as a DealersBirthday event, and the handler reads it from
 * WebController's dealerBirthdaysModel. The first successful event builds the adapter and later
 * ones swap its list. Registering in onCreate is paired with unregistering in onDestroy.
 */
package com.valrarel.nwallcoat.birthdays;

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

import com.valrarel.nwallcoat.BirthdayForm;
import com.valrarel.nwallcoat.R;
import com.valrarel.nwallcoat.complaints.model.Complaint;
import com.valrarel.nwallcoat.events.DealersBirthday;
import com.valrarel.nwallcoat.iface.OnItemClickListener;
import com.valrarel.nwallcoat.network.WebController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BirthdaysActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG=BirthdaysActivity.class.getCanonicalName();
    private Context mContext=null;
    private Handler mHandler=null;
    private ImageButton newSMS;
    private Toolbar toolBar;
    private ImageView addPersonBtn=null;
    private EventBus mEventBus=EventBus.getDefault();
    private RecyclerView mRecyclerView=null;
    private LinearLayoutManager mLayoutManager=null;
    private BirthdaysAdapter birthdaysAdapter =null;
    private List<Complaint> complaints=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todos_activity);
        // Registration comes before the request at the end of onCreate so the DealersBirthday
        // reply can find this subscriber; an ordinary EventBus post made while nobody is
        // registered is not delivered afterwards.
        mEventBus.register(this);
        init();
        String type=getIntent().getStringExtra("type");

        // A logged-in model with at least one sales officer must exist before this screen opens,
        // because the first one's ID goes into the query. The call's result is not used here; the
        // list is read from WebController when the event arrives.
        WebController.getInstance().getDealersBirthdays("/api/Dealer/GetSODealersBirthdaysList?soId="+WebController.getInstance().loginModel.getSalesOfficer().get(0).getID());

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



    @Override
    public void onResume()
    {
        super.onResume();
    }


    private void initAdapter(){

        // The click handler below looks dealers up again through WebController by position, so a
        // tap opens the right dealer only while the adapter and WebController hold the same dealer
        // list in the same order.
        birthdaysAdapter =new BirthdaysAdapter(mContext,WebController.getInstance().dealerBirthdaysModel.getDealers());

        mRecyclerView.setAdapter( birthdaysAdapter);
        birthdaysAdapter.notifyDataSetChanged();
        birthdaysAdapter.setItemClickListener(new OnItemClickListener()
        {

            @Override
            public void onItemClick(View view, int position) {

                // The dealer's ID and birthday travel to BirthdayForm as the extras dealerId and
                // bDate.
                Intent i=new Intent(BirthdaysActivity.this, BirthdayForm.class);
                i.putExtra("dealerId",WebController.getInstance().dealerBirthdaysModel.getDealers().get(position).getID());
                i.putExtra("bDate",WebController.getInstance().dealerBirthdaysModel.getDealers().get(position).getBirthday());
                startActivity(i);


            }
        });
    }
    /**
     * Only a successful event changes the list; a failure leaves whatever is already shown. With
     * no thread mode given, EventBus runs this on the posting thread, so the view updates rely on
     * the event being posted from the main thread.
     */
    @Subscribe
    public  void dealersBirthday(DealersBirthday dealersBirthday){

        if(dealersBirthday.isSuccess()){

            if(birthdaysAdapter ==null){

                initAdapter();
            }
            else{
                // The setter only replaces the list reference, which is why a full
                // notifyDataSetChanged must follow it.
                birthdaysAdapter.setDealerBirthdays(WebController.getInstance().dealerBirthdaysModel.getDealers());
                birthdaysAdapter.notifyDataSetChanged();

            }
        }
    }

    private void toolBarViews(View v){



    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // This pairs with the register call in onCreate and stops events reaching a destroyed
        // activity.
        mEventBus.unregister(this);

    }



}
