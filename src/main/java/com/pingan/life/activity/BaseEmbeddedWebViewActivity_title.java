/*
 * Base screen that shows a web page chosen by a subclass in a WebView, inside a layout that has a
 * title. In process, the subclass's item decides whether auto-logout is on and supplies the URL,
 * and getTitleStringId supplies the title. The WebView is then set up with script, DOM storage,
 * zoom and geolocation enabled, and loaded.
 */
package com.pingan.life.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

public abstract class BaseEmbeddedWebViewActivity_title extends
		BaseActivity {
	private WebView webView;
	String url = "";

	@Override
	protected int initPageLayoutID() {
		return R.layout.view_embedded_webview_title_activity;
	}

	protected abstract CommonEmbeddedWebViewActivity.EmbeddedWebItem getEmbeddedWebItem();

	protected abstract int getTitleStringId();

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void process(Bundle savedInstanceState) {
		CommonEmbeddedWebViewActivity.EmbeddedWebItem item = getEmbeddedWebItem();
		setNeedAutoLogout(item.isNeedLogin());
		setTitle(getTitleStringId());
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setInitialScale(1);
		webView.requestFocus();
		webView.setScrollbarFadingEnabled(true);
		webView.setWebViewClient(new EmbeddedWebViewTitleActivityClient(this));
		webView.setWebChromeClient(new EmbeddedWebViewTitleChromeClient(this));
		
		// The field keeps the URL without the token. Only the loaded copy gets the token, and only
		// when the user has a non-empty one.
		url = CommonEmbeddedWebViewActivity.appendCidAndIdentifier(item.getUrl());
		String token = UserManager.INSTANCE.getToken();
		String url_load = token == null || token.length() == 0 ? url : CommonEmbeddedWebViewActivity.appendToken(url,token);
		webView.loadUrl(url_load);
	}



	@Override
	public void onBackPressed() {
		// Back first steps through the pages visited inside the WebView. The screen finishes only
		// when there is no history left or the view was never created.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			return;
		}
		finish();
	}
	

}
