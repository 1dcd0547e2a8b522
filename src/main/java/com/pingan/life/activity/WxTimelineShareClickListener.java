/*
 * WeChat timeline share button that closes the share popup. Once shareContent exists, it sends the
 * same text-and-link message as WxShareClickListener, with the final flag set to true.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.common.share.WXShare;
import com.pingan.life.R;

final class WxTimelineShareClickListener implements View.OnClickListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/**
	 * Instantiates a new wx timeline share click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	WxTimelineShareClickListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		ActivityDetailActivity.hideSharePopup(activity);
		// Without shareContent nothing is sent, and only the loading-not-complete toast appears.
		if (null != activity.shareContent) {
			// The link joins shareUrlPrefix and activityId: a prefix of "p/" and an id of "42"
			// give "p/42".
			WXShare.getInstance().shareTextUrl(activity, activity.shareContent, activity.cachedUserImage, null,
			        activity.shareUrlPrefix + activity.activityId, activity.shareTitle, true);
		} else {
			Toast.makeText(activity, activity.getString(R.string.loading_not_complete), Toast.LENGTH_SHORT).show();
		}
	}
}
