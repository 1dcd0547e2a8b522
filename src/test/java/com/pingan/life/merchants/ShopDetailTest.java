/*
 * Opens shop m01 from the nearby tab and checks its detail screen. It covers the shown fields,
 * dialling, the link to another offer, the map and its address popup, other branches, nearby shops
 * with a distance filter, and praising the shop once. shop() goes through Screens.fromNearbyTab,
 * which waits for the title, so each test starts from a filled screen. The praise test reads the
 * stored count from Data before asserting, so it holds for any starting count.
 */
package com.pingan.life.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.NearbyShopActivity;
import com.pingan.life.activity.OtherShopActivity;
import com.pingan.life.activity.ShopDetailActivity;
import com.pingan.life.activity.ShopMapActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.Data;

/** A shop's page: its details, phone, map, other branches, shops nearby, and its praise. */
@RunWith(AppTestRunner.class)
public class ShopDetailTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Taps m01's row on a fresh main screen, opens the ShopDetailActivity that the tap started and
	 * waits until shop_title shows text.
	 */
	private static ShopDetailActivity shop() {
		return Screens.fromNearbyTab("m01", ShopDetailActivity.class, R.id.shop_title);
	}

	@Test
	public void theShopShowsItsOfferDialsItsPhoneAndShowsItsPlaceOnTheMap() {
		ShopDetailActivity shop = shop();
		assertEquals("南京路小笼馆", Screens.textOf(shop, R.id.shop_title));
		assertEquals("Catering", Screens.textOf(shop, R.id.app_title));
		assertEquals("Price: ¥45", Screens.textOf(shop, R.id.shop_price));
		assertEquals("活动期间每日限前50桌", Screens.textOf(shop, R.id.preferential_description));

		shop.findViewById(R.id.shop_phone_content).performClick();
		// Reads the dial Intent from the shop activity's own shadow, not from the application the
		// way Screens.started does.
		Intent dial = shadowOf(shop).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-63220001", dial.getData().toString());

		// other_preferential holds one child per other offer; its first child leads to m03's
		// detail screen.
		ViewGroup interest = (ViewGroup) shop.findViewById(R.id.other_preferential);
		assertEquals("人民广场影城", ((TextView) interest.getChildAt(0)).getText().toString());
		interest.getChildAt(0).performClick();
		assertEquals("m03", Screens.started(ShopDetailActivity.class).getStringExtra("PREFERENTIAL_ID"));

		shop.findViewById(R.id.shpo_address_content).performClick();
		ShopMapActivity map = Screens.open(ShopMapActivity.class);
		MapView mapView = (MapView) map.findViewById(R.id.shop_map_view);
		// The map centre is in E6 units: 31235300 is 31.2353 degrees times 1,000,000, and
		// 121474700 is 121.4747 degrees.
		assertEquals(31235300, mapView.getMapCenter().getLatitudeE6());
		assertEquals(121474700, mapView.getMapCenter().getLongitudeE6());
		// There is exactly one overlay; a tap at the view's centre, where the map is centred,
		// shows the address popup.
		assertEquals(1, mapView.getOverlays().size());
		tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
		TextView popup = (TextView) map.findViewById(R.id.shop_map_address);
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals("上海市黄浦区南京东路300号", popup.getText().toString());
	}

	/**
	 * Sends a down event and, 50 ms later, an up event at the same point, so the view receives one
	 * short tap.
	 */
	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void otherBranchesAndShopsNearbyListTheirShops() {
		ShopDetailActivity shop = shop();
		// The branches and nearby buttons are inside a container that becomes visible later, so
		// the test waits for it before clicking them.
		Screens.waitUntil(() -> shop.findViewById(R.id.shop_other_and_about_container).getVisibility() == View.VISIBLE);

		shop.findViewById(R.id.shop_other).performClick();
		OtherShopActivity other = Screens.open(OtherShopActivity.class);
		assertEquals("m13", Screens.ids(Screens.listOf(other, R.id.common_merchant_list_listview)));

		shop.findViewById(R.id.shop_about).performClick();
		NearbyShopActivity nearby = Screens.open(NearbyShopActivity.class);
		ListView list = Screens.listOf(nearby, R.id.xListView);
		// With no distance chosen, six shops are listed; distance row 1, labelled "1 km", narrows
		// them to m03 and m13.
		assertEquals("m02,m03,m04,m05,m06,m13", Screens.ids(list));
		nearby.findViewById(R.id.nearby_shop_distance).performClick();
		((ListView) nearby.findViewById(R.id.distance_list)).performItemClick(null, 1, 0);
		Screens.waitUntil(() -> Screens.ids(list).equals("m03,m13"));
		assertEquals("1 km", Screens.textOf(nearby, R.id.nearby_shop_distance));
		nearby.findViewById(R.id.nearby_shop_distance).performClick();
		((ListView) nearby.findViewById(R.id.distance_list)).performItemClick(null, 0, 0);
		// Distance row 0 leaves no shops: the list empties and a "No more data" toast appears.
		Screens.waitUntil(() -> Screens.rows(list) == 0);
		assertEquals("No more data", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aShopIsPraisedOncePerPhone() {
		ShopDetailActivity shop = shop();
		// Reads the stored count first; the label shows that count followed by " likes".
		int before = Data.find("merchants", "id", "m01").get("praise").getAsInt();
		assertEquals(before + " likes", Screens.textOf(shop, R.id.shop_praise));
		View praise = shop.findViewById(R.id.share_detail);
		assertTrue(praise.isEnabled());
		praise.performClick();
		assertEquals((before + 1) + " likes", Screens.textOf(shop, R.id.shop_praise));
		// One tap raises the shown count by 1 and disables the button at once; the stored count
		// reaches before + 1 once the request has been handled.
		assertFalse(praise.isEnabled());
		Screens.waitUntil(() -> Data.find("merchants", "id", "m01").get("praise").getAsInt() == before + 1);

		// A new screen built from the same Intent shows the raised count and keeps the button
		// disabled, so the praise holds beyond the first screen.
		ShopDetailActivity again = Robolectric.buildActivity(ShopDetailActivity.class, shop.getIntent()).setup().get();
		assertEquals((before + 1) + " likes", Screens.textOf(again, R.id.shop_praise));
		assertFalse(again.findViewById(R.id.share_detail).isEnabled());
	}
}
