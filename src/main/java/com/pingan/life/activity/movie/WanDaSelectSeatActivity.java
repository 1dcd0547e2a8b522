/*
 * Shows a seat-selection web page for one showing inside a WebView. process checks that the
 * cinema, movie and show time extras are present, finishing otherwise, and stores the page URL and
 * the contact extras. onResume then configures the WebView and loads that URL only if no page is
 * loaded yet. Back moves through the web history before it leaves the screen.
 */
package com.pingan.life.activity.movie;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.bean.ShowTimesBean;
import com.pingan.paframe.util.http.HttpDataHandler;

public class WanDaSelectSeatActivity extends BaseActivity implements
		HttpDataHandler {

	WebView webView;
	private TextView titleText;
	private ImageView actionButton;
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_webview_hastitle;
	}
	
	CinemasBean.Cinema cinema;
	ShowTimesBean.ShowTime showTime;
	String phoneNumber;
	String cardNumber;
	MoviesBean.Movie movie;
	private String url;
	
	@Override
	public void onBackPressed() {
		if(webView != null){
			if(webView.canGoBack()){
				webView.goBack();
			}else{
				finish();
			}
		}else{
			finish();
		}
	}

	
	@Override
	protected void onResume() {
		// The WebView is looked up and configured again on every resume, with JavaScript, DOM
		// storage, zoom and geolocation on and the cache bypassed, so each load goes to the
		// network.
		webView = (WebView) findViewById(R.id.wanda_web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// An initial scale of 1 together with the wide view port makes the page start fully zoomed
		// out.
		webView.setInitialScale(1);
		webView.requestFocus();
	    webView.setScrollbarFadingEnabled(true);
	    webView.setWebViewClient(new WanDaWebViewClient(this));
	    webView.setWebChromeClient(new WanDaWebChromeClient(this));
	    // The getUrl check keeps a return to this screen from reloading the page and losing its
	    // state; the first load relies on process having set url.
	    if (webView.getUrl() == null) {
	    	webView.loadUrl(url);
	    }
		super.onResume();
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		cinema = (CinemasBean.Cinema) getIntent().getSerializableExtra("OBJ_CINEMA");
		if(cinema == null){
			finish();
			return;
		}
		movie = (MoviesBean.Movie) getIntent().getSerializableExtra("OBJ_MOVIE");
		if(movie == null){
			finish();
			return;
		}
		setNeedAutoLogout(true);
		showTime = (ShowTimesBean.ShowTime) getIntent().getSerializableExtra("OBJ_SHOW_TIME");
		if(showTime == null){
			finish();
			return;
		}
		
		cardNumber = (String) getIntent().getSerializableExtra("STRING_CARD_NUMBER");
		phoneNumber = (String) getIntent().getSerializableExtra("STRINTG_PHONE_NUMBER");
		url = (String) getIntent().getSerializableExtra("GET_URL_FOR_WANDA");
		cardNumber = (String) getIntent().getSerializableExtra("STRING_CARD_NUMBER");
		titleText = ((TextView)findViewById(R.id.common_title_text_view));
		actionButton = (ImageView) findViewById(R.id.common_title_action_button);
		titleText.setText("选择座位");
		titleText.setVisibility(View.VISIBLE);
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(new WanDaSelectSeatCloseClickListener(this));
	}

	@Override
	public void response(int what, Object response, int callbackId, int dataKey) {
        
	}

}
