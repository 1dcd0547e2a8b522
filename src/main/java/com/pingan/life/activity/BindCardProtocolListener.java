/*
 * Click handler on the bind card screen that opens BindCardProtocolActivity on top of it, with no
 * extras and no result expected.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class BindCardProtocolListener implements View.OnClickListener {

	final BindCardActivity activity;

	BindCardProtocolListener(final BindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(activity,BindCardProtocolActivity.class);
		activity.startActivity(intent);
	}
}
