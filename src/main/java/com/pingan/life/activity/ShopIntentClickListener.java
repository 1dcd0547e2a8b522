package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.bean.ActivityDetailBean.ActivityDetailBody;

/**
 * Opens AttendActivityShopActivity for the shop in the loaded detail body.
 */
final class ShopIntentClickListener implements View.OnClickListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/** The body. */
	private final ActivityDetailBody body;

	/**
	 * Instantiates a new shop intent click listener.
	 * 
	 * @param activity
	 *            the activity
	 * @param body
	 *            the body
	 */
	ShopIntentClickListener(ActivityDetailActivity activity, ActivityDetailBody body) {
		this.activity = activity;
		this.body = body;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(activity, AttendActivityShopActivity.class);
		// The extra keys must match the names the target activity reads.
		intent.putExtra("PREFERENTIAL_ID", body.shop.id);
		intent.putExtra("STRING_CITY", activity.cityName);
		activity.startActivity(intent);
	}
}
