/*
 * Finishes the online payment activity when the bound view is tapped, with no other cleanup here.
 */
package com.pingan.life.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final OnlinePaymentActivity activity;
	CloseClickListener(OnlinePaymentActivity onlinePaymentActivity) {
		activity = onlinePaymentActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
