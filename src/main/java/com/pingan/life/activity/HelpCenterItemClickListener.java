/*
 * Item-click handler for the help center list that opens HelpCenterSubActivity for the clicked
 * entry, passing the matching HelpCeterItem and an int extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pingan.life.activity.HelpCenterFragment.HelpCeterItem;

final class HelpCenterItemClickListener implements
        OnItemClickListener {

    final HelpCenterFragment fragment;

    HelpCenterItemClickListener(
            final HelpCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The position indexes HelpCeterItem.values() directly, so list rows must follow the
        // enum's declaration order. A position past the last constant throws.
        HelpCeterItem helpCeterItem = HelpCeterItem.values()[position];
        Intent intent = new Intent(fragment.getActivity(),
                HelpCenterSubActivity.class);
        intent.putExtra("ENUM_HELP_CENTER_ITEM", helpCeterItem);
        // The receiver must read this int under the exact same key.
        intent.putExtra("ddfasdf", 1);
        fragment.startActivity(intent);
    }
}
