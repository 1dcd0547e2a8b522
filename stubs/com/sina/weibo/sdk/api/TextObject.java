// Stand-in for the Sina Weibo SDK (new API) class com.sina.weibo.sdk.api.TextObject: the text of a share.
package com.sina.weibo.sdk.api;

public class TextObject {

	public String text;
}
