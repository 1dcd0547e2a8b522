/*
 * On click, sets the image view given at construction to GONE, so it also stops taking layout
 * space. ConfirmOrderShowImageClickListener makes such a view visible again.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

final class ConfirmOrderHideImageClickListener implements OnClickListener {

	final ConfirmOrderActivity activity;

	private final ImageView imageView;

	ConfirmOrderHideImageClickListener(ConfirmOrderActivity activity,
	        ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View v) {
		imageView.setVisibility(View.GONE);
	}

}
