/*
 * Click handler that closes the bill payment screen by finishing its activity, without setting a
 * result.
 */
package com.pingan.life.activity;

import android.view.View;

final class BillPaymentBackListener implements View.OnClickListener {
	
	final BillPaymentActivity activity;
	BillPaymentBackListener(final BillPaymentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
