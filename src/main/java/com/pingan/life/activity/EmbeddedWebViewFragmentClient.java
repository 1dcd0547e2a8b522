/*
 * Web view client for the embedded web fragment that shows the fragment's loading popup while a
 * page loads and shows its title on a load error. The rewards app link launches that app, and the
 * points site opens in a browser at one fixed URL. A signed login callback saves the login info
 * and reloads the fragment's page with the token. Exceptions and callbacks that fail the check
 * fall through to default loading.
 */
package com.pingan.life.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pingan.life.manager.UserManager;

import java.net.URI;
import java.util.Map;

final class EmbeddedWebViewFragmentClient extends WebViewClient {
	
	final BaseEmbeddedWebViewFragment fragment;
	
	EmbeddedWebViewFragmentClient(final BaseEmbeddedWebViewFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override public final void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		fragment.dismissLoadingPopupWindow();
	}
	
	@Override public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		fragment.showLoadingPopupWindow();
	}
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The title is shown before the default error handling runs.
		fragment.showTitle(true);
		super.onReceivedError(view, errorCode, description, failingUrl);
			
	}
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		try {
			
			if(url.startsWith("pinganlife://com.pingan.pawlt")) {
					// Launch the rewards app; open its download page if it cannot be started
					try {
						Intent intentwlt = new Intent();
						ComponentName cn = new ComponentName("com.pingan.wanlitong",
								"com.pingan.wanlitong.WelcomeActivity");
						intentwlt.setAction(Intent.ACTION_MAIN);
						intentwlt.addCategory(Intent.CATEGORY_LAUNCHER);
						intentwlt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intentwlt.setComponent(cn);
						// If the rewards app can't be started, startActivity throws and the catch
						// opens the download page in a browser instead.
						fragment.startActivity(intentwlt);
					} catch (Exception e) {
						Intent intentwlt = new Intent();
						intentwlt.setAction(Intent.ACTION_VIEW);
						Uri uri = Uri.parse("http://www.points.example/xzd");
						intentwlt.setData(uri);
						fragment.startActivity(intentwlt);
					}
				return true;
			}
			else if(url.startsWith("http://cp.points.example")) {
				Intent intentwlt = new Intent();
				intentwlt.setAction(Intent.ACTION_VIEW);
				// Every points URL is replaced by this one fixed URL rather than the one
				// requested.
				Uri uri = Uri.parse("http://cp.points.example/?track=0002261101103001");
				intentwlt.setData(uri);
				fragment.startActivity(intentwlt);
				return true;
			}
			
			
			// Parsing comes after the prefix checks, so a malformed URL lands in the outer catch
			// and loads by default.
			final URI uri = new URI(url);
			// Login callback: store the signed login info and reload with the token
			if(uri.getScheme().equals("pinganlife") && uri.getHost().endsWith("callback")) {
				final String query = uri.getQuery();
				if(query == null || query.length() == 0) {
					// A callback with no query closes the whole host activity, not just this
					// fragment.
					fragment.getActivity().finish();
					return true;
				}
				final Map<String, String> map =CommonEmbeddedWebViewActivity.getMapForUriQuery(query);
				final String clientNo = map.get("clientNo");
				final String toaPartyNo = map.get("toaPartyNo");
				final String token = map.get("token");
				final String sign = map.get("sign");
				// The signed text is rebuilt as clientNo, toaPartyNo, token in that order; a
				// missing key becomes the text null.
				if(CommonEmbeddedWebViewActivity.checkSign("clientNo=" + clientNo + "&toaPartyNo=" + toaPartyNo +"&token=" + token, sign)) {
					UserManager.INSTANCE.saveLoginInfo(token, clientNo, toaPartyNo);
					// The fragment's url is reloaded with the token appended instead of following
					// the callback URL.
					view.loadUrl(CommonEmbeddedWebViewActivity.appendToken(fragment.url, token));
					return true;
				}
			}
			
		} catch(Exception e) {
		}
		
		return super.shouldOverrideUrlLoading(view, url);
	}
}
