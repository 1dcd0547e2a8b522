/*
 * Click handler that starts ATMBranchActivity from BranchQueryActivity. The query screen is not
 * finished, so it stays on the back stack.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class BranchQueryAtmListener implements View.OnClickListener {

    final BranchQueryActivity activity;

    BranchQueryAtmListener(final BranchQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity,
                ATMBranchActivity.class);
        activity.startActivity(intent);
    }

}
