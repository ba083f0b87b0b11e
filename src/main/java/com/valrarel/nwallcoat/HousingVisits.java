/*
 * Screen listing the officer's jobs for today and opening the visit form for a tapped one.
 * onCreate builds the job query and calls WebController.getJobList. jobListArrived turns
 * WebController.jobsList into shop-name rows or shows the failure message. A tap stores the job at
 * that position as WebController's selected job before starting B2BVisitActivity. Registration on
 * the default EventBus spans onCreate to onDestroy.
 */
package com.valrarel.nwallcoat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.valrarel.nwallcoat.events.JobListEvent;
import com.valrarel.nwallcoat.model.SingleJob;
import com.valrarel.nwallcoat.network.WebController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists today's jobs of every customer type by shop name. A tap makes the job the selected one and
 * opens the B2B visit form for it.
 */
public class HousingVisits extends AppCompatActivity {

    public EventBus eventBus = EventBus.getDefault();
    ListView jobsList;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.housing_visits);
        eventBus.register(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        jobsList = (ListView) findViewById(R.id.housingJobs);
        jobsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are drawn from WebController.jobsList in its order.
                WebController.getInstance().setSelectedJob(WebController.getInstance().jobsList.get(position));
                startActivity(new Intent(getApplicationContext(), B2BVisitActivity.class));
            }
        });

        Integer personId = WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
        // Today's date in the device's default time zone, formatted as yyyy-MM-dd and used as both
        // the start and the end of the range.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // For officer 42 the path is "job/42/<today>/<today>/A", a one-day range.
        WebController.getInstance().getJobList("job/" + personId + "/" + today + "/" + today + "/A", false);
    }

    @Subscribe
    public void jobListArrived(JobListEvent event) {
        if (event.isSuccess()) {
            List<String> shopNames = new ArrayList<>();
            for (SingleJob job : WebController.getInstance().jobsList) {
                shopNames.add(job.getShopName());
            }
            // The adapter is rebuilt on every successful event, so the rows always match the
            // jobsList order that the click handler indexes into.
            jobsList.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_dealers, shopNames));
        } else {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
