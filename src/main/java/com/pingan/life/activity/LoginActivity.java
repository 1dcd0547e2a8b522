/*
 * Shows a login page in a WebView with JavaScript, DOM storage, zoom and geolocation turned on.
 * LoginActivityWebViewClient and LoginActivityWebChromeClient handle page events and script
 * dialogs.
 */
package com.pingan.life.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.pingan.life.R;

public class LoginActivity extends BaseActivity {
	/**
	 * Two login address constants exist, but process loads only PROD_LOGIN_URL.
	 */
	public static final String TEST_LOGIN_URL = "http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=settledBill&cid=lifeapp&identifier=callback";
	public static final String PROD_LOGIN_URL = "https://m.bank.example/xinyongka/index.screen?menuType=settledBill&cid=lifeapp&identifier=callback";

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_login;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void process(Bundle savedInstanceState) {
		WebView webView = ((WebView) findViewById(R.id.login_webView));

		// 支持 JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setGeolocationEnabled(true);

		// 设置缩放工具
		webView.getSettings().setBuiltInZoomControls(true);
		// Initial scale is a percentage. A value of 1 asks for the smallest zoom, so together with
		// the wide viewport the page starts fully zoomed out.
		webView.setInitialScale(1);
		webView.requestFocus();
		webView.setScrollbarFadingEnabled(true);

		// 自定义 WebViewClient，处理页面加载等
		webView.setWebViewClient(new LoginActivityWebViewClient(this));
		// 自定义 WebChromeClient，处理一些 alert 等
		webView.setWebChromeClient(new LoginActivityWebChromeClient(this));

		webView.loadUrl(LoginActivity.PROD_LOGIN_URL);// 去登陆
	}

}
