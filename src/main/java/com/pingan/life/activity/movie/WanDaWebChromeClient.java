/*
 * Chrome client for WanDaSelectSeatActivity's web view. Its progress callback only passes to the
 * base class, so this class shows no page progress.
 */
package com.pingan.life.activity.movie;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WanDaWebChromeClient extends WebChromeClient {

	final WanDaSelectSeatActivity activity;

	WanDaWebChromeClient(WanDaSelectSeatActivity activity) {
		this.activity = activity;
	}

	// WebView加载页面进度变化
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

}
