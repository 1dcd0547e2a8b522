package com.pingan.life.activity;

import android.view.View;

/**
 * Passes true to showTypeList; the reset and category listeners pass false to it.
 */
final class PreferentialMerchantShowPopupClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantShowPopupClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showTypeList(true);
	}
}
