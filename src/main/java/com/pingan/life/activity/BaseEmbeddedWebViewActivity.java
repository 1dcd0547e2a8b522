/*
 * Hosts one web page, chosen by the subclass's EmbeddedWebItem, in a WebView with JavaScript, DOM
 * storage, zoom and geolocation enabled. The URL gets cid and identifier appended, and the current
 * token as well when the user has one. Back navigates the web history before closing the activity.
 */
package com.pingan.life.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

public abstract class BaseEmbeddedWebViewActivity extends BaseActivity
{
	private WebView webView;

	String embedUrl = "";

	protected abstract CommonEmbeddedWebViewActivity.EmbeddedWebItem getEmbeddedWebItem();

	protected abstract int getTitleStringId();

	@Override
	protected int initPageLayoutID()
	{
		return R.layout.activity_common_embedded_webview;
	}

	@Override
	public void onBackPressed()
	{
		if (this.webView != null && this.webView.canGoBack())
		{
			this.webView.goBack();
		}
		else
		{
			this.finish();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void process(Bundle arg0)
	{
		CommonEmbeddedWebViewActivity.EmbeddedWebItem item = this.getEmbeddedWebItem();
		// Auto logout follows the item's login need; this runs after onCreate has set it to false.
		this.setNeedAutoLogout(item.isNeedLogin());

		super.setTitle(this.getTitleStringId());

		this.webView = (WebView) findViewById(R.id.wv);

		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setDomStorageEnabled(true);
		this.webView.getSettings().setSupportZoom(true);
		this.webView.getSettings().setUseWideViewPort(true);
		this.webView.getSettings().setGeolocationEnabled(true);
		this.webView.getSettings().setBuiltInZoomControls(true);
		this.webView.setInitialScale(1);
		this.webView.requestFocus();
		this.webView.setScrollbarFadingEnabled(true);

		this.webView.setWebViewClient(new EmbeddedWebViewActivityClient(this));
		this.webView.setWebChromeClient(new EmbeddedWebViewActivityChromeClient(this));

		// embedUrl keeps the URL without the token; only the loaded URL carries it.
		embedUrl = CommonEmbeddedWebViewActivity.appendCidAndIdentifier(item.getUrl());
		String currentToken = UserManager.INSTANCE.getToken();
		String loadUrl = embedUrl;
		if (currentToken != null && currentToken.length() != 0)
		{
			loadUrl = CommonEmbeddedWebViewActivity.appendToken(embedUrl, currentToken);
		}

		webView.loadUrl(loadUrl);
	}
	
}
