/*
 * Click handler that closes the BranchQueryActivity it holds.
 */
package com.pingan.life.activity;

import android.view.View;

final class BranchQueryFinishListener implements View.OnClickListener {

    final BranchQueryActivity activity;

    BranchQueryFinishListener(final BranchQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }

}
