/*
 * Opens the detail screen for a merchant tapped in the other-shop list. Shops go to
 * ShopDetailActivity, and activities go to ActivityDetailActivity with their small picture. Each
 * intent carries the merchant id and the activity's city.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.bean.MerchantsBean;

final class OtherShopItemClickListener implements AdapterView.OnItemClickListener {

	final OtherShopActivity activity;

	OtherShopItemClickListener(OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// Removes the header rows from the position so that it indexes merchants; with two
		// headers, position 5 maps to index 3.
		position -= activity.merchantListView.getHeaderViewsCount();
		MerchantsBean.Merchant merchant = (MerchantsBean.Merchant) activity.merchants.get(position);
		Intent intent = new Intent();
		intent.putExtra(
				"PREFERENTIAL_ID", ((MerchantsBean.Merchant) activity.merchants
						.get(position)).id);
		intent.putExtra("STRING_CITY", activity.city);
		// Merchants that are neither SHOP nor ACTIVITY start nothing.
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
