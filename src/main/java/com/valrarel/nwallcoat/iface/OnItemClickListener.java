/*
 * Callback for a tap on a list item, given its view and position.
 */
package com.valrarel.nwallcoat.iface;

import android.view.View;

public interface OnItemClickListener  {
    public void onItemClick(View view, int position);
}
