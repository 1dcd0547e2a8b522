/*
 * On click, makes the image view passed at construction visible. This undoes
 * ConfirmOrderHideImageClickListener, which sets such a view to GONE.
 */
package com.pingan.life.activity.movie;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

final class ConfirmOrderShowImageClickListener implements OnClickListener {

	final ConfirmOrderActivity activity;

	private final ImageView imageView;

	ConfirmOrderShowImageClickListener(ConfirmOrderActivity activity,
	        ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View v) {
		imageView.setVisibility(View.VISIBLE);
	}

}
