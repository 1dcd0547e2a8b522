/*
 * Switches the ATM and branch screen to its list view on click, by passing ViewMode.LIST to the
 * activity's switchViewMode.
 */
package com.pingan.life.activity;

import android.view.View;

final class AtmBranchListClickListener implements View.OnClickListener {
    final ATMBranchActivity activity;

    AtmBranchListClickListener(ATMBranchActivity aTMBranchActivity) {
        activity = aTMBranchActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.switchViewMode(ViewMode.LIST);
    }
}
