/*
 * Binds a list of Complaint objects to RecyclerView rows and reports taps and long presses by row
 * position. The list is held by reference. Callers that change it, or swap it through
 * setComplaintsList, must call a notify method themselves, while add and remove notify for the one
 * row they change. Each ViewHolder looks up its text views once and forwards clicks to whichever
 * listeners are set, so a click does nothing until a listener is attached.
 */
package com.valrarel.nwallcoat.qrscane;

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
import com.valrarel.nwallcoat.complaints.model.Complaint;
import com.valrarel.nwallcoat.iface.OnItemClickListener;
import com.valrarel.nwallcoat.iface.OnLongItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QrScaneAdapter extends RecyclerView.Adapter<QrScaneAdapter.ViewHolder> {
    private static final String TAG = QrScaneAdapter.class.getCanonicalName();

    private Context mContext = null;
    /**
     * Same list object given to the constructor or setter, so changes the caller makes show here
     * after a notify call.
     */
    private List<Complaint> complaintsList = null;

    public QrScaneAdapter(Context context, List<Complaint> tdoos) {
        mContext = context;
        complaintsList = tdoos;
    }

    public List<Complaint> getComplaintsList() {
        return complaintsList;
    }

    /**
     * Replaces the reference only and sends no notify, so the caller must refresh afterwards, as
     * QrScanActivity does with notifyDataSetChanged.
     */
    public void setComplaintsList(List<Complaint> msgList) {
        this.complaintsList = msgList;
    }

    /**
     * position must lie from 0 to the list size inclusive, as List.add requires. For example, with
     * 4 items, position 4 appends and position 5 throws.
     */
    public void add(int position, Complaint item) {
        complaintsList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Removes the first element equal to item. If none matches, indexOf gives -1 and List.remove
     * throws before any notify is sent.
     */
    public void remove(Complaint item) {
        int position = complaintsList.indexOf(item);
        complaintsList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public QrScaneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_msg_view, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView title, status, priority,dueDate;
        public ImageView remoteUserImgView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            status = (TextView) itemView.findViewById(R.id.status);
            dueDate = (TextView) itemView.findViewById(R.id.dueDate);
            priority = (TextView) itemView.findViewById(R.id.priority);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getLayoutPosition is the row as it is currently drawn. The listener uses it as
                // an index into getComplaintsList.
                mOnItemClickListener.onItemClick(view, getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (mOnLongItemClickListener != null) {
                mOnLongItemClickListener.onLongItemClick(view, getLayoutPosition());
                // Consumed, so no click follows the handled long press.
                return true;
            }
            return false;
        }
    }


    @Override
    public void onBindViewHolder(final QrScaneAdapter.ViewHolder holder, int position) {

        final Complaint complaint = complaintsList.get(position);
        try {

            holder.title.setText(complaint.getTitle());
            // Status 0 reads as pending and any other value as completed. For example, a status of
            // 2 shows Completed.
            if(complaint.getStatus() == 0)
            {
                holder.status.setText("Status: Pending");

            }else {
                holder.status.setText("Status: Completed");

            }
            // Only priorities 1, 2 and 3 set a label. Other values show none, not a recycled row's.
            if(complaint.getPriority() ==1)
                holder.priority.setText("Priority:Low");
            else if(complaint.getPriority() ==2)
                holder.priority.setText("Priority:Medium");
            else if(complaint.getPriority() ==3)
                holder.priority.setText("Priority:High");
            else
                holder.priority.setText("");
            // The due date is read as year-month-day and shown as day-month-year with dashes. A
            // missing or unreadable one leaves the field empty, not showing a recycled row's date.
            holder.dueDate.setText("");
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = formate.parse(complaint.getDueDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat formateToDisplay = new SimpleDateFormat("dd-MM-yyyy");
            // For example, 2018-03-12 displays as 12-03-2018. A null date from a failed parse
            // makes format throw into the outer catch, after the field was already cleared.
            holder.dueDate.setText(formateToDisplay.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private String findContactInfo(String number) {

        ContentResolver cr = mContext.getContentResolver();
        try {

            Cursor pCur = cr.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), null, null, null, null);

            if (pCur == null) {

                return null;

            }

            if (pCur.moveToNext()) {

                String name = pCur.getString(pCur.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));

                if (!name.isEmpty()) {

                    return name;
                } else {
                    return number;
                }

            }
        } catch (Exception e) {

        }
        return number;


    }

    @Override
    public int getItemCount() {
        // The list must be non-null for the adapter's lifetime, since nothing here substitutes an
        // empty one.
        return complaintsList.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setItemClickListener(final OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnLongItemClickListener mOnLongItemClickListener = null;

    /**
     * With no long-press listener set, onLongClick returns false and leaves the press unconsumed.
     */
    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }
}
