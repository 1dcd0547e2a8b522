// Stand-in for the Sina Weibo SDK (new API) interface com.sina.weibo.sdk.api.IWeiboAPI:
// registration, the Weibo app check, sending a share and reading Weibo's reply.
package com.sina.weibo.sdk.api;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboAPI {

	/** Registers the app key given to WeiboSDK.createWeiboAPI; sendRequest needs it. */
	boolean registerApp();

	/** Whether the Weibo package is installed. */
	boolean isWeiboAppInstalled();

	/** Hands the message to Weibo by Intent; false when not registered or Weibo can't be started. */
	boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);

	/** Reads a reply Intent from Weibo and calls the handler; false when the Intent holds none. */
	boolean responseListener(Intent intent, IWeiboHandler.Response handler);
}
