/*
 * Opens CommonEmbeddedWebViewActivity on the quick repayment page when clicked, with the page
 * chosen by an EmbeddedWebItem extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class QuickRepaymentClickListener implements View.OnClickListener {

	final QuickRepaymentFragment fragment;

	QuickRepaymentClickListener(QuickRepaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), CommonEmbeddedWebViewActivity.class);
		// The value under the shared key, QUICK_REPAYMENT, is what distinguishes this click from
		// the other embedded pages.
		intent.putExtra(
				"ENUM_EMBEDDED_WEB_ITEM",
				CommonEmbeddedWebViewActivity.EmbeddedWebItem.QUICK_REPAYMENT);
		fragment.startActivity(intent);
	}
}
