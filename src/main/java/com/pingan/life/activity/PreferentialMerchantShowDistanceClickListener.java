package com.pingan.life.activity;

import android.view.View;

final class PreferentialMerchantShowDistanceClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantShowDistanceClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	/**
	 * Passes true to access$2500; the distance and reset listeners pass false to it.
	 */
	@Override
	public final void onClick(View view) {
		PreferentialMerchantActivity.access$2500(activity, true);
	}
}
