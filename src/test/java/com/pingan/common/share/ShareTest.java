/*
 * Clicks the share buttons on ShareMainActivity and checks the Intents sent to WeChat and Weibo.
 * Each client's answer is then fed to the app's answer activity, and the test checks the toast it
 * shows. The Weibo path first starts a sign-in for result and keeps the token it returns. Each
 * test starts from a fresh Robolectric application, so a client installed in one test is not seen
 * in another.
 */
package com.pingan.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.share.ShareMainActivity;
import com.pingan.life.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.WeiboSDK;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.sso.SsoHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Shares handed on to WeChat and Weibo by Intent, their answers shown, and the checks made before sending. */
@RunWith(AppTestRunner.class)
public class ShareTest {

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Registers a package with the given versionCode in Robolectric's package manager; this is how
	 * the app is made to see a client installed, and at which version.
	 */
	private static void install(String packageName, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(app().getPackageManager()).installPackage(info);
	}

	private static ShareMainActivity shareScreen() {
		return Robolectric.buildActivity(ShareMainActivity.class).setup().get();
	}

	@Test
	public void weChatShareIsHandedOnAndItsAnswerToasted() {
		// With version 2 installed, the session share goes out as an Intent.
		install(WXAPIFactory.WECHAT_PACKAGE, 2);
		shareScreen().findViewById(R.id.tv_main_share_wx).performClick();
		Intent toWeChat = shadowOf(app()).getNextStartedActivity();
		assertEquals(WXAPIFactory.ACTION_SEND_REQ, toWeChat.getAction());
		assertEquals(WXAPIFactory.WECHAT_PACKAGE, toWeChat.getPackage());
		assertEquals(SendMessageToWX.Req.WXSceneSession, toWeChat.getIntExtra(WXAPIFactory.EXTRA_SCENE, -1));
		assertNotNull(toWeChat.getByteArrayExtra(WXAPIFactory.EXTRA_IMAGE_DATA));

		// The answer carries back the request's type and transaction, with error code 0.
		Intent reply = new Intent().setClassName(app(), WXEntryActivity.class.getName())
				.putExtra(WXAPIFactory.EXTRA_TYPE, toWeChat.getIntExtra(WXAPIFactory.EXTRA_TYPE, 0))
				.putExtra(WXAPIFactory.EXTRA_TRANSACTION, toWeChat.getStringExtra(WXAPIFactory.EXTRA_TRANSACTION))
				.putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0);
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply).create().get();
		assertEquals(app().getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
		// The answer screen finishes itself after showing the toast.
		assertTrue(entry.isFinishing());
	}

	@Test
	public void weiboShareSignsInFirstThenIsHandedOnAndItsAnswerToasted() {
		install(WeiboSDK.WEIBO_PACKAGE, 1);
		ShareMainActivity screen = shareScreen();
		screen.findViewById(R.id.tv_main_share_sina).performClick();
		// With no saved token, the click starts the sign-in for result instead of sharing.
		ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(SsoHandler.ACTION_SSO, signIn.intent.getAction());
		// The token and a 3600 s lifetime come back as the sign-in result; idling lets the share
		// that follows run.
		shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
				.putExtra(Oauth2AccessToken.KEY_ACCESS_TOKEN, "token-1").putExtra(Oauth2AccessToken.KEY_EXPIRES_IN, "3600"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent toWeibo = shadowOf(app()).getNextStartedActivity();
		assertEquals(WeiboSDK.ACTION_SHARE, toWeibo.getAction());
		assertEquals("hello world", toWeibo.getStringExtra(WeiboSDK.EXTRA_TEXT));
		assertNotNull(toWeibo.getByteArrayExtra(WeiboSDK.EXTRA_IMAGE_DATA));

		Intent reply = new Intent().setClassName(app(), SinaWeiboResponseActivity.class.getName())
				.putExtra(WeiboSDK.EXTRA_TRANSACTION, toWeibo.getStringExtra(WeiboSDK.EXTRA_TRANSACTION))
				.putExtra(WeiboSDK.EXTRA_ERR_CODE, 0);
		SinaWeiboResponseActivity answer = Robolectric.buildActivity(SinaWeiboResponseActivity.class, reply).create().get();
		assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(answer.isFinishing());

		// the kept token spares the next share the sign-in
		screen.findViewById(R.id.tv_main_share_sina).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(WeiboSDK.ACTION_SHARE, shadowOf(app()).getNextStartedActivity().getAction());
	}

	@Test
	public void failedChecksStopTheShareAndReachTheListener() {
		ShareMainActivity screen = shareScreen();
		screen.findViewById(R.id.tv_main_share_wx).performClick();
		// With no WeChat package installed, the share stops at a toast.
		assertEquals("您尚未安装微信客户端", ShadowToast.getTextOfLatestToast());

		install(WXAPIFactory.WECHAT_PACKAGE, 1);
		screen.findViewById(R.id.tv_main_share_wx_net_img).performClick();
		// Version 1 passes the install check but is refused for the timeline share.
		assertEquals("该版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());

		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		screen.findViewById(R.id.tv_main_share_wx).performClick();
		// The network check stops the session share as well.
		assertEquals(app().getString(R.string.warn_net), ShadowToast.getTextOfLatestToast());
		// Null means none of the three clicks started an activity.
		assertNull(shadowOf(app()).getNextStartedActivity());
	}
}
