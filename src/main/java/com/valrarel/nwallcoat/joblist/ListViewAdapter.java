/*
 * Feeds a list of Data_Model rows to a ListView, one row per entry, using the list_item_view
 * layout. getView reuses recycled row views through a ViewHolder kept in the view's tag and fills
 * four text fields from the row. Unless the showOrder string resource reads true, it also colours
 * all four fields by customer type. The adapter keeps a reference to the caller's list, and
 * getCount and getView read that list on every call.
 */
package com.valrarel.nwallcoat.joblist;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrarel.nwallcoat.R;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {

    private ArrayList<Data_Model> arrayList;
    private Context context;

    public ListViewAdapter(Context context, ArrayList<Data_Model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        ViewHolder viewHolder;
        // inflate a new view and setup the view holder for future use
        if (convertView == null) {
            // Passing false inflates with the parent's layout params but leaves attaching to the
            // ListView.
            convertView = layoutInflater.inflate(R.layout.list_item_view, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.rowLayout= (LinearLayout) convertView.findViewById(R.id.rowLayout);
            viewHolder.sn = (TextView) convertView.findViewById(R.id.adapter_text_sn);
            viewHolder.list_date = (TextView) convertView.findViewById(R.id.adapter_text_title);
            viewHolder.list_location = (TextView) convertView.findViewById(R.id.adapter_text_description);
            viewHolder.list_plan_type = (TextView) convertView.findViewById(R.id.adapter_text_id);

            // Keeping the holder in the tag lets a recycled view skip the findViewById lookups the
            // next time it is bound.
            convertView.setTag(viewHolder);

        } else {

            // view already defined, retrieve view holder
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every bind overwrites all four texts, so no text from a recycled row's earlier item
        // stays visible.
        Data_Model row = arrayList.get(position);
        viewHolder.sn.setText(row.getSerialNumber());
        viewHolder.list_date.setText(row.getDate());
        viewHolder.list_location.setText(row.getLocation());
        viewHolder.list_plan_type.setText(row.getVisitPlanType());
        /* Colour the row text by customer type */
        String showOrder=context.getResources().getString(R.string.showOrder);
        // When showOrder is true, in any letter case, this block is skipped and the fields keep
        // the colours from the layout.
        if ( !showOrder.equalsIgnoreCase("true")) {

            // Customer type R or r gives green text. Any other value, an empty string included,
            // gives blue.
            if (row.getCustomerType().equalsIgnoreCase("R")) {
                // On API 23 (M) and later, the theme-aware getColor overload is called with no
                // theme; older versions only have the one-argument form.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    viewHolder.sn.setTextColor(context.getResources().getColor(R.color.green,null));
                    viewHolder.list_date.setTextColor(context.getResources().getColor(R.color.green,null));
                    viewHolder.list_location.setTextColor(context.getResources().getColor(R.color.green,null));
                    viewHolder.list_plan_type.setTextColor(context.getResources().getColor(R.color.green,null));
                }
                else {
                    viewHolder.sn.setTextColor(context.getResources().getColor(R.color.green));
                    viewHolder.list_date.setTextColor(context.getResources().getColor(R.color.green));
                    viewHolder.list_location.setTextColor(context.getResources().getColor(R.color.green));
                    viewHolder.list_plan_type.setTextColor(context.getResources().getColor(R.color.green));
                }

            } else {
                // Blue comes from the framework Color constant, not from a colour resource.
                viewHolder.sn.setTextColor(Color.BLUE);
                viewHolder.list_date.setTextColor(Color.BLUE);
                viewHolder.list_location.setTextColor(Color.BLUE);
                viewHolder.list_plan_type.setTextColor(Color.BLUE);
            }
        }

        return convertView;
    }
    /**
     * Caches a row's child views so each recycled row looks them up only once.
     */
    private class ViewHolder {
        public LinearLayout rowLayout;
        public TextView sn, list_date, list_location, list_plan_type;
    }
}
