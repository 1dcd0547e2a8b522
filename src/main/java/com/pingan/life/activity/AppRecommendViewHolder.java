package com.pingan.life.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's three views so recycled rows skip findViewById. The adapter fills the fields
 * right after construction.
 */
final class AppRecommendViewHolder {

	/** The adapter. */
	final AppRecommendAdapter adapter;

	/** The icon view. */
	ImageView iconView;

	/** The title view. */
	TextView titleView;

	/** The intro view. */
	TextView introView;

	/**
	 * Instantiates a new app recommend view holder.
	 * 
	 * @param adapter
	 *            the adapter
	 */
	AppRecommendViewHolder(AppRecommendAdapter adapter) {
		this.adapter = adapter;
		iconView = null;
		titleView = null;
		introView = null;
	}
}
