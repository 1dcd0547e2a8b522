/*
 * Item-click handler for the second-level help center list. It maps the clicked row to a sub item
 * of the HelpCeterItem given at construction and opens HelpCenterSubContentActivity with that sub
 * item and the activity's title id.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pingan.life.activity.HelpCenterFragment.HelpCeterItem;
import com.pingan.life.activity.HelpCenterFragment.HelpCeterSubItem;

final class HelpCenterSubItemClickListener implements
        OnItemClickListener {

    final HelpCenterSubActivity activity;

    private final HelpCeterItem item;

    HelpCenterSubItemClickListener(
            final HelpCenterSubActivity activity,
            final HelpCeterItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The position indexes item.getSubItems(), so rows must appear in that array's order.
        // Example: clicking row 0 picks the first sub item.
        HelpCeterSubItem helpCeterSubItem = item.getSubItems()[position];
        Intent intent = new Intent(activity,
                HelpCenterSubContentActivity.class);
        intent.putExtra("ENUM_HELP_CENTER_SUB_ITEM",
                helpCeterSubItem);
        // Forwarding the title resource id lets the content screen reuse this screen's title.
        intent.putExtra("INT_HELP_CENTER_TITLE", activity.titleStrId);
        activity.startActivity(intent);
    }
}
