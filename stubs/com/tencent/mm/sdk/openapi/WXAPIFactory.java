// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.WXAPIFactory.
// The IWXAPI it makes hands requests on by Intent to the WeChat package and reads WeChat's reply
// Intent (sent to <app package>.wxapi.WXEntryActivity) with the extra names below.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * createWXAPI wraps the application context and app id in an IWXAPI whose install and version
 * checks look up the WeChat package through PackageManager. sendReq packs the app id, caller
 * package, type, transaction and, for a share request, its scene and message fields into one
 * Intent. handleIntent rebuilds a BaseResp when the Intent carries an error code, else a BaseReq,
 * and passes it to the handler.
 */
public final class WXAPIFactory {

	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	/** Action of the Intent that sendReq starts in WeChat. */
	public static final String ACTION_SEND_REQ = "com.tencent.mm.sdk.openapi.SEND_REQ";

	// sent to WeChat
	public static final String EXTRA_APP_ID = "appId";
	public static final String EXTRA_CALLER_PACKAGE = "callerPackage";
	public static final String EXTRA_SCENE = "scene";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_DESCRIPTION = "description";
	public static final String EXTRA_THUMB_DATA = "thumbData";
	public static final String EXTRA_TEXT = "text";
	public static final String EXTRA_WEBPAGE_URL = "webpageUrl";
	public static final String EXTRA_IMAGE_DATA = "imageData";
	public static final String EXTRA_IMAGE_PATH = "imagePath";
	public static final String EXTRA_IMAGE_URL = "imageUrl";
	// both ways
	public static final String EXTRA_TYPE = "type";
	public static final String EXTRA_TRANSACTION = "transaction";
	// sent back by WeChat
	public static final String EXTRA_ERR_CODE = "errCode";
	public static final String EXTRA_ERR_STR = "errStr";

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXApi(context.getApplicationContext(), appId);
	}

	private static final class WXApi implements IWXAPI {

		private final Context context;
		private String appId;

		WXApi(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String appId) {
			if (appId == null || appId.length() == 0) {
				return false;
			}
			this.appId = appId;
			return true;
		}

		private PackageInfo weChatPackage() {
			try {
				return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
			} catch (PackageManager.NameNotFoundException e) {
				return null;
			}
		}

		@Override
		public boolean isWXAppInstalled() {
			return weChatPackage() != null;
		}

		@Override
		public int getWXAppSupportAPI() {
			PackageInfo info = weChatPackage();
			return info == null ? 0 : info.versionCode;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (appId == null || req == null || !isWXAppInstalled()) {
				return false;
			}
			Intent intent = new Intent(ACTION_SEND_REQ);
			intent.setPackage(WECHAT_PACKAGE);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(EXTRA_APP_ID, appId);
			intent.putExtra(EXTRA_CALLER_PACKAGE, context.getPackageName());
			intent.putExtra(EXTRA_TYPE, req.type);
			intent.putExtra(EXTRA_TRANSACTION, req.transaction);
			if (req instanceof SendMessageToWX.Req) {
				Bundle extras = new Bundle();
				((SendMessageToWX.Req) req).toBundle(extras);
				intent.putExtras(extras);
			}
			try {
				context.startActivity(intent);
				return true;
			} catch (ActivityNotFoundException e) {
				return false;
			}
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
				return false;
			}
			if (intent.hasExtra(EXTRA_ERR_CODE)) {
				BaseResp resp = new BaseResp();
				resp.type = intent.getIntExtra(EXTRA_TYPE, 0);
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
				resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
				handler.onResp(resp);
			} else {
				BaseReq req = new BaseReq();
				req.type = intent.getIntExtra(EXTRA_TYPE, 0);
				req.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
				handler.onReq(req);
			}
			return true;
		}
	}
}
