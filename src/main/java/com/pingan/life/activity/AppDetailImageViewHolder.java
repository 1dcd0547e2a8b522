package com.pingan.life.activity;

import android.widget.ImageView;

/**
 * Caches the screenshot ImageView of a recycled row.
 */
final class AppDetailImageViewHolder {

	/** The image view. */
	ImageView imageView;

	/** The adapter. */
	final AppDetailImageAdapter adapter;

	/**
	 * Instantiates a new app detail image view holder.
	 * 
	 * @param adapter
	 *            the adapter
	 */
	AppDetailImageViewHolder(AppDetailImageAdapter adapter) {
		this.adapter = adapter;
	}

}
