/*
 * Mall page: loads one fixed mall address in a WebView set up like the embedded pages, and lets
 * the back key step back through the page history before closing.
 */
package com.pingan.life.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.pingan.life.R;

/**
 * 商城
 */
public class CreditCardMallActivity extends BaseActivity {
	private WebView webView;

	@Override
	protected int initPageLayoutID() {
		return R.layout.page_common_embedded_webview;
	}

	@Override
	public void onBackPressed() {
		// Back first walks the WebView history, and the page closes only when there is no earlier
		// entry.
		if (webView != null) {
			if (webView.canGoBack()) {
				webView.goBack();
				return;
			}
		}

		finish();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void process(Bundle savedInstanceState) {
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
		webView.setWebViewClient(new CreditCardMallWebViewClient(this));
		webView.setWebChromeClient(new CreditCardMallWebChromeClient(this));
		// The cid and identifier parameters are already part of this fixed address, so no helper
		// adds them.
		String url = "http://m.bank.example/c2/xinyongka/huodong/meizhoutehui.html?cid=democlient&identifier=callback";
		webView.loadUrl(url);
	}
}
