/*
 * Opens the ATM/branch search panel on click: the soft keyboard for searchEdit is hidden first,
 * then searchLayout is made visible and animated in with inAnimation, and maskView is made
 * visible.
 */
package com.pingan.life.activity;

import android.view.View;

final class ATMBranchShowPanelClickListener implements View.OnClickListener {

    final ATMBranchActivity activity;

    ATMBranchShowPanelClickListener(final ATMBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.hideInputKeyBoard(activity.searchEdit);
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.searchLayout.startAnimation(activity.inAnimation);
        activity.maskView.setVisibility(View.VISIBLE);
    }

}
