package com.pingan.life.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.bean.MerchantsBean;
import com.pingan.life.view.xlistview.XListView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The user's steps through the merchant screens, for the tests of this area. */
final class Screens {

	private Screens() {
	}

	/** The main screen as the app opens it; its tabs have sent their first requests. */
	static NewMainActivity main() {
		return Robolectric.buildActivity(NewMainActivity.class).setup().get();
	}

	/** The nearby tab's shop list, once its rows have arrived. */
	static XListView nearbyList(NewMainActivity main) {
		XListView list = (XListView) main.findViewById(R.id.xListView);
		waitUntil(() -> rows(list) > 0);
		return list;
	}

	/** The next screen the app started: its Intent must name cls. */
	static Intent started(Class<? extends Activity> cls) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens a screen again with an Intent it was opened with. */
	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Opens the screen the app started, which must be a cls. */
	static <T extends Activity> T open(Class<T> cls) {
		return Robolectric.buildActivity(cls, started(cls)).setup().get();
	}

	/** Runs the main looper until the condition holds (server replies arrive on other threads). */
	static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the view with the id shows some text; returns it. */
	static String textOf(Activity screen, int id) {
		TextView view = (TextView) screen.findViewById(id);
		waitUntil(() -> view.getText().length() > 0);
		return view.getText().toString();
	}

	/** Data rows of a list (without its header and footer views). */
	static int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The index of the data row showing the merchant with the id; -1 when none does. */
	static int rowOf(ListView list, String id) {
		for (int i = 0; i < rows(list); i++) {
			Object item = list.getItemAtPosition(list.getHeaderViewsCount() + i);
			if (((MerchantsBean.Merchant) item).id.equals(id)) {
				return i;
			}
		}
		return -1;
	}

	/** The ids of the merchants a list shows, in its order. */
	static String ids(ListView list) {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < rows(list); i++) {
			ids.append(ids.length() > 0 ? "," : "")
					.append(((MerchantsBean.Merchant) list.getItemAtPosition(list.getHeaderViewsCount() + i)).id);
		}
		return ids.toString();
	}

	/** Opens a merchant of the nearby tab (the located city's list) and waits for its details. */
	static <T extends Activity> T fromNearbyTab(String id, Class<T> cls, int loadedId) {
		XListView list = nearbyList(main());
		tapRow(list, rowOf(list, id));
		T screen = open(cls);
		textOf(screen, loadedId);
		return screen;
	}

	/** Waits for a list screen's rows; returns the list. */
	static ListView listOf(Activity screen, int id) {
		ListView list = (ListView) screen.findViewById(id);
		waitUntil(() -> rows(list) > 0);
		return list;
	}

	/** Taps data row index of a list. */
	static void tapRow(ListView list, int index) {
		list.performItemClick(null, list.getHeaderViewsCount() + index, 0);
	}

	/** Taps a list's load-more footer. */
	static void tapFooter(ListView list) {
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		adapter.getView(adapter.getCount() - 1, null, list).performClick();
	}

	static boolean footerShown(ListView list) {
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		View footer = adapter.getView(adapter.getCount() - 1, null, list);
		return footer.findViewById(R.id.content).getLayoutParams().height != 0;
	}

	/** Makes an app the share buttons hand off to (WeChat, Weibo) present on the phone. */
	static void install(String packageName, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}
}
