/*
 * Checks the merchant search screen opened from the main screen's category shortcuts: its list
 * order, the order menu, text search, the distance filter and the city picker. Each test opens the
 * screen through openShortcut. Screens.ids joins the merchant ids with commas in list order, and
 * the tests compare against that string after waiting for each reply. pickCity finds a city by the
 * text of its row, not by its position in the list.
 */
package com.pingan.life.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.activity.PreferentialMerchantActivity;
import com.pingan.life.activity.ShopDetailActivity;
import com.pingan.life.manager.SharedPreferencesManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppServer;

/** Merchant search: a category's shops, ordered, searched, by distance and city; rows open details. */
@RunWith(AppTestRunner.class)
public class MerchantSearchTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Clicks a shortcut on a fresh main screen, then builds PreferentialMerchantActivity from the
	 * Intent that click started; Screens.open fails if the click started some other screen.
	 */
	private static PreferentialMerchantActivity openShortcut(int tab) {
		NewMainActivity main = Screens.main();
		main.findViewById(tab).performClick();
		return Screens.open(PreferentialMerchantActivity.class);
	}

	@Test
	public void aCategoryIsOrderedAndSearchedAndItsRowsOpenTheirShops() {
		PreferentialMerchantActivity search = openShortcut(R.id.near_preferential_tab_3);
		ListView list = Screens.listOf(search, R.id.merchant_list);
		assertEquals("Catering", Screens.textOf(search, R.id.title_text));
		assertEquals("上海", Screens.textOf(search, R.id.city_picker_btn));
		// The ids come in list order, so this assertion also checks the default ordering.
		assertEquals("m01,m02,m08,m13", Screens.ids(list));

		search.findViewById(R.id.merchant_order_btn).performClick();
		ListView orders = (ListView) search.findViewById(R.id.order_list);
		assertEquals(View.VISIBLE, orders.getVisibility());
		// Picks row index 2 of the order menu; the button's text afterwards names the order that
		// row stands for.
		orders.performItemClick(null, 2, 0);
		Screens.waitUntil(() -> Screens.ids(list).equals("m02,m08,m01,m13"));
		assertEquals("Most viewed", Screens.textOf(search, R.id.merchant_order_btn));

		search.findViewById(R.id.title_back_icon).performClick();
		((TextView) search.findViewById(R.id.search_input)).setText("小笼");
		search.findViewById(R.id.search_search_btn).performClick();
		Screens.waitUntil(() -> Screens.ids(list).equals("m01,m13"));
		// Row 1 of the two search results is m13, and the shop screen receives it as
		// PREFERENTIAL_ID.
		Screens.tapRow(list, 1);
		assertEquals("m13", Screens.started(ShopDetailActivity.class).getStringExtra("PREFERENTIAL_ID"));
	}

	@Test
	public void anotherCityThanTheLocatedOneTurnsTheDistancePickerOffAndBackToTheWholeCity() {
		PreferentialMerchantActivity search = openShortcut(R.id.near_preferential_tab_1);
		ListView list = Screens.listOf(search, R.id.merchant_list);
		Button distance = (Button) search.findViewById(R.id.distance_picker_btn);
		// In the located city the distance picker is enabled; row 0 of its menu narrows the list
		// and sets the button's text to "500 m".
		assertTrue(distance.isEnabled());
		distance.performClick();
		((ListView) search.findViewById(R.id.distance_list)).performItemClick(null, 0, 0);
		Screens.waitUntil(() -> Screens.ids(list).equals("m07,m03,m08,m13"));
		assertEquals("500 m", distance.getText().toString());

		// Choosing another city reloads the list for that city, disables the distance picker,
		// resets it to the whole city and stores the choice in SharedPreferencesManager.
		pickCity(search, "北京");
		Screens.waitUntil(() -> Screens.ids(list).equals("m09,m10,m11,m12"));
		assertFalse(distance.isEnabled());
		assertEquals("Whole city", distance.getText().toString());
		assertEquals("北京", SharedPreferencesManager.INSTANCE.getLastSelectedMerchantCity());

		pickCity(search, "上海");
		// Back in the located city, the picker is enabled again but stays on the whole city, so 9
		// rows come back instead of the 500 m subset.
		Screens.waitUntil(() -> Screens.rows(list) == 9);
		assertTrue(distance.isEnabled());
		assertEquals("Whole city", distance.getText().toString());
	}

	/**
	 * Builds each row's view from the adapter to read its name, so the lookup does not depend on
	 * which rows the list has laid out; rows without a textview_name are skipped.
	 */
	private static void pickCity(PreferentialMerchantActivity search, String name) {
		search.findViewById(R.id.city_picker_btn).performClick();
		ListView cities = (ListView) search.findViewById(R.id.city_list);
		assertEquals(View.VISIBLE, cities.getVisibility());
		for (int i = 0; i < cities.getCount(); i++) {
			TextView row = (TextView) cities.getAdapter().getView(i, null, cities).findViewById(R.id.textview_name);
			if (row != null && row.getText().toString().equals(name)) {
				cities.performItemClick(null, i, 0);
				return;
			}
		}
		// Reached only when no row matched, so an unknown city fails the test instead of leaving
		// the current city selected.
		throw new AssertionError(name + " not in the city list");
	}
}
