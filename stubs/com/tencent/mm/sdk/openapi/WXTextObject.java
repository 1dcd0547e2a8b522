// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.WXTextObject:
// plain text content of a shared message.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class WXTextObject implements WXMediaMessage.IMediaObject {

	public String text;

	@Override
	public void toBundle(Bundle extras) {
		extras.putString(WXAPIFactory.EXTRA_TEXT, text);
	}
}
