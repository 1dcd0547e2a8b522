package com.pingan.life.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;

/**
 * Intercepts advert page links. Two fixed pages are blocked, an app callback with no query closes
 * the screen, and sms links open the SMS app. Everything else gets default handling.
 */
final class AdvertWebViewClient extends WebViewClient {

	/** The activity. */
	final AdvertActivity activity;

	/**
	 * Instantiates a new advert web view client.
	 * 
	 * @param activity
	 *            the activity
	 */
	AdvertWebViewClient(AdvertActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
	 */
	@Override
	public final void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String, android.graphics.Bitmap)
	 */
	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.webkit.WebViewClient#onReceivedError(android.webkit.WebView, int, java.lang.String, java.lang.String)
	 */
	@Override
	public final void onReceivedError(final WebView view, final int errorCode, final String description,
	        final String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView, java.lang.String)
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String input) {
		boolean result = false;
		// Both forms are listed because equals is exact, with and without the trailing slash.
		if (input.equals("http://m.bank.example/xinyongka/") || input.equals("http://m.bank.example/xinyongka")) {
			// these pages are swallowed without loading
			result = true;
		} else {
			try {
				URI uri = new URI(input);
				String scheme = uri.getScheme();
				// A relative link has no scheme. The exception this causes falls to the catch
				// below, which applies default handling.
				if (scheme.equals("pinganlife") && uri.getHost().endsWith("callback")) {
					String query = uri.getQuery();
					// Only a callback with a missing or empty query closes the screen.
					if (null == query || query.length() == 0) {
						activity.finish();
						result = true;
					}
				}
				if (scheme.equals("sms")) {
					String specificPart = null;
					// Below Honeycomb a fixed body parameter is appended, so "?" and "body=" are
					// always present for the parsing below.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						specificPart = uri.getSchemeSpecificPart();
					} else {
						specificPart = uri.getSchemeSpecificPart() + "?body=MAHM";
					}
					// For "12345?body=hi" the number is "12345" and the body is "hi". Without a
					// "?" the whole part is the number and the body is empty.
					int index = specificPart.indexOf("?");
					String number = index < 0 ? specificPart : specificPart.substring(0, index);
					index = specificPart.indexOf("body=");
					// Adding 5 skips the five characters of "body=".
					String body = index < 0 ? "" : specificPart.substring(index + 5);
					Uri smsUri = Uri.parse("smsto:" + number);
					Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsUri);
					intent.putExtra("sms_body", body);
					activity.startActivity(intent);
					result = true;
				}
				// Anything not consumed above keeps WebViewClient's default handling.
				if (!result) {
					result = super.shouldOverrideUrlLoading(view, input);
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				result = super.shouldOverrideUrlLoading(view, input);
			}
		}
		return result;
	}
}
