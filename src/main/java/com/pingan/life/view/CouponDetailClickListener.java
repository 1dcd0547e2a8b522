/*
 * Starts the coupon detail screen for one offer when its row is clicked, putting the offer id,
 * shop id and city name into the intent as extras.
 */
package com.pingan.life.view;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.CouponDetailActivity;
import com.pingan.life.bean.ShopDetailBean;

final class CouponDetailClickListener implements View.OnClickListener {

	final MerchantPreferentialInfoLayout layout;
	private final ShopDetailBean.OpenBean openBean;
	private final String shopId;
	private final String cityName;

	CouponDetailClickListener(MerchantPreferentialInfoLayout layout, ShopDetailBean.OpenBean openBean,
			String shopId, String cityName) {
		this.layout = layout;
		this.openBean = openBean;
		this.shopId = shopId;
		this.cityName = cityName;
	}

	@Override
	public void onClick(View v) {
		// The layout's context both builds and starts the intent, so the listener needs only the
		// values captured at construction.
		Intent intent = new Intent(layout.getContext(), CouponDetailActivity.class);
		intent.putExtra("PREFERENTIAL_ID", openBean.id);
		intent.putExtra("SHOP_ID", shopId);
		intent.putExtra("STRING_CITY", cityName);
		layout.getContext().startActivity(intent);
	}
}
