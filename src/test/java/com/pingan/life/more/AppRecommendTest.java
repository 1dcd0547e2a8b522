/*
 * Checks the recommended-apps list and an app's details. It covers paging as the list scrolls, a
 * loading row that opens nothing, the detail fields, the install link, and a closed details screen
 * that leaves no TIME_TICK receiver registered. Two more tests cover an empty list and an unknown
 * app id. The empty-list test empties the shared "recommended_apps" array in place and restores it
 * from a deep copy in finally.
 */
package com.pingan.life.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.AppRecommendActivity;
import com.pingan.life.activity.AppRecommendDetailActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AppServer;
import standin.Data;

/** Recommended apps: the list, paged as it is scrolled to its end, and an app's details. */
@RunWith(AppTestRunner.class)
public class AppRecommendTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Reads the text without waiting; callers use More.waitFor first wherever the text arrives
	 * later.
	 */
	private static String text(AppRecommendDetailActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void theListPagesInAndAnAppShowsItsDetails() {
		More.storageCard();
		More.tab().get().findViewById(R.id.main_more_item_cancel).performClick();
		AppRecommendActivity apps = More.start(AppRecommendActivity.class, More.next());
		final ListView list = (ListView) apps.findViewById(R.id.listview);
		// a page holds 3 of the 7 finance apps: page 2 follows while the list's end is on screen, page 3 once
		// the list is scrolled to its end (the list also holds its loading row)
		More.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6 + 1);
		list.setSelection(5);
		More.waitFor(() -> list.getAdapter().getCount() == 7 + 1);
		// a tap on the loading row at the list's end opens nothing
		list.setSelection(6);
		// Position 7 is the loading row, the list's last child, and the test taps it just inside
		// its top-left corner.
		More.waitFor(() -> list.getLastVisiblePosition() == 7);
		View loadingRow = list.getChildAt(list.getChildCount() - 1);
		tap(list, loadingRow.getLeft() + 5, loadingRow.getTop() + 2);
		// A null from More.next means the tap started no screen.
		assertNull(More.next());
		list.setSelection(0);
		More.waitFor(() -> list.getFirstVisiblePosition() == 0);
		TextView first = (TextView) list.getChildAt(0).findViewById(R.id.app_item_title);
		assertEquals("口袋银行", first.getText().toString());

		// Position 1 is the second app, a01, and its id is sent in the "appid" extra.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent open = More.next();
		assertEquals("a01", open.getStringExtra("appid"));
		// The controller is kept so the screen can be destroyed at the end of the test.
		ActivityController<AppRecommendDetailActivity> shown = Robolectric.buildActivity(AppRecommendDetailActivity.class, open).setup();
		final AppRecommendDetailActivity detail = shown.get();
		More.waitFor(() -> text(detail, R.id.app_name).length() > 0);
		assertEquals("平安钱包", text(detail, R.id.app_name));
		assertTrue(text(detail, R.id.app_size).endsWith("8.5MB"));
		assertTrue(text(detail, R.id.app_desc).contains("99%"));
		assertEquals(3, ((Gallery) detail.findViewById(R.id.gallery)).getAdapter().getCount());

		detail.findViewById(R.id.app_install).performClick();
		Intent install = More.next();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// Install opens the download page for the same app id with ACTION_VIEW instead of opening
		// an in-app screen.
		assertEquals(AppServer.url("page/app_download?appid=a01"), install.getDataString());

		// closed, the details no longer listen for the clock's ticks
		detail.findViewById(R.id.tti_return).performClick();
		// Destroying the activity runs its teardown; afterwards no TimeTickReceiver may remain
		// among the application's ACTION_TIME_TICK receivers.
		shown.destroy();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK))
				.stream().noneMatch(receiver -> receiver instanceof AppRecommendDetailActivity.TimeTickReceiver));
	}

	/**
	 * Taps like the shop test's helper, then runs the main looper for one second of clock, so the
	 * list's posted click handling has run before the caller checks for a started screen.
	 */
	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void noAppsToRecommendShowTheEmptyViewAndNoNetworkAlert() {
		JsonArray apps = Data.list("recommended_apps");
		// The deep copy keeps the apps while the array is emptied; removing entries from index 0
		// keeps the same JsonArray object that Data.list returned.
		JsonArray all = apps.deepCopy();
		while (apps.size() > 0) {
			apps.remove(0);
		}
		try {
			More.tab().get().findViewById(R.id.main_more_item_cancel).performClick();
			AppRecommendActivity screen = More.start(AppRecommendActivity.class, More.next());
			More.waitFor(() -> screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
			// With no apps, the empty view shows and no alert dialog is raised.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			// Restores the apps into the same array even when an assertion failed.
			apps.addAll(all);
		}
	}

	@Test
	public void anUnknownAppTellsTheUserNothingCouldBeLoaded() {
		// Starts with the unknown id "zz" and an empty sid; the screen shows the no_net text in an
		// alert and leaves the app name blank.
		AppRecommendDetailActivity detail = More.start(AppRecommendDetailActivity.class,
				new Intent().putExtra("sid", "").putExtra("appid", "zz"));
		More.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(More.text(R.string.no_net), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("", text(detail, R.id.app_name));
	}
}
