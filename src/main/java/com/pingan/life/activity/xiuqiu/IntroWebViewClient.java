/*
 * Keeps every link inside the WebView and, once a page has loaded, hands the page body to the
 * JavaScript object exposed as window.handler.
 */
package com.pingan.life.activity.xiuqiu;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class IntroWebViewClient extends WebViewClient
{
	final MyXiuQiuIntroductionEditActivity activity;

	IntroWebViewClient(final MyXiuQiuIntroductionEditActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 页面加载结束
	 */
	@Override
	public final void onPageFinished(final WebView view, final String url)
	{
		// Sends document.body.innerHTML to handler.show as a string; ReckoningJsInterface.show
		// parses such text as JSON.
		view.loadUrl("javascript:window.handler.show(document.body.innerHTML);");
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url)
	{
		// Loading the URL in this same view and returning true keeps links from leaving the
		// WebView.
		view.loadUrl(url);
		return true;
	}
}
