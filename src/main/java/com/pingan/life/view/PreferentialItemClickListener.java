/*
 * Opens the detail screen for a recommended offer, picking the activity from the offer's numeric
 * type and passing its id and the city name.
 */
package com.pingan.life.view;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.ActivityDetailActivity;
import com.pingan.life.activity.CouponDetailActivity;
import com.pingan.life.activity.ShopDetailActivity;
import com.pingan.life.bean.ShopDetailBean;

final class PreferentialItemClickListener implements 
		View.OnClickListener{
	
	final YouMayInterestPreferentialInfoLayout layout;
	private final ShopDetailBean.CommendBean commendBean;
	private final String cityName;
	private final String shopId;

	PreferentialItemClickListener(YouMayInterestPreferentialInfoLayout layout,
			ShopDetailBean.CommendBean commendBean, String cityName, String shopId){
		this.layout = layout;
		this.commendBean = commendBean;
		this.cityName = cityName;
		this.shopId = shopId;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("PREFERENTIAL_ID", commendBean.id);
		intent.putExtra("STRING_CITY", cityName);
		// Type 0 opens ShopDetailActivity, 1 opens ActivityDetailActivity, and 2 opens
		// CouponDetailActivity with SHOP_ID added; any other number leaves the intent without a
		// target class, and a non-numeric type makes parseInt throw NumberFormatException.
		switch(Integer.parseInt(commendBean.type)){
		case 0:
			intent.setClass(layout.getContext(),ShopDetailActivity.class);
			break;
		case 1:
			intent.setClass(layout.getContext(),ActivityDetailActivity.class);
			break;
		case 2:
			intent.putExtra("SHOP_ID", shopId);
			intent.setClass(layout.getContext(),CouponDetailActivity.class);
			break;
		}
		layout.getContext().startActivity(intent);
	}
}
