/*
 * Closes the ATM branch details screen when its back button is clicked, by finishing the activity
 * this listener was built with.
 */
package com.pingan.life.activity;

import android.view.View;

/**
 * 对ATM离线引导点的详细信息的“返回”按钮进行监听的点击事件类。
 *
 */
final class ATMBranchDetailsBackClickListener implements View.OnClickListener {

	final ATMBranchDetailsActivity activity;

	/**
	 * 创建一个对ATM离线引导点的详细信息的“返回”按钮进行监听的点击事件类。
	 *
	 * @param activity ATM离线引导点详细信息的Activity
	 */
	ATMBranchDetailsBackClickListener(final ATMBranchDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}

}
