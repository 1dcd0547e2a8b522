/*
 * Opens a full-screen WebView on the URL given in the banner extra, with a fixed title and a back
 * button. The back key steps back through the page history first and closes the screen only when
 * there is no page to return to.
 */
package com.pingan.life.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.life.R;

public class AdvertActivity extends BaseActivity {
	
	private WebView webView;
	private String bannerUrl;
	private TextView titleView;
	private int titleType;
	private  ImageView backButton;
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_advert;
	}
	
    @Override
    public void onBackPressed() {
    	// The null check covers a back press that arrives before process has created the WebView.
    	if (webView!=null) {
    		if (webView.canGoBack()) {
    			webView.goBack();
    		}
    		else {
    			finish();
    		}
    	}
    	else {
    		finish();
    	}
    }
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void process(Bundle savedInstanceState) {
		bannerUrl=getIntent().getStringExtra("banner");
		titleType=getIntent().getIntExtra("titiletype", -1);
		titleView=(TextView)findViewById(R.id.iv_title);
		backButton=(ImageView)findViewById(R.id.iv_back);
		titleView.setText("详情");
		titleView.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new AdvertBackClickListener(this));
		webView=(WebView)this.findViewById(R.id.id_webview);
		final WebSettings spttings=webView.getSettings();
		// JavaScript and DOM storage are enabled so that script-driven pages render.
		spttings.setJavaScriptEnabled(true);
		spttings.setDomStorageEnabled(true);
		spttings.setSupportZoom(true);
		spttings.setUseWideViewPort(true);
		spttings.setGeolocationEnabled(true);
		spttings.setBuiltInZoomControls(true);
		// The smallest initial scale, together with the wide viewport, starts the page zoomed out
		// to fit the screen width.
		webView.setInitialScale(1);
		webView.requestFocus();
		webView.setScrollbarFadingEnabled(true);
		webView.setWebViewClient(new AdvertWebViewClient(this));
		webView.setWebChromeClient(new AdvertWebChromeClient(this));
		// A missing banner extra leaves bannerUrl null, and that value is passed straight to
		// loadUrl.
		webView.loadUrl(bannerUrl);
	}
}
