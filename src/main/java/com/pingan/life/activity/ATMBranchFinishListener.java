/*
 * Click handler that closes the ATMBranchActivity it was built with by calling finish on it.
 */
package com.pingan.life.activity;

import android.view.View;

final class ATMBranchFinishListener implements View.OnClickListener {

    final ATMBranchActivity activity;

    ATMBranchFinishListener(final ATMBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }

}
