package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen for the tapped app.
 */
final class AppRecommendItemClickListener implements AdapterView.OnItemClickListener {

	/** The activity. */
	final AppRecommendActivity activity;

	/**
	 * Instantiates a new app recommend item click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	AppRecommendItemClickListener(AppRecommendActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View,
	 * int, long)
	 */
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		Intent intent = new Intent(activity, AppRecommendDetailActivity.class);
		intent.putExtra("sid", activity.bean.sid);
		// The position indexes activity.apps directly, so it must match the adapter's row order.
		intent.putExtra("appid", activity.apps.get(position).appid);
		activity.startActivity(intent);
	}
}
