package com.pingan.life.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Same behavior as ExpandTextClickListener, wired to a different pair of text views.
 */
final class ExpandTextAltClickListener implements View.OnClickListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/** The content view. */
	private final TextView contentView;

	/** The more view. */
	private final TextView moreView;

	/**
	 * Instantiates a new expand text alt click listener.
	 * 
	 * @param activity
	 *            the activity
	 * @param contentView
	 *            the content view
	 * @param moreView
	 *            the more view
	 */
	ExpandTextAltClickListener(ActivityDetailActivity activity, TextView contentView, TextView moreView) {
		this.activity = activity;
		this.contentView = contentView;
		this.moreView = moreView;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		// Integer.MAX_VALUE lifts the line limit entirely.
		contentView.setMaxLines(Integer.MAX_VALUE);
		// GONE also frees the link's layout space.
		moreView.setVisibility(View.GONE);
	}
}
