/*
 * Mall fragment: hides the title bar, loads a fixed mall index address in a WebView set up like
 * the embedded pages, and handles back presses through the page history.
 */
package com.pingan.life.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pingan.life.R;

public class CreditCardMallFragment extends BaseNaviFragment {
	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(R.string.card_mall);
		// The title is set but not shown.
		showTitle(false);
		
		View convertView = inflater.inflate(R.layout.page_common_embedded_webview, null);
		webView = (WebView) convertView.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setInitialScale(1);
        webView.requestFocus();
        webView.setScrollbarFadingEnabled(true);
        webView.setWebViewClient(new CreditCardMallFragmentWebViewClient(this));
        webView.setWebChromeClient(new CreditCardMallFragmentWebChromeClient(this));
        // This address already carries the cid and identifier parameters along with its own v and
        // st parameters.
        String url = "http://m.bank.example/xinyongka/shangcheng/index.html?v=3&st=shangcheng_index&cid=democlient&identifier=callback";
        webView.loadUrl(url);
		return convertView;
	}
	
	@Override
	public boolean onBackPressed() {
		if (webView != null) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		
		return false;
	}
}
