/*
 * Opens the detail page of activity m07 from the nearby tab and checks it against AppServer and
 * the records in Data. The first test checks the shown fields, then follows the comments link,
 * WeChat moments sharing, and the participating-shop list with its type filter. The second test
 * covers signing up: logged out first, then four taps by three users, each answered by a toast.
 */
package com.pingan.life.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.ActivityDetailActivity;
import com.pingan.life.activity.AttendActivityShopActivity;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.UserCommentActivity;
import com.pingan.life.manager.UserManager;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.Data;

/** An activity's page: its details, comments, sharing, its participating shops and signing up for it. */
@RunWith(AppTestRunner.class)
public class ActivityDetailTest {

	@BeforeClass
	public static void server() {
		// Runs once for the class, before any page is opened.
		AppServer.start();
	}

	private static ActivityDetailActivity activity() {
		return Screens.fromNearbyTab("m07", ActivityDetailActivity.class, R.id.activity_detail_title);
	}

	@Test
	public void theActivityShowsItsDetailsAndListsItsShops() {
		ActivityDetailActivity activity = activity();
		assertTrue(activity.getIntent().getStringExtra("ACTIVITY_SMALL_PIC").endsWith("/img/act_m07.png"));
		assertEquals("周末刷卡送好礼", Screens.textOf(activity, R.id.activity_detail_title));
		assertEquals("Published 2014-03-01", Screens.textOf(activity, R.id.activity_duration));
		assertEquals("Dates: 2014-03-01 to 2014-06-30", Screens.textOf(activity, R.id.activity_time));
		// The expected count is read from the m07 merchant record in Data, so the assertion
		// follows the data rather than a fixed number.
		int signed = Data.find("merchants", "id", "m07").get("signNum").getAsInt();
		assertEquals(signed + " signed up", Screens.textOf(activity, R.id.id_sign_num));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.id_btn_apply_now).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.id_bottom_option).getVisibility());

		activity.findViewById(R.id.id_btn_show_comment).performClick();
		assertEquals("m07", Screens.started(UserCommentActivity.class).getStringExtra("activityId"));
		// WeChat is installed before tapping share, so that picking moments starts a WeChat send
		// intent.
		Screens.install(WXAPIFactory.WECHAT_PACKAGE, 2);
		activity.findViewById(R.id.iv_share).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_popup).getVisibility());
		activity.findViewById(R.id.id_bt_wechat_moment).performClick();
		// Picking a target must hide the share popup again before the intent is checked.
		assertEquals(View.GONE, activity.findViewById(R.id.fl_popup).getVisibility());
		Intent moments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.getIntExtra(WXAPIFactory.EXTRA_SCENE, -1));
		assertTrue(moments.getStringExtra(WXAPIFactory.EXTRA_WEBPAGE_URL).endsWith("id=m07"));

		activity.findViewById(R.id.id_item_participate_shop).performClick();
		AttendActivityShopActivity shops = Screens.open(AttendActivityShopActivity.class);
		ListView list = Screens.listOf(shops, R.id.listview);
		assertEquals("Nearest", Screens.textOf(shops, R.id.btn_order));
		// Shops start sorted nearest first; picking row 2 of the type list reloads the list, so
		// the test waits until only m03 remains.
		assertEquals("m03,m13,m01,m04", Screens.ids(list));
		shops.findViewById(R.id.btn_type).performClick();
		((ListView) shops.findViewById(R.id.list_type)).performItemClick(null, 2, 0);
		Screens.waitUntil(() -> Screens.ids(list).equals("m03"));
	}

	@Test
	public void signingUpNeedsTheUserLoggedInCountsOnceAndEndsWhenTheActivityIsFull() {
		// Logged out first, so the first tap must show the login toast and start LoginActivity.
		UserManager.INSTANCE.logOut();
		ActivityDetailActivity activity = activity();
		View apply = activity.findViewById(R.id.id_btn_apply_now);
		apply.performClick();
		assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
		Screens.started(LoginActivity.class);

		// users and replies pair by index. Index 1 repeats user 1000001, so it expects the reply
		// to a repeated sign-up rather than success, and the fourth user expects the reply given
		// once the activity is full.
		String[] users = { "1000001", "1000001", "1000002", "1000003" };
		String[] replies = { "报名成功", "已报名", "报名成功", "名额已满" };
		for (int i = 0; i < users.length; i++) {
			UserManager.INSTANCE.saveLoginInfo("token", users[i], "party");
			// Cleared so that waitUntil sees only the toast for this tap's reply.
			ShadowToast.reset();
			apply.performClick();
			Screens.waitUntil(() -> ShadowToast.getLatestToast() != null);
			// The user id is the assertion message, naming which tap failed.
			assertEquals(users[i], replies[i], ShadowToast.getTextOfLatestToast());
		}
		// Logs out again so the login saved in the loop does not reach later tests.
		UserManager.INSTANCE.logOut();
	}
}
