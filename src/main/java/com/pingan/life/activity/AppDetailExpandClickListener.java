/*
 * Toggle handler for the app description's more button. It keeps the expanded state in the
 * activity's initialized flag, which it shares with AppDetailCollapseClickListener. Each tap flips
 * the flag: false cuts the description to four lines, and true removes the limit and hides the
 * button.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pingan.life.R;

final class AppDetailExpandClickListener implements View.OnClickListener {

	/** The activity. */
	final AppRecommendDetailActivity activity;

	/**
	 * Instantiates a new app detail expand click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	AppDetailExpandClickListener(AppRecommendDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		Button expandButton = (Button) activity.findViewById(R.id.app_detail_more);
		// The flag is flipped before it is read, so the branch acts on the new state: starting
		// from false, one tap makes it true and expands the text.
		activity.initialized = !activity.initialized;
		if (!activity.initialized) {
			expandButton.setText("展开更多");
			TextView playTextView = (TextView) activity.findViewById(R.id.app_desc);
			playTextView.setMaxLines(4);
		} else {
			expandButton.setText("收起");
			expandButton.setVisibility(View.GONE);
			TextView playTextView = (TextView) activity.findViewById(R.id.app_desc);
			playTextView.setMaxLines(Integer.MAX_VALUE);
		}
	}
}
