/*
 * Fragment click handler that opens the embedded web view screen on the unsettled-bill page.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;

final class BillingQueryUnsettledBillListener implements View.OnClickListener {
	
	final BillingQueryFragment fragment;
	BillingQueryUnsettledBillListener(final BillingQueryFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(final View v) {
		// The host activity is the Intent's context, while the fragment starts the screen so the
		// launch stays tied to it.
		final Intent intent = new Intent(fragment.getActivity(), CommonEmbeddedWebViewActivity.class);
		intent.putExtra("ENUM_EMBEDDED_WEB_ITEM", EmbeddedWebItem.UNSETTLED_BILL);
		fragment.startActivity(intent);
	}
}
