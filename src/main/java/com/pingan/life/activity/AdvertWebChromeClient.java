package com.pingan.life.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Forwards progress updates unchanged and adds no behavior of its own.
 */
final class AdvertWebChromeClient extends WebChromeClient {

	/** The activity. */
	final AdvertActivity activity;

	/**
	 * Instantiates a new advert web chrome client.
	 * 
	 * @param activity
	 *            the activity
	 */
	AdvertWebChromeClient(AdvertActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.webkit.WebChromeClient#onProgressChanged(android.webkit.WebView, int)
	 */
	@Override
	public final void onProgressChanged(final WebView view, final int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}
