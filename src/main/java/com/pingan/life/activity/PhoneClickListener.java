package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * 商户详情页的电话：点击后打开拨号界面，带入商户电话。
 */
final class PhoneClickListener implements View.OnClickListener {

	final ShopDetailActivity activity;
	private final TextView phoneView;

	PhoneClickListener(ShopDetailActivity activity, TextView phoneView) {
		this.activity = activity;
		this.phoneView = phoneView;
	}

	@Override
	public final void onClick(View v) {
		// The view shows the shop_phone label with the number; only the number's characters are
		// kept, e.g. "电话：021-1234" dials "021-1234".
		String number = phoneView.getText().toString().replaceAll("[^0-9+\\-]", "");
		if (number.length() == 0) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + number));
		activity.startActivity(intent);
	}
}
