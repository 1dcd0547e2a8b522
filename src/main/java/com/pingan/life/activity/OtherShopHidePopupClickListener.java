package com.pingan.life.activity;

import android.view.View;

/**
 * Passes false to showOrderList, the counterpart of the show-popup listener's call with true.
 */
final class OtherShopHidePopupClickListener implements View.OnClickListener {

	final OtherShopActivity activity;

	OtherShopHidePopupClickListener(OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		OtherShopActivity.showOrderList(activity, false);
	}
}
