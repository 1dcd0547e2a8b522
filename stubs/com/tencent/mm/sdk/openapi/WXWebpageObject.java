// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.WXWebpageObject:
// a link as the content of a shared message.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

	public String webpageUrl;

	@Override
	public void toBundle(Bundle extras) {
		extras.putString(WXAPIFactory.EXTRA_WEBPAGE_URL, webpageUrl);
	}
}
