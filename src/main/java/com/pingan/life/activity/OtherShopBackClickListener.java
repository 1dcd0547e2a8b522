/*
 * Closes OtherShopActivity with finish when its back control is clicked, and changes nothing else.
 */
package com.pingan.life.activity;

import android.view.View;

final class OtherShopBackClickListener implements View.OnClickListener {

	final OtherShopActivity activity;

	OtherShopBackClickListener(OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
