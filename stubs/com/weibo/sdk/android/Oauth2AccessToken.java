// Stand-in for the Sina Weibo SDK (old OAuth API) class com.weibo.sdk.android.Oauth2AccessToken:
// a sign-in token and the time (ms since 1970) it expires.
package com.weibo.sdk.android;

import android.os.Bundle;

public class Oauth2AccessToken {

	/** Keys of the sign-in answer; expires_in is in seconds from now. */
	public static final String KEY_ACCESS_TOKEN = "access_token";
	public static final String KEY_EXPIRES_IN = "expires_in";

	private String token = "";
	private long expiresTime;

	public Oauth2AccessToken() {
	}

	/** Reads the token and its lifetime from a sign-in answer; a missing or bad lifetime gives an expired token. */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken accessToken = new Oauth2AccessToken();
		if (values == null) {
			return accessToken;
		}
		accessToken.setToken(values.getString(KEY_ACCESS_TOKEN));
		Object expiresIn = values.get(KEY_EXPIRES_IN);
		if (expiresIn != null) {
			try {
				long seconds = Long.parseLong(expiresIn.toString().trim());
				accessToken.setExpiresTime(System.currentTimeMillis() + seconds * 1000);
			} catch (NumberFormatException e) {
				accessToken.setExpiresTime(0);
			}
		}
		return accessToken;
	}

	/** True while there is a token and it has not expired. */
	public boolean isSessionValid() {
		return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
