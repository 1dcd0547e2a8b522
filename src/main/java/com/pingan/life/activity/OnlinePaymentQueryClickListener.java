/*
 * Opens CommonEmbeddedWebViewActivity on tap, passing ONLINE_PAYMENT_QUERY under
 * ENUM_EMBEDDED_WEB_ITEM to choose what the shared web screen shows; this listener does not finish
 * the payment activity.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class OnlinePaymentQueryClickListener implements
		View.OnClickListener {
	final OnlinePaymentActivity activity;
	OnlinePaymentQueryClickListener(OnlinePaymentActivity onlinePaymentActivity) {
		activity = onlinePaymentActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CommonEmbeddedWebViewActivity.class);
		intent.putExtra("ENUM_EMBEDDED_WEB_ITEM",
				CommonEmbeddedWebViewActivity.EmbeddedWebItem.ONLINE_PAYMENT_QUERY);
		activity.startActivity(intent);
	}
}
