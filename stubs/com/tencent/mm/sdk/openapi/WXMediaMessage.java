// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.WXMediaMessage:
// the shared message (title, description, thumbnail and one media object).
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class WXMediaMessage {

	public String title;
	public String description;
	/** Thumbnail image, encoded (PNG/JPEG bytes). */
	public byte[] thumbData;
	public IMediaObject mediaObject;

	void toBundle(Bundle extras) {
		extras.putString(WXAPIFactory.EXTRA_TITLE, title);
		extras.putString(WXAPIFactory.EXTRA_DESCRIPTION, description);
		extras.putByteArray(WXAPIFactory.EXTRA_THUMB_DATA, thumbData);
		if (mediaObject != null) {
			mediaObject.toBundle(extras);
		}
	}

	/** The content of a message: text, a web page or an image. */
	public interface IMediaObject {

		/** Puts this object's fields into the extras of the Intent sent to WeChat. */
		void toBundle(Bundle extras);
	}
}
