// Stand-in for the Sina Weibo SDK (old OAuth API) class com.weibo.sdk.android.Weibo:
// holds the app key, redirect URL and scope that sign-in (sso.SsoHandler) asks Weibo for.
package com.weibo.sdk.android;

public class Weibo {

	private static Weibo instance;

	public String appKey;
	public String redirectUrl;
	public String scope;

	private Weibo() {
	}

	/** The one instance, set to the values of the latest call. */
	public static synchronized Weibo getInstance(String appKey, String redirectUrl, String scope) {
		if (instance == null) {
			instance = new Weibo();
		}
		instance.appKey = appKey;
		instance.redirectUrl = redirectUrl;
		instance.scope = scope;
		return instance;
	}
}
