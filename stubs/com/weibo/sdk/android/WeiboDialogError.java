// Stand-in for the Sina Weibo SDK (old OAuth API) class com.weibo.sdk.android.WeiboDialogError:
// a sign-in that could not be carried out (Weibo missing, or its sign-in screen failed).
package com.weibo.sdk.android;

public class WeiboDialogError extends Throwable {

	private static final long serialVersionUID = 1L;

	public WeiboDialogError(String message) {
		super(message);
	}
}
