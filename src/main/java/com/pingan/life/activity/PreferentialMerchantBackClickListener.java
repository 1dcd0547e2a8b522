/*
 * Closes PreferentialMerchantActivity with finish when its back control is clicked, with no other
 * state change.
 */
package com.pingan.life.activity;

import android.view.View;

final class PreferentialMerchantBackClickListener implements View.OnClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantBackClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
