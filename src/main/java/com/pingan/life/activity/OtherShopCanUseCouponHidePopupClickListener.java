package com.pingan.life.activity;

import android.view.View;

/**
 * Passes false to showOrderList, mirroring the show-popup listener's call with true.
 */
final class OtherShopCanUseCouponHidePopupClickListener implements View.OnClickListener {

	final OtherShopCanUseCouponActivity activity;

	OtherShopCanUseCouponHidePopupClickListener(OtherShopCanUseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		OtherShopCanUseCouponActivity.showOrderList(activity, false);
	}
}
