package com.pingan.life.activity;

import android.view.View;

/**
 * Passes true to showOrderList; OtherShopHidePopupClickListener makes the same call with false.
 */
final class OtherShopShowPopupClickListener implements View.OnClickListener {

	final OtherShopActivity activity;

	OtherShopShowPopupClickListener(OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		OtherShopActivity.showOrderList(activity, true);
	}
}
