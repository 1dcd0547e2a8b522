package com.pingan.life.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final OnlinePaymentActivity activity;
	CloseClickListener(OnlinePaymentActivity paramOnlinePaymentActivity) {
		activity = paramOnlinePaymentActivity;
	}

	@Override
	public void onClick(View paramView) {
		// Closes the online payment screen; it saves and sends nothing.
		activity.finish();
	}
}
