/*
 * Opens CommonEmbeddedWebViewActivity on the online payment query page when clicked, naming the
 * page with an EmbeddedWebItem extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class OnlinePaymentQueryClickListener2 implements View.OnClickListener {

	final OnlinePaymentFragment fragment;

	OnlinePaymentQueryClickListener2(OnlinePaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), CommonEmbeddedWebViewActivity.class);
		// The same key carries a different EmbeddedWebItem in the other listeners that open this
		// activity.
		intent.putExtra(
				"ENUM_EMBEDDED_WEB_ITEM",
				CommonEmbeddedWebViewActivity.EmbeddedWebItem.ONLINE_PAYMENT_QUERY);
		fragment.startActivity(intent);
	}
}
