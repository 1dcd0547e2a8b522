package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.common.share.WXShare;
import com.pingan.life.R;

/**
 * Shares the activity link through WeChat. It differs from WxShareClickListener only in passing
 * true as the last argument. On the write-comment screen it shares that screen's link instead.
 */
final class WxTimelineShareClickListener implements View.OnClickListener {

	/** The activity. */
	final ActivityDetailActivity activity;

	/** The write-comment screen, when the listener serves that one. */
	final WriteCommentActivity commentActivity;

	/**
	 * Instantiates a new wx timeline share click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	WxTimelineShareClickListener(ActivityDetailActivity activity) {
		this.activity = activity;
		this.commentActivity = null;
	}

	WxTimelineShareClickListener(final WriteCommentActivity activity) {
		this.activity = null;
		this.commentActivity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View v) {
		if (commentActivity != null) {
			// Only null is rejected; an empty string is still shared.
			if (commentActivity.shareContent != null) {			/* 判断：设置了分享的内容 */
				WXShare.getInstance()
					.shareTextUrl(commentActivity, commentActivity.shareContent, commentActivity.getCachedUserImage(commentActivity.picUrl), null,									/* 分享到朋友圈 */
						commentActivity.url, commentActivity.shareTitle, true);
			} else {
				Toast.makeText(commentActivity, commentActivity.getString(R.string.share_nocontent_info), Toast.LENGTH_SHORT).show();		/* 信息提示：分享内容为空 */
			}
			return;
		}
		// Nothing below depends on a result from this call.
		ActivityDetailActivity.hideSharePopup(activity);
		// A null shareContent is treated as details still loading.
		if (null != activity.shareContent) {
			WXShare.getInstance().shareTextUrl(activity, activity.shareContent, activity.cachedUserImage, null,
			        activity.shareUrlPrefix + activity.activityId, activity.shareTitle, true);
		} else {
			Toast.makeText(activity, activity.getString(R.string.loading_not_complete), Toast.LENGTH_SHORT).show();
		}
	}
}
