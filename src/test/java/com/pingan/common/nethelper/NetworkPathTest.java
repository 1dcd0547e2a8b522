/*
 * Sends real HTTP requests from the app to AppServer and checks what reaches the screens. It
 * covers the home tab's announcements and ad, and the version check's dialog. It also covers how
 * CommonNetHelper routes replies: a good reply to its HttpDataHandler, an HTTP error or a missing
 * network to the screen's warning, and a statusCode 1030 reply to the screen's dialog. await and
 * idleABit run the main looper so that replies posted there get handled.
 */
package com.pingan.common.nethelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pingan.life.AppTestRunner;
import com.pingan.common.base.AbsBaseActivityTest;
import com.pingan.life.R;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppServer;
import standin.Data;
import standin.Endpoint;
import standin.MainEndpoints;

/** The network path from CommonNetHelper through the stand-in server to the screens, and its error paths. */
@RunWith(AppTestRunner.class)
public class NetworkPathTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Idles the main looper every 20 ms until the condition holds, failing after 10 s; an
	 * interruption also fails the test.
	 */
	static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	@Test
	public void homeTabShowsTheAdAndTheAnnouncementsOfTheServer() {
		NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		final TextView top = (TextView) main.findViewById(R.id.first_title_tv);
		final ImageView ad = (ImageView) main.findViewById(R.id.img);
		// This waits until the first title has text and the ad shows a bitmap, so both replies
		// have been handled.
		await(() -> top.getText().length() > 0 && ad.getDrawable() instanceof BitmapDrawable);
		List<String> titles = new ArrayList<String>();
		// The expected titles are the announcements whose area is "0", in server order; at least
		// two are needed, or get(1) fails.
		for (int i = 0; i < Data.list("announcements").size(); i++) {
			JsonObject a = Data.list("announcements").get(i).getAsJsonObject();
			if ("0".equals(Data.str(a, "area"))) {
				titles.add(Data.str(a, "title"));
			}
		}
		assertEquals(titles.get(0), top.getText().toString());
		assertEquals(titles.get(1), ((TextView) main.findViewById(R.id.second_title_tv)).getText().toString());
	}

	@Test
	public void versionCheckOffersANewerVersionAndStaysQuietOtherwise() {
		Robolectric.buildActivity(NewMainActivity.class).setup();
		idleABit();
		// After 1.5 s of idling with the server's own version list, no dialog has been shown.
		assertEquals(null, ShadowDialog.getLatestDialog());

		JsonObject newer = new JsonObject();
		newer.addProperty("platForm", "1");
		newer.addProperty("version", "9.0");
		newer.addProperty("force", false);
		newer.addProperty("page", "download");
		newer.addProperty("message", "9.0 is out");
		// Data is the server's shared list, so finally removes the entry to keep it from later
		// tests.
		Data.list("versions").add(newer);
		try {
			Robolectric.buildActivity(NewMainActivity.class).setup();
			await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
			assertEquals("9.0 is out", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		} finally {
			Data.list("versions").remove(newer);
		}
	}

	private static void idleABit() {
		// Idles the looper in a tight loop for a fixed 1.5 s, with no condition that ends it
		// early.
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static AbsBaseActivityTest.Page requestFrom(String key, final List<Object> replies) {
		AbsBaseActivityTest.Page page = Robolectric.buildActivity(AbsBaseActivityTest.Page.class).setup().get();
		page.calls.clear();
		new CommonNetHelper(new HttpDataHandler() {
			@Override
			public void response(int code, Object data, int arg1, int arg2) {
				// The reply body arrives as bytes and is kept as text in the platform charset.
				replies.add(new String((byte[]) data));
			}
		}).requestNetData(new HashMap<String, String>(), "http://127.0.0.1:" + AppServer.port() + "/" + key, 7, null,
				page, false);
		return page;
	}

	@Test
	public void repliesReachTheHandlerAndFailuresTheScreen() {
		AppServer.register("test_ok", request -> Endpoint.Reply.json("{\"ok\":1}"));
		AppServer.register("test_error", request -> Endpoint.Reply.status(500));
		AppServer.register("test_1030", request -> Endpoint.Reply.json("{\"statusCode\":\"1030\"}"));

		List<Object> replies = new ArrayList<Object>();
		requestFrom("test_ok", replies);
		await(() -> replies.size() == 1);
		assertEquals("{\"ok\":1}", replies.get(0));

		final AbsBaseActivityTest.Page failed = requestFrom("test_error", replies);
		// An HTTP 500 ends in the page's warning.
		await(() -> failed.calls.contains("warning"));
		final AbsBaseActivityTest.Page expired = requestFrom("test_1030", replies);
		await(() -> expired.calls.contains("dialog"));
		// There is still only one reply: neither the 500 nor the 1030 answer reached the handler,
		// and the 1030 page recorded only the dialog.
		assertEquals(1, replies.size());
		assertEquals("[dialog]", expired.calls.toString());
	}

	@Test
	public void withoutANetworkTheScreenWarns() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the warning arrives after a single idle, and the handler receives
		// nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		List<Object> replies = new ArrayList<Object>();
		AbsBaseActivityTest.Page page = requestFrom("test_ok", replies);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[warning]", page.calls.toString());
		assertTrue(replies.isEmpty());
	}
}
