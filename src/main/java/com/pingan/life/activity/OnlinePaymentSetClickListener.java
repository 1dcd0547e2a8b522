/*
 * Opens CommonEmbeddedWebViewActivity on the online payment settings item when clicked, choosing
 * the page through an EmbeddedWebItem extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class OnlinePaymentSetClickListener implements View.OnClickListener {

	final OnlinePaymentFragment fragment;

	OnlinePaymentSetClickListener(OnlinePaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), CommonEmbeddedWebViewActivity.class);
		// The key is shared with the other embedded-page listeners; only the enum value differs.
		intent.putExtra(
				"ENUM_EMBEDDED_WEB_ITEM",
				CommonEmbeddedWebViewActivity.EmbeddedWebItem.ONLINE_PAYMENT_SET);
		fragment.startActivity(intent);
	}
}
