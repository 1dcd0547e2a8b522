// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.BaseReq:
// a request passed between the app and WeChat.
package com.tencent.mm.sdk.openapi;

public class BaseReq {

	/** What kind of request this is, e.g. SendMessageToWX.TYPE. */
	public int type;
	/** Chosen by the sender; WeChat's answer carries it back. */
	public String transaction;
}
