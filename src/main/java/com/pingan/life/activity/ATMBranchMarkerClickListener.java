/*
 * When the popup's details button is clicked, opens the details screen for the one ATM branch
 * captured at construction.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.bean.BankATMBean;

/**
 * 对“ATM的离线引导点的标记”进行监听的点击事件类。
 */
final class ATMBranchMarkerClickListener implements View.OnClickListener {

	final ATMBranchOverlay overlay;

	private final BankATMBean.ATMBean branch;

	/**
	 * 创建一个对“ATM的离线引导点的标记”进行监听的点击事件类。
	 *
	 * @param overlay ATM离线服务网点叠加层类
	 * @param branch 离线引导点
	 */
	ATMBranchMarkerClickListener(final ATMBranchOverlay overlay, final BankATMBean.ATMBean branch) {
		this.overlay = overlay;
		this.branch = branch;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(overlay.activity, ATMBranchDetailsActivity.class);
		// The details screen has to read the branch under this same "OBJ_ATM_BRANCH" key.
		intent.putExtra("OBJ_ATM_BRANCH", branch);
		overlay.activity.startActivity(intent);
	}

}
