// Stand-in for the Sina Weibo SDK (new API) class com.sina.weibo.sdk.api.WeiboMultiMessage:
// the parts of a share; a part left null is not sent.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

	public TextObject textObject;
	public ImageObject imageObject;
}
