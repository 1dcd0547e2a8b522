/*
 * Checks the main screen's nearby tab: paging through the located city's shops, and where the
 * category shortcuts and the all-categories screen lead. The paging test adds 25 shops in a city
 * of their own to the shared "merchants" data and moves LocationClient there. Its finally block
 * sets the location back to the Shanghai coordinates that the other tests assert against. The
 * shortcut test pairs each button with the MerchantType that the started Intent must carry.
 */
package com.pingan.life.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.HomePage2Fragment.MerchantType;
import com.pingan.life.activity.MoreFavorableActivity;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.activity.PreferentialMerchantActivity;
import com.pingan.life.activity.ShopDetailActivity;
import com.pingan.life.view.xlistview.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppServer;
import standin.Data;

/** The nearby tab: the located city's shops page by page, its category shortcuts and all categories. */
@RunWith(AppTestRunner.class)
public class NearbyTabTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/** 25 shops in a city of their own, so a page of 20 is followed by a last page of 5. */
	private static void shopsInHangzhou() {
		// Locks on Data.class and checks for hz01 first, so the shops are added only once however
		// many tests call this; a second pass would add 25 duplicates and break the row counts.
		synchronized (Data.class) {
			if (Data.find("merchants", "id", "hz01") != null) {
				return;
			}
			// With i from 1 to 25, the ids run from hz01 to hz25, and each shop gets its own
			// latitude, praise and browse count.
			for (int i = 1; i <= 25; i++) {
				JsonObject shop = new JsonObject();
				shop.addProperty("id", String.format("hz%02d", i));
				shop.addProperty("type", "0");
				shop.addProperty("city", "杭州");
				shop.addProperty("favorableType", "Catering");
				shop.addProperty("title", "西湖茶馆" + i);
				shop.addProperty("lat", 30.25 + i * 0.001);
				shop.addProperty("lng", 120.15);
				shop.addProperty("price", "30");
				shop.addProperty("praise", i);
				shop.addProperty("browse", 100 + i);
				Data.list("merchants").add(shop);
			}
		}
	}

	@Test
	public void theTabPagesThroughTheShopsOfTheLocatedCityToTheLastPage() {
		shopsInHangzhou();
		// Sets the location before the main screen is built, so the tab's first request is for
		// this city.
		LocationClient.setLocation(30.26, 120.15, "杭州");
		try {
			XListView list = Screens.nearbyList(Screens.main());
			// The first page holds 20 rows and the footer shows that more remain; one tap on the
			// footer loads the last 5, after which the footer's content has height 0.
			assertEquals(20, Screens.rows(list));
			assertTrue(Screens.footerShown(list));
			Screens.tapFooter(list);
			Screens.waitUntil(() -> Screens.rows(list) == 25);
			// The second page is appended after the first: hz01 is still the first row.
			assertEquals("hz01", Screens.ids(list).split(",")[0]);
			assertFalse(Screens.footerShown(list));

			// Row 24 is the last of the 25 rows, hz25, and its detail Intent carries both the id
			// and the located city.
			Screens.tapRow(list, 24);
			Intent shop = Screens.started(ShopDetailActivity.class);
			assertEquals("hz25", shop.getStringExtra("PREFERENTIAL_ID"));
			assertEquals("杭州", shop.getStringExtra("STRING_CITY"));
		} finally {
			// Placed in finally so that a failed assertion still restores the location the other
			// tests expect.
			LocationClient.setLocation(31.2304, 121.4737, "上海");
		}
	}

	@Test
	public void theShortcutsAndAllCategoriesOpenTheirOffers() {
		NewMainActivity main = Screens.main();
		int[] tabs = { R.id.near_preferential_tab_1, R.id.near_preferential_tab_2, R.id.near_preferential_tab_3,
				R.id.near_preferential_tab_4, R.id.near_preferential_tab_5 };
		// types[i] is the value the tabs[i] click must put in ENUM_MERCHANT_TYPE, so the two
		// arrays pair by index.
		MerchantType[] types = { MerchantType.HOT, MerchantType.ONLINE_SHOPPING, MerchantType.FOOD,
				MerchantType.SHOPPING, MerchantType.MOVIE_TICKETS };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			assertEquals(types[i],
					Screens.started(PreferentialMerchantActivity.class).getSerializableExtra("ENUM_MERCHANT_TYPE"));
		}

		// The sixth shortcut opens the all-categories screen instead of a merchant list.
		main.findViewById(R.id.near_preferential_tab_6).performClick();
		MoreFavorableActivity more = Screens.open(MoreFavorableActivity.class);
		int[] icons = { R.id.iv_First_Merchant_icon, R.id.iv_Second_Merchant_icon, R.id.iv_third_Merchant_icon,
				R.id.iv_Fourth_Merchant_icon, R.id.iv_Fifth_Merchant_icon, R.id.iv_Sixth_Merchant_icon,
				R.id.iv_Seventh_Merchant_icon, R.id.iv_Eighth_Merchant_icon, R.id.iv_Ninth_Merchant_icon,
				R.id.iv_Tenth_Merchant_icon };
		// The ten icons pair by index with these ten categories, whose order differs from the
		// shortcuts' order.
		MerchantType[] categories = { MerchantType.FOOD, MerchantType.SHOPPING, MerchantType.MOVIE_TICKETS,
				MerchantType.ALL, MerchantType.ONLINE_SHOPPING, MerchantType.OIL, MerchantType.TRAVEL,
				MerchantType.OVERSEAS, MerchantType.NEW_CARD_OFFERS, MerchantType.OTHER };
		for (int i = 0; i < icons.length; i++) {
			more.findViewById(icons[i]).performClick();
			assertEquals(categories[i],
					Screens.started(PreferentialMerchantActivity.class).getSerializableExtra("ENUM_MERCHANT_TYPE"));
		}
		// The eleventh icon finishes the all-categories screen.
		more.findViewById(R.id.iv_Eleventh_Merchant_icon).performClick();
		assertTrue(more.isFinishing());
	}
}
