package com.pingan.life.activity;

import android.view.View;

final class PreferentialMerchantShowDistanceClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantShowDistanceClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	/**
	 * Passes true to showDistanceList; the distance and reset listeners pass false to it.
	 */
	@Override
	public final void onClick(View view) {
		activity.showDistanceList(true);
	}
}
