/*
 * Fragment version of the embedded web screen. getContentView builds the WebView from the
 * subclass's item and loads it, and onBackPressed reports whether the WebView used the back key.
 * The title is set and then hidden with showTitle(false), so only the page shows. The URL gets the
 * cid and identifier added, and the token only when the user has a non-empty one.
 */
package com.pingan.life.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

public abstract class BaseEmbeddedWebViewFragment extends BackNaviFragment {

	private WebView webView;
	
	String url = "";

	protected abstract CommonEmbeddedWebViewActivity.EmbeddedWebItem getEmbeddedWebItem();

	protected abstract int getTitleStringId();

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected View getContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		CommonEmbeddedWebViewActivity.EmbeddedWebItem item = getEmbeddedWebItem();
		setNeedAutoLogout(item.isNeedLogin());
		setTitle(getTitleStringId());
		showTitle(false);
		// The view is inflated with no parent. The caller of getContentView attaches it and
		// chooses its layout params.
		View view = inflater.inflate(R.layout.view_embedded_webview_activity, null);
		webView = (WebView) view.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setInitialScale(1);
		webView.requestFocus();
		webView.setScrollbarFadingEnabled(true);
		webView.setWebViewClient(new EmbeddedWebViewFragmentClient(this));
		webView.setWebChromeClient(new EmbeddedWebViewFragmentChromeClient(this));
		
		url = CommonEmbeddedWebViewActivity.appendCidAndIdentifier(item.getUrl());
		String token = UserManager.INSTANCE.getToken();
		String url_load = token == null || token.length() == 0 ? url : CommonEmbeddedWebViewActivity.appendToken(url,token);
		webView.loadUrl(url_load);
		return view;
	}



	@Override
	public boolean onBackPressed() {
		// Returns true only when the WebView moved back a page. False leaves the back key to the
		// caller.
		boolean backHandled = false;
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			backHandled = true;
		}
		return backHandled;
	}
	
}
