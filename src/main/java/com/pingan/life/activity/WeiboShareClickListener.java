/*
 * Share-to-Weibo button on the detail screen: it closes the share popup, then shares the
 * activity's shareContent through the SinaWeiboShare singleton.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.common.share.SinaWeiboShare;
import com.pingan.life.R;

final class WeiboShareClickListener implements View.OnClickListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/**
	 * Instantiates a new weibo share click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	WeiboShareClickListener(ActivityDetailActivity activity) {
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
		// With no shareContent yet, the tap only shows the loading-not-complete toast. The popup
		// is closed either way, because hiding runs first.
		if (null != activity.shareContent) {
			SinaWeiboShare.getInstance().share(activity.shareContent);
		} else {
			Toast.makeText(activity, activity.getString(R.string.loading_not_complete), Toast.LENGTH_SHORT).show();
		}
	}
}
