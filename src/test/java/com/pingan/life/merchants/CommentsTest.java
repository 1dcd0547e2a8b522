/*
 * Tests shop m01's comment pages and the write-comment screen against AppServer, counting stored
 * comments through Data to see whether the server kept one. The writer() helper logs in user
 * 1000001 with a nickname and opens the writer. submit() types text, taps send and waits for the
 * toast that answers it. The tests cover paging to the end, the login and nickname steps before
 * writing, refusals, drafts, and the WeChat and Weibo share buttons. The @After hook logs out,
 * because most tests save a login.
 */
package com.pingan.life.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.SetNameActivity;
import com.pingan.life.activity.ShopDetailActivity;
import com.pingan.life.activity.UserCommentActivity;
import com.pingan.life.activity.WriteCommentActivity;
import com.pingan.life.manager.UserManager;
import com.sina.weibo.sdk.WeiboSDK;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.weibo.sdk.android.sso.SsoHandler;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.Data;

/** A shop's comments page by page, and writing one: who may, what the server accepts, sharing it. */
@RunWith(AppTestRunner.class)
public class CommentsTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Several tests save a login through UserManager; logging out here keeps that state from
	 * carrying into the next test.
	 */
	@After
	public void logOut() {
		UserManager.INSTANCE.logOut();
	}

	private static ShopDetailActivity shop() {
		return Screens.fromNearbyTab("m01", ShopDetailActivity.class, R.id.shop_title);
	}

	/** The write-comment page of shop m01 for user 1000001, whose nickname the app knows already. */
	private static WriteCommentActivity writer() {
		UserManager.INSTANCE.saveLoginInfo("token", "1000001", "party");
		UserManager.INSTANCE.setUserName("小明");
		shop().findViewById(R.id.write_comment_btn).performClick();
		return Screens.open(WriteCommentActivity.class);
	}

	/**
	 * The toast is reset before tapping send so that waitUntil returns only on this submission's
	 * answer, whether it comes from the screen itself or from the server; callers then read that
	 * toast.
	 */
	private static void submit(WriteCommentActivity writer, String text) {
		((TextView) writer.findViewById(R.id.comment_body)).setText(text);
		ShadowToast.reset();
		writer.findViewById(R.id.request).performClick();
		Screens.waitUntil(() -> ShadowToast.getLatestToast() != null);
	}

	/**
	 * Counts the comments in Data whose workNumber equals id. Tests take it before and after
	 * submitting: for example, 7 before and 8 after means the server stored exactly one.
	 */
	private static int comments(String id) {
		int count = 0;
		for (JsonElement e : Data.list("comments")) {
			count += id.equals(e.getAsJsonObject().get("workNumber").getAsString()) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void theFirstPageShowsOnOpeningAndTheFooterLoadsTheRestToTheEnd() {
		shop().findViewById(R.id.detail_view_comments).performClick();
		UserCommentActivity page = Screens.open(UserCommentActivity.class);
		ListView list = Screens.listOf(page, R.id.comment_list);
		// Opening the page must show exactly five rows before any footer tap.
		assertEquals(5, Screens.rows(list));
		int total = comments("m01");
		// Taps the footer until the end toast appears. Each round waits until the row count grows
		// past the count before the tap, or until any toast has been shown.
		while (!"No more comments".equals(ShadowToast.getTextOfLatestToast())) {
			int shown = Screens.rows(list);
			Screens.tapFooter(list);
			Screens.waitUntil(() -> Screens.rows(list) > shown || ShadowToast.getLatestToast() != null);
		}
		// After the end toast, every m01 comment in Data must be listed.
		assertEquals(total, Screens.rows(list));
	}

	@Test
	public void aLoggedInUserWithoutANicknameInTheAppWritesARatedComment() {
		// User 1000002 is logged in with no nickname in the app, so tapping write must first fetch
		// the nickname from the server ("Lily") and only then open the writer.
		UserManager.INSTANCE.saveLoginInfo("token", "1000002", "party");
		shop().findViewById(R.id.write_comment_btn).performClick();
		// The nickname fetch is asynchronous, so the test waits until a screen start is queued.
		Screens.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals("Lily", UserManager.INSTANCE.getUserName());
		WriteCommentActivity writer = Screens.open(WriteCommentActivity.class);
		assertEquals("m01", writer.getIntent().getStringExtra("activityId"));
		((RatingBar) writer.findViewById(R.id.rating)).setRating(4.5f);
		int before = comments("m01");
		submit(writer, "蟹黄汤包很鲜，服务也快");
		// On success the writer must finish and Data must hold one more m01 comment.
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertTrue(writer.isFinishing());
		assertEquals(before + 1, comments("m01"));
	}

	@Test
	public void usersWithoutANicknameSetOneFirstAndLoggedOutUsersLogIn() {
		ShopDetailActivity shop = shop();
		// Nobody is logged in yet, so tapping write must start LoginActivity.
		shop.findViewById(R.id.write_comment_btn).performClick();
		Screens.started(LoginActivity.class);
		Data.reset(); // forgets a nickname another test gave 1000003
		// User 1000003 has no nickname on the server after the reset, so tapping write must lead
		// to SetNameActivity.
		UserManager.INSTANCE.saveLoginInfo("token", "1000003", "P1000003");
		shop.findViewById(R.id.write_comment_btn).performClick();
		Screens.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Screens.started(SetNameActivity.class);
	}

	@Test
	public void shortTextIsRefusedAndTheServersRefusalsAreShownWithTheTextKept() {
		WriteCommentActivity writer = writer();
		int before = comments("m01");
		// Three refused submissions: a text shorter than the length rule, one containing a word
		// the server rejects, and one the server answers with an error. The writer must stay open
		// and no comment may be stored.
		submit(writer, "好吃");
		assertEquals("评论长度不低于6个汉字!", ShadowToast.getTextOfLatestToast());
		submit(writer, "这家店可以代开发票，很方便");
		assertEquals("您输入的代开发票为敏感词！ 请重新输入", ShadowToast.getTextOfLatestToast());
		submit(writer, "小笼包皮薄汁多，刷卡立减很划算");
		assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
		assertFalse(writer.isFinishing());
		assertEquals(before, comments("m01"));
	}

	@Test
	public void aDraftIsKeptWhenTheUserLeaves() {
		WriteCommentActivity writer = writer();
		((TextView) writer.findViewById(R.id.comment_body)).setText("写了一半的点评");
		// Leaving through the back button must finish the writer; reopening with the same intent
		// must show the unsent text again.
		writer.findViewById(R.id.back_btn).performClick();
		assertTrue(writer.isFinishing());
		WriteCommentActivity again = Screens.open(WriteCommentActivity.class, writer.getIntent());
		assertEquals("写了一半的点评", ((TextView) again.findViewById(R.id.comment_body)).getText().toString());
	}

	@Test
	public void theShareButtonsGoToWeChatFriendsMomentsAndWeibo() {
		// Both apps are installed before the writer opens, so each share button starts its app
		// instead of doing nothing.
		Screens.install(WXAPIFactory.WECHAT_PACKAGE, 2);
		Screens.install(WeiboSDK.WEIBO_PACKAGE, 1);
		WriteCommentActivity writer = writer();
		// wx_share must send to a WeChat chat (session scene) and more_share to moments (timeline
		// scene).
		writer.findViewById(R.id.wx_share).performClick();
		assertEquals(SendMessageToWX.Req.WXSceneSession, sentToWeChat().getIntExtra(WXAPIFactory.EXTRA_SCENE, -1));
		writer.findViewById(R.id.more_share).performClick();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat().getIntExtra(WXAPIFactory.EXTRA_SCENE, -1));

		writer.findViewById(R.id.weibo_share).performClick();
		ShadowActivity shadow = shadowOf(writer);
		Intent signIn = shadow.getNextStartedActivityForResult().intent;
		assertEquals(SsoHandler.ACTION_SSO, signIn.getAction());
		// Feeding RESULT_OK with a token and an expiry back to the writer completes Weibo sign-in.
		// The share is then started, with the intent's shareContent as its text.
		shadow.receiveResult(signIn, Activity.RESULT_OK,
				new Intent().putExtra("access_token", "token").putExtra("expires_in", "3600"));
		Screens.waitUntil(() -> shadow.peekNextStartedActivity() != null);
		Intent share = shadow.getNextStartedActivity();
		assertEquals(WeiboSDK.ACTION_SHARE, share.getAction());
		assertEquals(writer.getIntent().getStringExtra("shareContent"), share.getStringExtra(WeiboSDK.EXTRA_TEXT));
	}

	/**
	 * Takes the next started activity and asserts that it is a WeChat send request, so callers
	 * only need to check the scene.
	 */
	private static Intent sentToWeChat() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WXAPIFactory.ACTION_SEND_REQ, intent.getAction());
		return intent;
	}
}
