/*
 * Starts each share-result screen once for each answer it may get, then checks the latest toast
 * and that the screen is finishing straight away. The WXEntryActivity case sends type 2 and an
 * error code through WXAPIFactory extras. The SinaWeiboResponseActivity case sends codes 0 to 2,
 * each with the same error message, through WeiboSDK extras.
 */
package com.pingan.life.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pingan.life.AppTestRunner;
import com.pingan.common.share.SinaWeiboResponseActivity;
import com.pingan.life.R;
import com.pingan.life.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.WeiboSDK;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The screens WeChat and Weibo return to after a share: each answer is told, then the screen closes. */
@RunWith(AppTestRunner.class)
public class ShareResultTest {

	@Test
	public void weChatAnswersAreTold() {
		// Codes and texts pair by index: 0 with success, -2 with cancel, -4 with deny, -3 with
		// unknown.
		int[] codes = { 0, -2, -4, -3 };
		int[] texts = { R.string.errcode_success, R.string.errcode_cancel, R.string.errcode_deny, R.string.errcode_unknown };
		for (int i = 0; i < codes.length; i++) {
			Intent answer = new Intent().putExtra(WXAPIFactory.EXTRA_TYPE, 2).putExtra(WXAPIFactory.EXTRA_ERR_CODE, codes[i]);
			Activity screen = More.start(WXEntryActivity.class, answer);
			assertEquals(More.text(texts[i]), More.toast());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void weiboAnswersAreTold() {
		// Index is the code; for code 2 alone the text begins with the message sent, "no network".
		String[] texts = { "分享成功！", "用户取消分享！", "no network:分享失败！" };
		for (int code = 0; code < texts.length; code++) {
			Intent answer = new Intent().putExtra(WeiboSDK.EXTRA_ERR_CODE, code).putExtra(WeiboSDK.EXTRA_ERR_MSG, "no network");
			Activity screen = More.start(SinaWeiboResponseActivity.class, answer);
			assertEquals(texts[code], More.toast());
			assertTrue(screen.isFinishing());
		}
	}
}
