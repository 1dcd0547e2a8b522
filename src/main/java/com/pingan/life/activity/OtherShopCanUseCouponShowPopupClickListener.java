package com.pingan.life.activity;

import android.view.View;

/**
 * Passes true to access$1900; the coupon hide-popup listener makes the same call with false.
 */
final class OtherShopCanUseCouponShowPopupClickListener implements View.OnClickListener {

	final OtherShopCanUseCouponActivity activity;

	OtherShopCanUseCouponShowPopupClickListener(OtherShopCanUseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		OtherShopCanUseCouponActivity.access$1900(activity, true);
	}
}
