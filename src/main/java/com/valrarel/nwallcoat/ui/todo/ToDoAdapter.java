/*
 * Binds to-do items to RecyclerView rows, turning status, priority and due date into text labels.
 * Each row's holder forwards clicks and long presses, with the row's position, to listeners the
 * owner sets; with none set, taps do nothing. The adapter works on the caller's list itself, so
 * add and remove change that list. A helper can look up a contact name for a phone number.
 */
package com.valrarel.nwallcoat.ui.todo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrarel.nwallcoat.R;
import com.valrarel.nwallcoat.iface.OnItemClickListener;
import com.valrarel.nwallcoat.iface.OnLongItemClickListener;
import com.valrarel.nwallcoat.model.todos.Todo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ToDoAdapter extends RecyclerView.Adapter<ToDoAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView title, status, dueDate,priority;
        public ImageView remoteUserImgView;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            status = (TextView) view.findViewById(R.id.status);
            dueDate = (TextView) view.findViewById(R.id.dueDate);
            priority = (TextView) view.findViewById(R.id.priority);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (mOnItemClickListener != null) {
                // getLayoutPosition is the index the row currently shows, which the listener uses
                // to pick the item from its own list.
                mOnItemClickListener.onItemClick(v, getLayoutPosition());
            }

        }

        @Override
        public boolean onLongClick(View v) {

            if (mOnLongItemClickListener != null) {
                mOnLongItemClickListener.onLongItemClick(v, getLayoutPosition());
            }

            // A long press that a listener handled is consumed, so the click listener does not fire
            // as well when the touch is released.
            return mOnLongItemClickListener != null;
        }

    }

    private static final String TAG = ToDoAdapter.class.getCanonicalName();

    private Context mContext = null;
    private List<Todo> toDoList = null;

    private OnItemClickListener mOnItemClickListener;
    private OnLongItemClickListener mOnLongItemClickListener = null;

    /**
     * The list is stored as given, not copied, so the caller and the adapter see each other's
     * changes.
     */
    public ToDoAdapter(Context context, List<Todo> list) {
        mContext = context;
        toDoList = list;
    }

    public List<Todo> getToDoList()
    {
        return toDoList;
    }
    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged afterwards or the
     * rows keep showing the old items.
     */
    public void setToDoList(List<Todo> list)
    {
       this.toDoList=list;
    }
    /**
     * position must lie from 0 to the list size; notifyItemInserted then animates just that row
     * instead of redrawing every row.
     */
    public void add(int position, Todo item) {
        toDoList.add(position, item);
        notifyItemInserted(position);

    }

    /**
     * The item is located with indexOf, and the row at that index is removed and announced.
     */
    public void remove(Todo item) {
        int position = toDoList.indexOf(item);
        toDoList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_msg_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Every field of the holder is set on each bind, because holders are reused across rows.
        final Todo todo = toDoList.get(position);
        try {
            holder.title.setText(todo.getTitle());
            // Any status other than 0 is shown as completed.
            if (todo.getStatus() == 0) {
                holder.status.setText("Status: Pending");
            } else
                holder.status.setText("Status: Completed");


            // Priorities outside 1 to 3 show no label, not the one a recycled holder showed before.
            if (todo.getPriority() == 1) {
               holder.priority.setText("Priority:Low");
            } else if (todo.getPriority() == 2) {
                holder.priority.setText("Priority:Medium");
            } else if (todo.getPriority() == 3) {
                holder.priority.setText("Priority:High");
            } else {
                holder.priority.setText("");
            }

            // Due dates arrive as "yyyy-MM-dd" and are shown as "dd-MM-yyyy": the same three
            // fields, reversed. A missing or unreadable one leaves the field empty, not showing a
            // recycled row's date.
            holder.dueDate.setText("");
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = fmt.parse(todo.getDueDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MM-yyyy");

            // If parsing failed, date is still null and format throws. A null due date makes parse
            // throw too, past the ParseException catch. Either way the outer catch takes it and
            // the empty text set above stays.
            holder.dueDate.setText(fmtOut.format(date));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the display name of the first contact whose number matches mobile, using the
     * PhoneLookup filter URI. Falls back to mobile when nothing matches, the name is empty, or the
     * lookup throws, for instance without permission to read contacts. Only a null cursor gives
     * null.
     */
    private String findContactInfo(String mobile) {
        ContentResolver cr = mContext.getContentResolver();
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(mobile));
            Cursor cur = cr.query(uri, null, null, null, null);

            if (cur == null) {
                return (null);
            }


            if (cur.moveToNext()) {

                String displayName = cur.getString(cur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                if (!displayName.isEmpty()) {
                    return displayName;
                }
                return mobile;
            }
        } catch (Exception e) {

        }

        return mobile;

    }



    @Override
    public int getItemCount() {
        return toDoList.size();
    }

    public void setItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

}
