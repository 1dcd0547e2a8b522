// Stand-in for the Sina Weibo SDK (new API) class com.sina.weibo.sdk.WeiboSDK.
// The IWeiboAPI it makes hands share requests on by Intent to the Weibo package and reads
// Weibo's reply Intent (sent back to the sharing app) with the extra names below.
package com.sina.weibo.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.BaseResponse;
import com.sina.weibo.sdk.api.IWeiboAPI;
import com.sina.weibo.sdk.api.IWeiboHandler;
import com.sina.weibo.sdk.api.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public final class WeiboSDK {

	public static final String WEIBO_PACKAGE = "com.sina.weibo";
	/** Action of the Intent that sendRequest starts in Weibo. */
	public static final String ACTION_SHARE = "com.sina.weibo.sdk.action.SHARE";

	// sent to Weibo
	public static final String EXTRA_APP_KEY = "appKey";
	public static final String EXTRA_CALLER_PACKAGE = "callerPackage";
	public static final String EXTRA_TEXT = "text";
	public static final String EXTRA_IMAGE_DATA = "imageData";
	// both ways
	public static final String EXTRA_TRANSACTION = "transaction";
	// sent back by Weibo
	public static final String EXTRA_ERR_CODE = "errCode";
	public static final String EXTRA_ERR_MSG = "errMsg";

	private WeiboSDK() {
	}

	/** promptDownload: the real SDK offers to download Weibo; this stand-in downloads nothing. */
	public static IWeiboAPI createWeiboAPI(Context context, String appKey, boolean promptDownload) {
		return new WeiboApi(context.getApplicationContext(), appKey);
	}

	private static final class WeiboApi implements IWeiboAPI {

		private final Context context;
		private final String appKey;
		private boolean registered;

		WeiboApi(Context context, String appKey) {
			this.context = context;
			this.appKey = appKey;
		}

		@Override
		public boolean registerApp() {
			registered = appKey != null && appKey.length() > 0;
			return registered;
		}

		@Override
		public boolean isWeiboAppInstalled() {
			try {
				context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		@Override
		public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
			if (!registered || request == null || !isWeiboAppInstalled()) {
				return false;
			}
			Intent intent = new Intent(ACTION_SHARE);
			intent.setPackage(WEIBO_PACKAGE);
			intent.putExtra(EXTRA_APP_KEY, appKey);
			intent.putExtra(EXTRA_CALLER_PACKAGE, activity.getPackageName());
			intent.putExtra(EXTRA_TRANSACTION, request.transaction);
			WeiboMultiMessage message = request.multiMessage;
			if (message != null && message.textObject != null) {
				intent.putExtra(EXTRA_TEXT, message.textObject.text);
			}
			if (message != null && message.imageObject != null) {
				intent.putExtra(EXTRA_IMAGE_DATA, message.imageObject.imageData);
			}
			try {
				activity.startActivity(intent);
				return true;
			} catch (ActivityNotFoundException e) {
				return false;
			}
		}

		@Override
		public boolean responseListener(Intent intent, IWeiboHandler.Response handler) {
			if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
				return false;
			}
			BaseResponse response = new BaseResponse();
			response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
			response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
			response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
			handler.onResponse(response);
			return true;
		}
	}
}
