/*
 * Puts HomePage2Fragment into edit mode when a grid item is long-pressed.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.AdapterView;

final class HomePage2FragmentItemLongClickListener implements AdapterView.OnItemLongClickListener {
    
    final HomePage2Fragment fragment;
    
    HomePage2FragmentItemLongClickListener(final HomePage2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // True consumes the long press only when edit mode was just entered; if already editing,
        // false leaves the event unhandled.
        if (!fragment.dragGridViewAdapter.getIsEditModeMode()) {
            fragment.setIsEditMode(true, false);
            return true;
        }
        return false;
    }

}
