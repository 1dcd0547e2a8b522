/*
 * Click handler that closes the bind card protocol screen by finishing its activity.
 */
package com.pingan.life.activity;

import android.view.View;

final class BindCardProtocolBackListener implements View.OnClickListener {

	final BindCardProtocolActivity activity;

	BindCardProtocolBackListener(final BindCardProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
