/*
 * Opens the detail screen for a tapped merchant in the coupon shop list. Shop entries go to
 * ShopDetailActivity, and activity entries go to ActivityDetailActivity along with their small
 * picture. Both kinds carry the merchant id and the activity's city.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.bean.MerchantsBean;

final class OtherShopCanUseCouponItemClickListener implements AdapterView.OnItemClickListener {

	final OtherShopCanUseCouponActivity activity;

	OtherShopCanUseCouponItemClickListener(OtherShopCanUseCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// Header rows come before the data rows, so subtracting their count turns a list position
		// into an index in merchants. With one header, position 3 becomes index 2.
		position -= activity.merchantListView.getHeaderViewsCount();
		MerchantsBean.Merchant merchant = (MerchantsBean.Merchant) activity.merchants.get(position);
		Intent intent = new Intent();
		intent.putExtra(
				"PREFERENTIAL_ID", ((MerchantsBean.Merchant) activity.merchants
						.get(position)).id);
		intent.putExtra("STRING_CITY", activity.city);
		// For a merchant of any other type, the intent is built but no activity is started.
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
