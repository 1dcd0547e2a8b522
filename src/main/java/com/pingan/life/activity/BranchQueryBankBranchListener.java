/*
 * Click handler that starts BankBranchActivity from BranchQueryActivity. The query screen is not
 * finished, so back returns to it.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class BranchQueryBankBranchListener implements
        View.OnClickListener {

    final BranchQueryActivity activity;

    BranchQueryBankBranchListener(final BranchQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, BankBranchActivity.class);
        activity.startActivity(intent);
    }

}
