// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.BaseResp:
// WeChat's answer to a request, read from its reply Intent by IWXAPI.handleIntent.
package com.tencent.mm.sdk.openapi;

public class BaseResp {

	/** 0 ok, -2 user cancelled, -4 denied; other values are failures. */
	public int errCode;
	public String errStr;
	public String transaction;
	/** The type of the request answered. */
	public int type;
}
