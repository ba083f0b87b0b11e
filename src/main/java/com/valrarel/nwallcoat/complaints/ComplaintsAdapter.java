/*
 * Binds Complaint records to rows of R.layout.row_msg_view, showing the title, a Pending or
 * Completed status, a priority label and the due date. Taps and long presses are forwarded with
 * the row position to listeners set from outside. The list is held by reference: add and remove
 * change it in place and notify one position, and setComplaintsList swaps it without notifying.
 * Each bind writes all four text fields so a recycled row does not keep another complaint's
 * values. An exception partway through ends that bind early and leaves the remaining fields as
 * they were.
 */
package com.valrarel.nwallcoat.complaints;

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

public class ComplaintsAdapter extends RecyclerView.Adapter <ComplaintsAdapter.ViewHolder> {

    private static final String TAG = ComplaintsAdapter.class.getCanonicalName();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext=null;
    /**
     * Shared with the caller, so changes through add and remove appear in the caller's list, and
     * the caller's changes appear in these rows.
     */
    private List<Complaint> complaintsList=null;
    private OnLongItemClickListener mOnLongItemClickListener=null;

    public List<Complaint> getComplaintsList() {
        return complaintsList;
    }

    public void setComplaintsList(List<Complaint> complaintsList) {
        this.complaintsList = complaintsList;
    }

    public ComplaintsAdapter(Context context, List<Complaint> complaints){

        mContext=context;
        this.complaintsList =complaints;
    }


    public void  add(int position, Complaint item) {

        // Later rows shift down by one; adding X at 1 to [A, B] gives [A, X, B] and announces row
        // 1 as new.
        complaintsList.add(position, item);
        notifyItemInserted(position);
    }


    public void remove(Complaint item) {
        // The first complaint equal to item is removed; for example, removing C from [A, B, C]
        // takes index 2 and announces that row as gone.
        int position = complaintsList.indexOf(item);
        complaintsList.remove(position);
        notifyItemRemoved(position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{
        public TextView title;
        public TextView dueDate;
        public TextView priority;
        public TextView status;

        public ImageView remoteUserImgView;

        public ViewHolder(View v) {
            super(v);

            title=(TextView) v.findViewById(R.id.title);
             status=(TextView) v.findViewById(R.id.status);
            dueDate=(TextView) v.findViewById(R.id.dueDate);
            // Unlike the birthday rows, the priority view stays visible here because complaints
            // carry a priority.
            priority=(TextView) v.findViewById(R.id.priority);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if(mOnItemClickListener!=null){

                // getLayoutPosition gives the row's place in the latest layout; the activity uses
                // it as an index into WebController's complaint list.
                mOnItemClickListener.onItemClick(v,getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {

            if(mOnLongItemClickListener!=null){
                mOnLongItemClickListener.onLongItemClick(v,getLayoutPosition());
            }
            // A long press that a listener handled is consumed, so no click follows it.
            return mOnLongItemClickListener != null;
        }

    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_msg_view, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rows are indexed directly into the list, so its size must change only alongside a notify
        // call.
        Complaint complaint =  complaintsList.get(position);

        try {
            holder.title.setText(complaint.getTitle());

            // Only status 0 reads as Pending; any other value, such as 1 or 2, reads as Completed.
            if(complaint.getStatus()==0){
                holder.status.setText("Status: Pending");

            }
            else {
                holder.status.setText("Status: Completed");

            }

            // Only priorities 1, 2 and 3 set a label. Any other value shows none, not the label of
            // a recycled row.
            if(complaint.getPriority()==1){
                holder.priority.setText("Priority:Low");

            }
            else if(complaint.getPriority()==2){
                holder.priority.setText("Priority:Medium");

            }
            else if(complaint.getPriority()==3){
                holder.priority.setText("Priority:High");

            }
            else {
                holder.priority.setText("");
            }


            // A yyyy-MM-dd due date is shown as dd-MM-yyyy, with day and year swapped around the
            // month. A missing or unreadable date leaves the field empty, not showing a recycled
            // row's date.
            holder.dueDate.setText("");
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                // Parsing is lenient by default, so a month of 13 rolls over into the next year
                // instead of failing. Text after the day, such as a time part, is ignored. A null
                // due date throws an exception other than ParseException and goes straight to the
                // outer catch.
                date = originalFormat.parse(complaint.getDueDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");

            // If date stayed null, format throws and the outer catch keeps the empty text set
            // above.
            holder.dueDate.setText(targetFormat.format(date));




        }
        catch (Exception e){
            e.printStackTrace();

        }

    }

    // Looks up the contact display name for a phone number, falling back to the number itself
    private String findContactInfo(String phnNum) {


        ContentResolver contentResolver = mContext.getContentResolver();

        try {
            // The contacts provider matches the encoded number; only the first matching row is
            // examined.
            Cursor phoneLookupCursor = contentResolver.query(Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(phnNum)), null,
                    null, null, null);
            // This null result differs from the other fallbacks here, which all give back the
            // number.
            if (phoneLookupCursor == null)
                return null;
            if (phoneLookupCursor != null) {
                while (phoneLookupCursor.moveToNext()) {
                    String displayName = phoneLookupCursor.getString((phoneLookupCursor
                            .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)));
                    if (!displayName.isEmpty()) {
                        return displayName;
                    } else {
                        return phnNum;
                    }

                }

            }
        } catch (Exception g) {
        }

        // Reached when no contact matches or the query throws, for example without contacts read
        // permission, because the catch above swallows the exception.
        return phnNum;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        // The list must be non-null; size is read from it directly.
        return complaintsList.size();
    }

    public void setItemClickListener(OnItemClickListener listener){

        // Taps are ignored until a listener is set here.
        mOnItemClickListener=listener;
    }
    public void setOnLongItemClickListener(OnLongItemClickListener mOnLongItemClickListener){

        this.mOnLongItemClickListener=mOnLongItemClickListener;
    }
}
