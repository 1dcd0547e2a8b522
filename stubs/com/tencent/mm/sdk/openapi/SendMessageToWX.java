// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.SendMessageToWX:
// the request that shares a message to a WeChat chat or to Moments.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public final class SendMessageToWX {

	/** BaseReq.type of a share request. */
	public static final int TYPE = 2;

	private SendMessageToWX() {
	}

	public static class Req extends BaseReq {

		/** Scene: a chat chosen in WeChat. */
		public static final int WXSceneSession = 0;
		/** Scene: Moments (the timeline). */
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene = WXSceneSession;

		public Req() {
			type = TYPE;
		}

		void toBundle(Bundle extras) {
			extras.putInt(WXAPIFactory.EXTRA_SCENE, scene);
			if (message != null) {
				message.toBundle(extras);
			}
		}
	}
}
