package com.pingan.life.activity;

import android.view.View;

/**
 * Passes true to showOrderList; the coupon hide-popup listener makes the same call with false.
 */
final class OtherShopCanUseCouponShowPopupClickListener implements View.OnClickListener {

	final OtherShopCanUseCouponActivity activity;

	OtherShopCanUseCouponShowPopupClickListener(OtherShopCanUseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		OtherShopCanUseCouponActivity.showOrderList(activity, true);
	}
}
