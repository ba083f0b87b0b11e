package com.valrarel.nwallcoat.ui.todo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valrarel.nwallcoat.R;
import com.valrarel.nwallcoat.events.TodoUpdateEvent;
import com.valrarel.nwallcoat.model.todos.Todo;
import com.valrarel.nwallcoat.network.WebController;
import com.valrarel.nwallcoat.utils.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ToDoDetailActivity  extends AppCompatActivity {

    private static final String TAG = ToDoDetailActivity.class.getCanonicalName();


    private EventBus mEventBus = EventBus.getDefault();

    private TextView titleTxt;
    private TextView priorityTxt;
    private TextView statusTxt;
    private TextView dueDateTxt;
    private TextView detailTxt;
    private EditText remarks;
    private Button submit;
    CustomDialog customDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todos_detail_activity);
        // Registering here and unregistering in onDestroy bound the window in which update results
        // are delivered.
        mEventBus.register(this);

        customDialog = new CustomDialog(ToDoDetailActivity.this);

        // Initialize class fields
        init();
    }

    private void init() {

        titleTxt = (TextView) findViewById(R.id.title);
        priorityTxt = (TextView) findViewById(R.id.priority);
        statusTxt = (TextView) findViewById(R.id.status);
        dueDateTxt = (TextView) findViewById(R.id.dueDate);
        detailTxt = (TextView) findViewById(R.id.detail);
        remarks = (EditText)findViewById(R.id.remarks);
        submit = (Button)findViewById(R.id.submit);
        // Must be non-null, since it is dereferenced at once, so this screen relies on being
        // opened from a list tap.
        Todo selectedTodo=WebController.getInstance().selectedTodo;
        titleTxt.setText(selectedTodo.getTitle());
        // A priority outside 1 to 3 sets no text, leaving whatever the layout holds.
        if (selectedTodo.getPriority() == 1) {
            priorityTxt.setText("Priority:Low");
        } else if (selectedTodo.getPriority() == 2) {
            priorityTxt.setText("Priority:Medium");
        } else if (selectedTodo.getPriority() == 3) {
            priorityTxt.setText("Priority:High");
        }
        // Any non-zero status counts as completed, as in the list rows.
        if (selectedTodo.getStatus() == 0) {
            statusTxt.setText("Status: Pending");
        } else
            statusTxt.setText("Status: Completed");
        detailTxt.setText(selectedTodo.getDetail());

        // Same conversion as the list rows: year-month-day in, day-month-year out; a missing or
        // unreadable date shows nothing.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date date=null;
        try {
            date = fmt.parse(selectedTodo.getDueDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MM-yyyy");

        // Unlike the list adapter, the null check here shows an empty field without an exception
        // being thrown.
        dueDateTxt.setText(date == null ? "" : fmtOut.format(date));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are sent as strings; the officer id is taken from the first entry of the
                // login model's sales officer list.
                String  id=""+WebController.getInstance().loginModel.getSalesOfficer().get(0).getID();
                WebController.getInstance().updateTodo(""+WebController.getInstance().selectedTodo.getTodoID(),remarks.getText().toString(),id);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void todoUpdated(TodoUpdateEvent event) {

       // Success uses the dialog overload that also takes this activity; failure uses the one
       // without it.
       if (event.isSuccess()) {

           customDialog.showDialog("Todos", "Remarks Updated Successfully",ToDoDetailActivity.this);

        } else {
           customDialog.showDialog("Todos", "Remarks Not Updated");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEventBus.unregister(this);
    }

    private void loadMsg() {

    }

    private void loadQR() {

    }

    private void loadCompalints() {

    }




}
