// Stand-in for the Sina Weibo SDK (old OAuth API) class com.weibo.sdk.android.sso.SsoHandler:
// sign-in through the Weibo app. authorize starts Weibo for a result by Intent; the activity passes
// that result to authorizeCallBack, which turns it into a call on the WeiboAuthListener.
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sina.weibo.sdk.WeiboSDK;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

public class SsoHandler {

	/** Request code of the sign-in started in Weibo. */
	public static final int REQUEST_CODE = 5732;
	/** Action of the Intent that authorize starts in Weibo. */
	public static final String ACTION_SSO = "com.sina.weibo.sdk.action.SSO";
	// sent to Weibo
	public static final String EXTRA_APP_KEY = "appKey";
	public static final String EXTRA_REDIRECT_URL = "redirectUrl";
	public static final String EXTRA_SCOPE = "scope";
	public static final String EXTRA_CALLER_PACKAGE = "callerPackage";
	/** Set in Weibo's result when the sign-in failed; the other extras are the answer for onComplete. */
	public static final String EXTRA_ERROR = "error";

	private final Activity activity;
	private final Weibo weibo;
	private WeiboAuthListener listener;

	public SsoHandler(Activity activity, Weibo weibo) {
		this.activity = activity;
		this.weibo = weibo;
	}

	public void authorize(WeiboAuthListener listener) {
		this.listener = listener;
		try {
			activity.getPackageManager().getPackageInfo(WeiboSDK.WEIBO_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			listener.onError(new WeiboDialogError("Weibo is not installed"));
			return;
		}
		Intent intent = new Intent(ACTION_SSO);
		intent.setPackage(WeiboSDK.WEIBO_PACKAGE);
		intent.putExtra(EXTRA_APP_KEY, weibo.appKey);
		intent.putExtra(EXTRA_REDIRECT_URL, weibo.redirectUrl);
		intent.putExtra(EXTRA_SCOPE, weibo.scope);
		intent.putExtra(EXTRA_CALLER_PACKAGE, activity.getPackageName());
		try {
			activity.startActivityForResult(intent, REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			listener.onError(new WeiboDialogError("Weibo could not be started"));
		}
	}

	/**
	 * OK without error: onComplete with the result's extras. OK with error: onWeiboException.
	 * Cancelled with error: onError. Cancelled otherwise: onCancel.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || listener == null) {
			return;
		}
		Bundle values = data == null || data.getExtras() == null ? new Bundle() : data.getExtras();
		String error = values.getString(EXTRA_ERROR);
		if (resultCode == Activity.RESULT_OK) {
			if (error == null) {
				listener.onComplete(values);
			} else {
				listener.onWeiboException(new WeiboException(error));
			}
		} else if (error != null) {
			listener.onError(new WeiboDialogError(error));
		} else {
			listener.onCancel();
		}
	}
}
