package com.pingan.common.share;

import java.io.ByteArrayOutputStream;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.LogsPrinter;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * Shares text, links and images to WeChat, to a chat or to Moments (toTimeline). Before sending it
 * checks, in order, the network, that WeChat is installed, that its API is supported and, for
 * Moments, that it can post there; the first failed check goes to the listener and stops the share.
 * WeChat's answer comes back through WXEntryActivity.
 */
public class WXShare {

	/** kind for shareImage(Activity, String, int, boolean): a local file path. */
	private static final int IMAGE_LOCAL_FILE = 10001;
	/** kind for shareImage(Activity, String, int, boolean): a network URL. */
	private static final int IMAGE_NETWORK_URL = 10002;
	/**
	 * WeChat API levels, as IWXAPI.getWXAppSupportAPI reports them (the WeChat package's version
	 * code): the lowest that takes shared messages, and the lowest that can post to Moments.
	 */
	private static final int SUPPORTED_API = 1;
	private static final int TIMELINE_SUPPORTED_API = 2;
	private static final int THUMB_SIZE = 150;

	/** Set by regToWX; WXEntryActivity reads WeChat's answers through it. */
	public static IWXAPI api;

	private static WXShare instance;

	private WXShareListener listener;

	private WXShare() {
	}

	public static void regToWX(Context context, String appId) {
		api = WXAPIFactory.createWXAPI(context, appId);
		api.registerApp(appId);
	}

	public static WXShare getInstance() {
		if (instance == null) {
			instance = new WXShare();
		}
		return instance;
	}

	public void setWXShareListener(WXShareListener listener) {
		this.listener = listener;
	}

	public void shareText(Activity activity, String text) {
		shareText(activity, text, false);
	}

	public void shareText(Activity activity, String text, boolean toTimeline) {
		if (!canSend(activity, toTimeline)) {
			return;
		}
		WXTextObject textObject = new WXTextObject();
		textObject.text = text;
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = textObject;
		message.description = text;
		send("text", message, toTimeline);
	}

	/**
	 * Shares a link. The thumbnail is thumb, else the image file at thumbPath when that is given.
	 */
	public void shareTextUrl(Activity activity, String description, Bitmap thumb, String thumbPath,
			String webpageUrl, String title, boolean toTimeline) {
		if (!canSend(activity, toTimeline)) {
			return;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = webpageUrl;
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = webpage;
		message.title = title;
		message.description = description;
		if (thumb == null && thumbPath != null) {
			thumb = BitmapFactory.decodeFile(thumbPath);
		}
		if (thumb != null) {
			message.thumbData = thumbData(thumb);
		}
		send("webpage", message, toTimeline);
	}

	public void shareImage(Activity activity, Bitmap bitmap, boolean toTimeline) {
		if (!canSend(activity, toTimeline)) {
			return;
		}
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = new WXImageObject(bitmap);
		message.thumbData = thumbData(bitmap);
		send("img", message, toTimeline);
	}

	/**
	 * kind 10001: pathOrUrl is a local file; 10002: it is a network URL, which WeChat fetches.
	 */
	public void shareImage(Activity activity, String pathOrUrl, int kind, boolean toTimeline) {
		if (!canSend(activity, toTimeline)) {
			return;
		}
		WXImageObject image = new WXImageObject();
		if (kind == IMAGE_LOCAL_FILE) {
			image.imagePath = pathOrUrl;
		} else if (kind == IMAGE_NETWORK_URL) {
			image.imageUrl = pathOrUrl;
		} else {
			LogsPrinter.debugError("VC", "unknown image kind " + kind);
			return;
		}
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = image;
		send("img", message, toTimeline);
	}

	private boolean canSend(Activity activity, boolean toTimeline) {
		if (!CommonHelper.isNetworkAvailable(activity)) {
			if (listener != null) {
				listener.onNetWarningInfo();
			}
			return false;
		}
		if (!api.isWXAppInstalled()) {
			if (listener != null) {
				listener.onWXUninstalled();
			}
			return false;
		}
		int supportedApi = api.getWXAppSupportAPI();
		if (supportedApi < SUPPORTED_API) {
			if (listener != null) {
				listener.onWXAppUnsupported();
			}
			return false;
		}
		if (toTimeline && supportedApi < TIMELINE_SUPPORTED_API) {
			if (listener != null) {
				listener.onFriendsCircleUnsupported();
			}
			return false;
		}
		return true;
	}

	private void send(String type, WXMediaMessage message, boolean toTimeline) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = type + System.currentTimeMillis();
		req.message = message;
		req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		if (!api.sendReq(req)) {
			LogsPrinter.debugError("VC", "WeChat did not take share " + req.transaction);
		}
	}

	private static byte[] thumbData(Bitmap bitmap) {
		Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		thumb.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Told why a share was not sent. The share's result comes back through WXEntryActivity.
	 */
	public interface WXShareListener {

		void onWXAppUnsupported();

		void onWXUninstalled();

		void onFriendsCircleUnsupported();

		void onNetWarningInfo();
	}
}
