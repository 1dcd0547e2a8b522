/*
 * Dismisses the ATM branch overlay by hiding the mask view, then sliding out the city list and the
 * search layout if either is still showing.
 */
package com.pingan.life.activity;

import android.view.View;

final class ATMBranchHidePanelClickListener implements View.OnClickListener {

	final ATMBranchActivity activity;

	ATMBranchHidePanelClickListener(ATMBranchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.maskView.setVisibility(View.GONE);
		// 8 is the value of View.GONE, so a panel that is already hidden gets no out animation.
		if (activity.cityListView.getVisibility() != 8) {
			activity.cityListView.setVisibility(View.GONE);
			activity.cityListView.startAnimation(activity.outAnimation2);
		}
		if (activity.searchLayout.getVisibility() != 8) {
			activity.searchLayout.setVisibility(View.GONE);
			activity.searchLayout.startAnimation(activity.outAnimation);
		}
	}
}
