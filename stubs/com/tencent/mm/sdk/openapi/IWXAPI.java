// Stand-in for the old WeChat SDK (libammsdk) interface com.tencent.mm.sdk.openapi.IWXAPI:
// registration, the WeChat app checks, sending a request and reading WeChat's reply.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	/** Keeps the app id that sendReq hands to WeChat. */
	boolean registerApp(String appId);

	/** Whether the WeChat package is installed. */
	boolean isWXAppInstalled();

	/** The API level the installed WeChat supports (its version code), 0 when it is not installed. */
	int getWXAppSupportAPI();

	/** Hands the request to WeChat by Intent; false when not registered or WeChat can't be started. */
	boolean sendReq(BaseReq req);

	/** Reads a reply Intent from WeChat and calls the handler; false when the Intent holds none. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
