/*
 * Opens CommonEmbeddedWebViewActivity on the auto refund page when clicked, choosing the page
 * through an EmbeddedWebItem extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class QuickRepaymentAutoRefundClickListener implements View.OnClickListener {

	final QuickRepaymentFragment fragment;

	QuickRepaymentAutoRefundClickListener(QuickRepaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), CommonEmbeddedWebViewActivity.class);
		// The key is the one shared by all listeners that open this activity; AUTO_REFUND selects
		// this page.
		intent.putExtra(
				"ENUM_EMBEDDED_WEB_ITEM",
				CommonEmbeddedWebViewActivity.EmbeddedWebItem.AUTO_REFUND);
		fragment.startActivity(intent);
	}
}
