/*
 * Click handler that opens the search panel of ATMBranchActivity. It first hides the soft keyboard
 * for the search field, then shows and animates the search layout and shows the mask view over the
 * screen.
 */
package com.pingan.life.activity;

import android.view.View;

final class ATMBranchInputListener implements View.OnClickListener {
    final ATMBranchActivity activity;

    ATMBranchInputListener(final ATMBranchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View ccc) {
        activity.hideInputKeyBoard(activity.searchEdit);
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.searchLayout.startAnimation(activity.inAnimation);
        activity.maskView.setVisibility(View.VISIBLE);
    }
}
