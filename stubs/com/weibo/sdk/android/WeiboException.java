// Stand-in for the Sina Weibo SDK (old OAuth API) class com.weibo.sdk.android.WeiboException:
// an error that Weibo reported for a sign-in.
package com.weibo.sdk.android;

public class WeiboException extends Exception {

	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}
}
