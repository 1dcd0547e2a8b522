// Stand-in for the Sina Weibo SDK (new API) class com.sina.weibo.sdk.api.BaseResponse:
// Weibo's answer to a share, read from its reply Intent by IWeiboAPI.responseListener.
package com.sina.weibo.sdk.api;

public class BaseResponse {

	/** 0 ok, 1 cancelled, 2 failed. */
	public int errCode;
	public String errMsg;
	public String transaction;
}
