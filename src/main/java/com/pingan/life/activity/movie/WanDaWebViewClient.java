/*
 * Watches navigation in WanDaSelectSeatActivity's web view. A redirect to the site's home page is
 * not loaded. A URL on the one host checked has its query parsed into a map and opens
 * ConfirmSelectSeatActivity with the activity's movie, cinema, show time, phone and card numbers.
 * Any other URL, and any URL that throws while parsing, goes to the default handling.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.Serializable;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

final class WanDaWebViewClient extends WebViewClient {

	final WanDaSelectSeatActivity activity;

	WanDaWebViewClient(WanDaSelectSeatActivity activity) {
		this.activity = activity;
	}

	// 网页加载完成
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

	}

	// 开始加载网页
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	// 加载错误
	@Override
	public final void onReceivedError(WebView view, int errorCode,
	        String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	// 拦截网页加载过程
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// true tells the WebView not to load the URL, and it stays true for the home-page branch.
		boolean result = true;
		// 重定向到首页时拦截，不加载
		if (url.equals("http://m.wandafilm.com/wdapi/")
		        || url.equals("http://m.wandafilm.com/wdapi")) {
		} else {
			try {
				URI u = new URI(url);

				// 重定向到该主机时解析参数并跳转到确认选座页
				if (u.getHost().equals("www.provider.example")) {
					// The query is everything after the first "?"; with no "?", indexOf gives -1
					// and the whole part is used. Only pairs with exactly one "=" are kept, so
					// "a=1&b&c=2=3" keeps only a.
					String content = u.getSchemeSpecificPart();
					String query = content.substring(content.indexOf("?") + 1);
					String[] items = query.split("&");
					Map<String, String> map = new HashMap<String, String>();
					for (int i = 0; i < items.length; i++) {
						String item = items[i];
						String[] items1 = item.split("=");
						if (items1.length == 2) {
							System.out.println(items1[0] + " " + items1[1]);
							map.put(items1[0], items1[1]);
						}
					}

					Intent intent = new Intent(activity,
					        ConfirmSelectSeatActivity.class);
					intent.putExtra("OBJ_MOVIE", activity.movie);
					intent.putExtra("OBJ_CINEMA", activity.cinema);
					intent.putExtra("OBJ_SHOW_TIME",
					        activity.showTime);
					intent.putExtra(
					        "STRINTG_PHONE_NUMBER",
					        activity.phoneNumber);
					intent.putExtra(
					        "STRING_CARD_NUMBER",
					        activity.cardNumber);
					intent.putExtra(
					        "WANDA_ORDER_INFO",
					        (Serializable) map);
					activity.startActivity(intent);
					// After the new screen starts, the web view steps back one page if it can.
					if (activity.webView != null && activity.webView.canGoBack())
						activity.webView.goBack();
					return result;
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
			// Reached when the host differs or when parsing threw; a URL with no host also lands
			// here, because getHost returns null and the exception is caught.
			result = super.shouldOverrideUrlLoading(view, url);
		}
		return result;
	}
}
