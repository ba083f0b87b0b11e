/*
 * Shows one complaint, taken from WebController's selectedComplaint, and lets the user submit
 * remarks on it. init fills the text views once from that complaint. It also wires the submit
 * button to send the complaint ID, the remarks text and the first sales officer's ID through
 * updateComplaints. The outcome arrives as a ComplaintUpdateEvent, and complaintRecieved shows a
 * success or failure dialog. selectedComplaint must be set before this screen starts, as
 * ComplaintsActivity does on a row tap.
 */
package com.valrarel.nwallcoat.complaints;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valrarel.nwallcoat.R;
import com.valrarel.nwallcoat.complaints.model.Complaint;
import com.valrarel.nwallcoat.events.ComplaintUpdateEvent;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ComplaintsDetailActivity extends AppCompatActivity {

    private static final String TAG=ComplaintsDetailActivity.class.getCanonicalName();
    private TextView titleTxt,priorityTxt,statusTxt,dueDateTxt,detailTxt;
    private EditText remarks;
    private Button submit;
    CustomDialog customDialog;
    private EventBus mEventBus=EventBus.getDefault();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todos_detail_activity);
        // Registration happens before the submit button can be used, so the update reply has a
        // subscriber.
        mEventBus.register(this);
        // The dialog helper is created before init so it is ready by the time any update reply
        // arrives.
        customDialog=new CustomDialog(this);
        init();
    }


    private void init(){

        titleTxt=(TextView) findViewById(R.id.title);
        priorityTxt=(TextView) findViewById(R.id.priority);
        statusTxt=(TextView) findViewById(R.id.status);
        dueDateTxt=(TextView) findViewById(R.id.dueDate);
        detailTxt=(TextView) findViewById(R.id.detail);
        remarks=(EditText) findViewById(R.id.remarks);
        submit=(Button) findViewById(R.id.submit);

        // The complaint is read once here, so a later change to selectedComplaint does not refresh
        // these fields. The submit handler reads it again at click time.
        Complaint complaint= WebController.getInstance().selectedComplaint;
        titleTxt.setText(complaint.getTitle());

        // A priority outside 1 to 3 leaves the priority view's text as inflated, while the list
        // rows clear it.
        if(complaint.getPriority()==1){
            priorityTxt.setText("Priority:Low");

        }
        else if(complaint.getPriority()==2){
            priorityTxt.setText("Priority:Medium");

        }
        else if(complaint.getPriority()==3){
            priorityTxt.setText("Priority:High");

        }

        if(complaint.getStatus()==0){
            statusTxt.setText("Status: Pending");

        }
        else{
            statusTxt.setText("Status: Completed");

        }

        detailTxt.setText(complaint.getDetail());

        // A yyyy-MM-dd due date is shown as dd-MM-yyyy; a missing or unreadable one as nothing.
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // Any exception is caught here, a null due date included. date then stays null, and
            // the check below shows empty text instead of calling format.
            date = originalFormat.parse(complaint.getDueDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");

        dueDateTxt.setText(date == null ? "" : targetFormat.format(date));

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Appending an empty string turns the first sales officer's ID into its text form
                // for the request.
                String id=WebController.getInstance().loginModel.getSalesOfficer().get(0).getID() + "";

                // The complaint ID comes from selectedComplaint at click time, and the remarks are
                // whatever the field holds then, possibly empty.
                WebController.getInstance().updateComplaints("" + WebController.getInstance().selectedComplaint.getComplaintID(), remarks.getText().toString(),id );

            }
        });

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


    /**
     * Both outcomes show a dialog titled Complaint; only the success call also passes this
     * activity. EventBus runs this on the posting thread because no thread mode is given.
     */
    @Subscribe
    public  void complaintRecieved(ComplaintUpdateEvent complaintUpdateEvent){

        if( complaintUpdateEvent.isSuccess()){

            customDialog.showDialog("Complaint","Remarks Updated Successfully",this);

        }
        else{
            customDialog.showDialog("Complaint","Remarks Not Updated");

        }

    }



    @Override
    public void onDestroy(){
        super.onDestroy();
        // This pairs with registration in onCreate so replies stop reaching a destroyed screen.
        mEventBus.unregister(this);

    }



}
