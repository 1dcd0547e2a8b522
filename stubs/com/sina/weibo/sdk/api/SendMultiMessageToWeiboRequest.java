// Stand-in for the Sina Weibo SDK (new API) class com.sina.weibo.sdk.api.SendMultiMessageToWeiboRequest:
// a share request carrying text and/or an image.
package com.sina.weibo.sdk.api;

public class SendMultiMessageToWeiboRequest {

	/** Chosen by the sender; Weibo's answer carries it back. */
	public String transaction;
	public WeiboMultiMessage multiMessage;
}
