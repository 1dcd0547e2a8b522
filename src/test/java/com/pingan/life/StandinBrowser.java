package com.pingan.life;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.AppServer;

/**
 * The browser's part for a WebView under Robolectric, whose WebView loads nothing: the page the app
 * told the WebView to load is fetched from the stand-in server (which answers for the bank's web
 * sites on this machine), its sign-in form is sent, and the page's redirect goes to the WebView's
 * client as a browser hands a navigation to it.
 */
public final class StandinBrowser {
	private static final Pattern REDIRECT = Pattern.compile("http-equiv=\"refresh\" content=\"0; url=([^\"]+)\"");

	private StandinBrowser() {
	}

	/**
	 * Sends the sign-in form of the WebView's page; the URL the server sends the browser on to, or
	 * null when it shows the form again (wrong credentials).
	 */
	public static String submitSignIn(WebView webView, String loginName, String password) throws IOException {
		URI page = URI.create(shadowOf(webView).getLastLoadedUrl());
		String local = AppServer.url(page.getRawPath().substring(1)
				+ (page.getRawQuery() == null ? "" : "?" + page.getRawQuery()));
		HttpURLConnection connection = (HttpURLConnection) new URL(local).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(("loginName=" + URLEncoder.encode(loginName, "UTF-8") + "&password="
					+ URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = connection.getInputStream()) {
			in.transferTo(body);
		}
		Matcher redirect = REDIRECT.matcher(body.toString("UTF-8"));
		return redirect.find() ? redirect.group(1).replace("&amp;", "&") : null;
	}

	/** Hands a navigation to the WebView's client; true when the client took it over. */
	public static boolean navigate(WebView webView, String url) {
		return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
	}

	/** Signs in on the WebView's page and follows the redirect; true when the app took it. */
	public static boolean signIn(WebView webView, String loginName, String password) throws IOException {
		String redirect = submitSignIn(webView, loginName, password);
		return redirect != null && navigate(webView, redirect);
	}
}
