/*
 * Chrome client for the embedded web view fragment. It stores the fragment, but its progress
 * callback only passes through to the default behaviour.
 */
package com.pingan.life.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class EmbeddedWebViewFragmentChromeClient extends WebChromeClient {
	
	final BaseEmbeddedWebViewFragment fragment;
	
	EmbeddedWebViewFragmentChromeClient(final BaseEmbeddedWebViewFragment fragment) {
		super();
		this.fragment = fragment;
	}		
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}
