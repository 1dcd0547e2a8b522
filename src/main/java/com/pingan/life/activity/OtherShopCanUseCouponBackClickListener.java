/*
 * Closes OtherShopCanUseCouponActivity with finish when its back control is clicked, and makes no
 * other change.
 */
package com.pingan.life.activity;

import android.view.View;

final class OtherShopCanUseCouponBackClickListener implements View.OnClickListener {

	final OtherShopCanUseCouponActivity activity;

	OtherShopCanUseCouponBackClickListener(OtherShopCanUseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
