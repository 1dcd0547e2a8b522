// Stand-in for the Sina Weibo SDK (old OAuth API) interface com.weibo.sdk.android.WeiboAuthListener:
// the outcome of a sign-in started by sso.SsoHandler.authorize.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {

	/** values holds the answer, e.g. access_token and expires_in (see Oauth2AccessToken.parseAccessToken). */
	void onComplete(Bundle values);

	void onWeiboException(WeiboException exception);

	void onError(WeiboDialogError error);

	void onCancel();
}
