/*
 * Click handler that shows the whole app description on the detail screen. It sets the activity's
 * initialized flag, hides the more button and removes the description's line limit.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pingan.life.R;

final class AppDetailCollapseClickListener implements View.OnClickListener {

	/** The activity. */
	final AppRecommendDetailActivity activity;

	/**
	 * Instantiates a new app detail collapse click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	AppDetailCollapseClickListener(AppRecommendDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		// AppDetailExpandClickListener toggles this same flag, so setting it true here means its
		// next tap would flip it to false and cut the text back to four lines.
		activity.initialized = true;
		Button expandButton = (Button) activity.findViewById(R.id.app_detail_more);
		expandButton.setText("收起");
		expandButton.setVisibility(View.GONE);
		TextView playTextView = (TextView) activity.findViewById(R.id.app_desc);
		playTextView.setMaxLines(Integer.MAX_VALUE);
	}
}
