/*
 * On click, shares the comment screen's text, link, title and cached picture to the WeChat
 * timeline, or shows a toast if no share content is set.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.common.share.WXShare;
import com.pingan.life.R;

/**
 * 对微信分享到朋友圈进行监听的点击事件类。
 */
final class WXTimelineShareClickListener implements View.OnClickListener {

	final WriteCommentActivity activity;

	/**
	 * 创建一个对微信分享到朋友圈进行监听的点击事件类。
	 *
	 * @param activity 评论Activity
	 */
	WXTimelineShareClickListener(final WriteCommentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		if (activity.shareContent != null) {			/* 判断：设置了分享的内容 */
			// The final true marks this as a timeline share, whereas the friend listener passes
			// false; the fourth argument is left null.
			WXShare.getInstance()
				.shareTextUrl(activity, activity.shareContent, activity.getCachedUserImage(activity.picUrl), null,									/* 分享到朋友圈 */
					activity.url, activity.shareTitle, true);
		} else {
			Toast.makeText(activity, activity.getString(R.string.share_nocontent_info), Toast.LENGTH_SHORT).show();		/* 信息提示：分享内容为空 */
		}
	}

}
