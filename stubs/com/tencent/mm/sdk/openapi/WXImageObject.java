// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.WXImageObject:
// an image as the content of a shared message, given as a bitmap, a local file path or a URL.
package com.tencent.mm.sdk.openapi;

import java.io.ByteArrayOutputStream;

import android.graphics.Bitmap;
import android.os.Bundle;

public class WXImageObject implements WXMediaMessage.IMediaObject {

	/** The image encoded as PNG, when made from a bitmap. */
	public byte[] imageData;
	public String imagePath;
	public String imageUrl;

	public WXImageObject() {
	}

	public WXImageObject(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		imageData = out.toByteArray();
	}

	@Override
	public void toBundle(Bundle extras) {
		extras.putByteArray(WXAPIFactory.EXTRA_IMAGE_DATA, imageData);
		extras.putString(WXAPIFactory.EXTRA_IMAGE_PATH, imagePath);
		extras.putString(WXAPIFactory.EXTRA_IMAGE_URL, imageUrl);
	}
}
