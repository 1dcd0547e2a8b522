/*
 * Opens the detail screen for a merchant tapped in the preferential merchant list. Shops go to
 * ShopDetailActivity, and activities go to ActivityDetailActivity with their small picture. The
 * intent also passes the merchant id and selectedCity.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.bean.MerchantsBean;

final class PreferentialMerchantItemClickListener implements AdapterView.OnItemClickListener {

	final PreferentialMerchantActivity activity;

	PreferentialMerchantItemClickListener(PreferentialMerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// merchantList's header rows come first, so their count is removed to index merchants;
		// with one header, position 1 becomes index 0.
		position -= activity.merchantList.getHeaderViewsCount();
		MerchantsBean.Merchant merchant = (MerchantsBean.Merchant) activity.merchants.get(position);
		Intent intent = new Intent();
		intent.putExtra(
				"PREFERENTIAL_ID", ((MerchantsBean.Merchant) activity.merchants
						.get(position)).id);
		intent.putExtra("STRING_CITY", activity.selectedCity);
		// No activity is started for a merchant type other than SHOP or ACTIVITY.
		if (merchant.getType() == MerchantsBean.Merchant.Type.SHOP) {
			intent.setClass(activity, ShopDetailActivity.class);
			activity.startActivity(intent);
		} else if (merchant.getType() == MerchantsBean.Merchant.Type.ACTIVITY) {
			intent.setClass(activity, ActivityDetailActivity.class);
			intent.putExtra("ACTIVITY_SMALL_PIC", merchant.pic);
			activity.startActivity(intent);
		}
	}
}
