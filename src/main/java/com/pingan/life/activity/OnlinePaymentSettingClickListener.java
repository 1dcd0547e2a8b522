package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class OnlinePaymentSettingClickListener implements
		View.OnClickListener {
	final OnlinePaymentActivity activity;
	OnlinePaymentSettingClickListener(OnlinePaymentActivity paramOnlinePaymentActivity) {
		activity = paramOnlinePaymentActivity;
	}

	@Override
	public void onClick(View paramView) {
		// Opens the shared embedded web view; the enum extra picks the page, here
		// ONLINE_PAYMENT_SET.
		Intent localIntent = new Intent(activity, CommonEmbeddedWebViewActivity.class);
		localIntent.putExtra("ENUM_EMBEDDED_WEB_ITEM",
				CommonEmbeddedWebViewActivity.EmbeddedWebItem.ONLINE_PAYMENT_SET);
		activity.startActivity(localIntent);
	}
}
