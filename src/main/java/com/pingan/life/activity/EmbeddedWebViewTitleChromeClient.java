/*
 * Chrome client for the titled embedded web activity. It stores the activity, but its progress
 * callback only passes through to the default behaviour.
 */
package com.pingan.life.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class EmbeddedWebViewTitleChromeClient extends WebChromeClient {
	
	final BaseEmbeddedWebViewActivity_title activity;
	
	EmbeddedWebViewTitleChromeClient(final BaseEmbeddedWebViewActivity_title activity) {
		super();
		this.activity = activity;
	}		
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}
