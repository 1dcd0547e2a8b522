// Stand-in for the Sina Weibo SDK (new API) interface com.sina.weibo.sdk.api.IWeiboHandler:
// holds the callback that gets Weibo's answer to a share.
package com.sina.weibo.sdk.api;

public interface IWeiboHandler {

	interface Response {

		void onResponse(BaseResponse response);
	}
}
