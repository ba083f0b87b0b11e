/*
 * Callback for a long press on a list item, given its view and position.
 */
package com.valrarel.nwallcoat.iface;

import android.view.View;

public interface OnLongItemClickListener {
    void onLongItemClick(View view, int position);

}
