/*
 * On click, hides the soft keyboard for the activity's search box, then shows the city list with
 * its entry animation and makes the mask view visible.
 */
package com.pingan.life.activity;

import android.view.View;

/**
 * 显示城市选择列表
 */
final class ATMBranchCityClickListener implements View.OnClickListener {
	final ATMBranchActivity activity;

	ATMBranchCityClickListener(ATMBranchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.hideInputKeyBoard(activity.searchEdit);
		activity.cityListView.setVisibility(View.VISIBLE);
		activity.cityListView.startAnimation(activity.inAnimation2);
		activity.maskView.setVisibility(View.VISIBLE);
	}
}
