package com.valrarel.nwallcoat.ui.todo;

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
import com.valrarel.nwallcoat.events.TodosEvent;
import com.valrarel.nwallcoat.iface.OnItemClickListener;
import com.valrarel.nwallcoat.model.todos.Todo;
import com.valrarel.nwallcoat.network.WebController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ToDoActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = ToDoActivity.class.getCanonicalName();

    private Context mContext = null;

    private Handler mHandler = null;

    private ImageView addPersonBtn = null;

    private EventBus mEventBus = EventBus.getDefault();

    private RecyclerView mRecyclerView = null;
    private LinearLayoutManager mLayoutManager = null;
    private ToDoAdapter todosAdapter = null;
    private List<Todo> toDoList = new ArrayList<>();
    private ImageButton newSMS;
    private Toolbar toolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todos_activity);

        mEventBus.register(this);

        // Initialize class fields
        init();

        // Initialize List Adapter
        initAdapter();

        String type = getIntent().getStringExtra("type");

        // The launching intent must carry a "type" extra. Each of the three recognised values
        // empties the list before running its loader, and any other value changes nothing.
        if (type.equals("todo")) {

            toDoList.clear();
            loadMsg();
        } else if (type.equals("qr")) {
            toDoList.clear();
            loadQR();
        } else if (type.equals("cmp")) {
            toDoList.clear();
            loadCompalints();
        }

        WebController.getInstance().getTodos("todo/GetRegionalHeadTodos?regionalHeadId=");
    }

    private void init() {

        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(mLayoutManager);


    }

    private void toolBarViews(View root) {
    }

    private void registerListeners() {
        addPersonBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onResume() {
        super.onResume();


    }


    private void initAdapter() {

        todosAdapter = new ToDoAdapter(mContext, this.toDoList);
        mRecyclerView.setAdapter(todosAdapter);
        todosAdapter.notifyDataSetChanged();

        todosAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                WebController.getInstance().selectedTodo=WebController.getInstance().todos.getTodos().get(position);
                Intent intent=new Intent(ToDoActivity.this,ToDoDetailActivity.class);
                startActivity(intent);

            }
        });

    }
    private void loadMsg() {

    }

    private void loadQR() {

    }

    private void loadCompalints() {

    }


    @Subscribe
    public void TodosRecieved(TodosEvent event) {

        if (event.isSuccess()) {

            // setToDoList only swaps the reference, so the notify call after it is what redraws
            // the rows.
            todosAdapter.setToDoList(WebController.getInstance().todos.getTodos());
            todosAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEventBus.unregister(this);
    }

}
