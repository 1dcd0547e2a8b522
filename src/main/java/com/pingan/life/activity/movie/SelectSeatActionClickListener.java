/*
 * Starts order creation on click by passing the owning activity to SelectSeatActivity's static
 * createOrder.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;

final class SelectSeatActionClickListener implements OnClickListener {

	final SelectSeatActivity activity;

	SelectSeatActionClickListener(SelectSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SelectSeatActivity.createOrder(activity);
	}
}
