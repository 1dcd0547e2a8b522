/*
 * Leaves edit mode in HomePage2Fragment on click and hides editButton, undoing what the long-click
 * listener sets up when it enters edit mode.
 */
package com.pingan.life.activity;

import android.view.View;

final class HomePage2FragmentCancelEditListener implements View.OnClickListener {
    
    final HomePage2Fragment fragment;
    
    HomePage2FragmentCancelEditListener(final HomePage2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.setIsEditMode(false, false);
        fragment.editButton.setVisibility(View.GONE);
    }

}
