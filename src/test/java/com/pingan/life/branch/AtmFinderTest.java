/*
 * Drives the ATM finder screens against the local app server and checks what they show. It opens
 * the finder from the hub or builds it directly, then waits on the main looper until the server's
 * rows arrive. From there it reads the list rows, runs keyword searches and load-more paging, taps
 * map markers and opens the details page, all through the Screens helpers. Each test starts with
 * the helper's city list cleared and ends with the stubbed device location reset, so a location
 * one test sets does not reach the next. Tests that store a last-selected city clear it again,
 * since that preference outlives the test.
 */
package com.pingan.life.branch;

import static com.pingan.life.branch.Screens.clickRow;
import static com.pingan.life.branch.Screens.footer;
import static com.pingan.life.branch.Screens.footerShown;
import static com.pingan.life.branch.Screens.nextStarted;
import static com.pingan.life.branch.Screens.rowName;
import static com.pingan.life.branch.Screens.rows;
import static com.pingan.life.branch.Screens.tap;
import static com.pingan.life.branch.Screens.text;
import static com.pingan.life.branch.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.ATMBranchActivity;
import com.pingan.life.activity.ATMBranchDetailsActivity;
import com.pingan.life.activity.BranchQueryActivity;
import com.pingan.life.bean.BankATMBean;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.manager.BankCityHelper;
import com.pingan.life.manager.SharedPreferencesManager;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppServer;

/** Finding ATMs: city, keyword, pages, list and map, details. */
@RunWith(AppTestRunner.class)
public class AtmFinderTest {

	/**
	 * Started once for the whole class; every finder screen here fetches its rows from this
	 * server, so no test can fill its list without it.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	@Before
	public void noCitiesYet() {
		// Runs before each test and empties the helper's city list, so every screen starts from
		// the same state whatever a previous test loaded into it.
		BankCityHelper.setCityList(null);
	}

	@After
	public void locatedInShanghai() {
		// Runs after each test and puts the stubbed location back to the coordinates and city name
		// the other tests expect, because the city test moves it elsewhere and even sets a null
		// city name.
		LocationClient.setLocation(31.2304, 121.4737, "\u4e0a\u6d77");
	}

	/**
	 * Builds the finder straight from an intent, skipping the hub. It returns only once the list
	 * holds at least one data row, so callers can read rows without waiting themselves.
	 */
	private static ATMBranchActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ATMBranchActivity.class);
		ATMBranchActivity screen = Robolectric.buildActivity(ATMBranchActivity.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.lv_list);
		// waitFor idles the main looper every 20 ms for up to ten seconds. rows subtracts header
		// and footer views, so the load-more footer alone never satisfies this.
		waitFor(() -> rows(list) > 0);
		return screen;
	}

	/**
	 * The city button's label, which the tests compare as an initial letter, a space and the city
	 * name.
	 */
	private static String city(ATMBranchActivity screen) {
		return ((Button) screen.findViewById(R.id.btn_city)).getText().toString();
	}

	@Test
	public void keywordFindsAnAtmWhoseRowOpensItsDetails() {
		// Opening the finder through the hub's ATM row tests the intent the hub builds;
		// nextStarted then pops that intent for the finder to be built from.
		Intent hub = new Intent(RuntimeEnvironment.getApplication(), BranchQueryActivity.class);
		Robolectric.buildActivity(BranchQueryActivity.class, hub).setup().get().findViewById(R.id.atm_query).performClick();
		ATMBranchActivity screen = Robolectric.buildActivity(ATMBranchActivity.class, nextStarted()).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.lv_list);
		waitFor(() -> rows(list) > 0);
		// No city has been chosen yet, so the label comes from the stubbed location that the last
		// @After set.
		assertEquals("S \u4e0a\u6d77", city(screen));
		assertEquals("\u4eba\u6c11\u5e7f\u573a\u81ea\u52a9\u94f6\u884c", rowName(list, 0)); // nearest first
		assertEquals("Phone: 021-50000001", text(Screens.row(list, 0), R.id.item_tel));
		// Only the unit suffix is checked, since the number depends on the distance from the
		// stubbed location to the row's coordinates.
		assertTrue(text(Screens.row(list, 0), R.id.item_distance).endsWith("m"));

		View search = screen.findViewById(R.id.btn_clear);
		// The search button stays hidden while the keyword field is empty and shows as soon as
		// text is typed, so its visibility is checked on both sides of setText.
		assertEquals(View.GONE, search.getVisibility());
		((EditText) screen.findViewById(R.id.et_query)).setText("\u5730\u94c1"); // "metro"
		assertEquals(View.VISIBLE, search.getVisibility());
		search.performClick();
		// The click sends a keyword query; waitFor polls until exactly one row is left, the only
		// match the server returns for that keyword.
		waitFor(() -> rows(list) == 1);
		assertEquals("\u4eba\u6c11\u5e7f\u573a\u5730\u94c1\u7ad9ATM", rowName(list, 0));

		// clickRow adds the header count to the index, so 0 is the first data row whether or not
		// the list has a header.
		clickRow(list, 0);
		Intent details = nextStarted();
		assertEquals(ATMBranchDetailsActivity.class.getName(), details.getComponent().getClassName());
		ATMBranchDetailsActivity page = Robolectric.buildActivity(ATMBranchDetailsActivity.class, details).setup().get();
		assertEquals("\u4eba\u6c11\u5e7f\u573a\u5730\u94c1\u7ad9ATM", text(page.findViewById(R.id.ll_parent), R.id.tv_btu_name));
		assertEquals("\u793a\u4f8b\u94f6\u884c", text(page.findViewById(R.id.ll_parent), R.id.tv_btu_inst));
		assertEquals("021-50000005", text(page.findViewById(R.id.ll_parent), R.id.tv_btu_tel));
		MapView map = (MapView) page.findViewById(R.id.bmapView);
		// The centre is in microdegrees, so a latitude of 31.233 degrees reads as 31233000; the
		// zoom level is compared exactly.
		assertEquals(31233000, map.getMapCenter().getLatitudeE6());
		assertEquals(16f, map.getZoomLevel(), 0f);
		// The fold button hides the content block and relabels itself so the next click can expand
		// it again.
		page.findViewById(R.id.btn_fold).performClick();
		assertEquals(View.GONE, page.findViewById(R.id.ll_content).getVisibility());
		assertEquals("Expand", ((Button) page.findViewById(R.id.btn_fold)).getText().toString());
	}

	@Test
	public void mapModeShowsMarkersWhosePopupOpensTheDetails() {
		ATMBranchActivity screen = open();
		Button mode = (Button) screen.findViewById(R.id.btn_mode);
		assertEquals("List", mode.getText().toString());
		// The first click only opens the chooser, showing the city bar and a mask. The mode
		// changes when tv_search is clicked, after which the button reads Map.
		mode.performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_city).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.view_mask).getVisibility());
		screen.findViewById(R.id.tv_search).performClick();
		MapView map = (MapView) screen.findViewById(R.id.bmapView);
		assertEquals(View.VISIBLE, map.getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.lv_list).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.ll_city).getVisibility());
		assertEquals("Map", mode.getText().toString());

		// tap projects the GeoPoint to pixels, which needs a laid-out map, so the test waits until
		// the map has a width.
		waitFor(() -> map.getWidth() > 0);
		tap(map, new GeoPoint(31239000, 121500000)); // the Lujiazui ATM's marker
		View popup = screen.findViewById(R.id.see_details);
		// The details link sits inside the marker popup, so the popup's visibility is read from
		// the link's parent.
		assertEquals(View.VISIBLE, ((View) popup.getParent()).getVisibility());
		assertEquals("\u9646\u5bb6\u5634\u81ea\u52a9\u94f6\u884c", text((View) popup.getParent(), R.id.map_marker_tips));
		popup.performClick();
		// The details intent carries the whole ATM as a serializable extra under OBJ_ATM_BRANCH,
		// so its name can be read directly.
		BankATMBean.ATMBean atm = (BankATMBean.ATMBean) nextStarted().getSerializableExtra("OBJ_ATM_BRANCH");
		assertEquals("\u9646\u5bb6\u5634\u81ea\u52a9\u94f6\u884c", atm.name);

		tap(map, new GeoPoint(31100000, 121300000)); // no marker there
		assertEquals(View.GONE, ((View) popup.getParent()).getVisibility());
		// Opening the chooser again and picking tv_cancel brings back the list and hides the map.
		mode.performClick();
		screen.findViewById(R.id.tv_cancel).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.lv_list).getVisibility());
		assertEquals(View.GONE, map.getVisibility());
	}

	@Test
	public void cityIsTheLastChosenElseTheLocatedElseTheDefault() {
		// The location is moved before the screen is built, so with no stored choice the city
		// comes from this fix.
		LocationClient.setLocation(39.9, 116.4, "\u5317\u4eac\u5e02");
		ATMBranchActivity located = open();
		assertEquals("B \u5317\u4eac", city(located));

		located.findViewById(R.id.btn_city).performClick();
		ListView cities = (ListView) located.findViewById(R.id.lv_city);
		assertEquals(View.VISIBLE, cities.getVisibility());
		// The city list mixes row kinds. Only views whose id is textview_name and whose text
		// matches count, and the loop keeps the position to click.
		int guangzhou = -1;
		for (int i = 0; i < cities.getAdapter().getCount(); i++) {
			View row = cities.getAdapter().getView(i, null, cities);
			if (row.getId() == R.id.textview_name && "\u5e7f\u5dde".equals(((TextView) row).getText().toString())) {
				guangzhou = i;
			}
		}
		// Picking a city reloads the list. The wait is on the first row's name rather than the row
		// count, since the list already had rows from the located city.
		cities.performItemClick(null, guangzhou, guangzhou);
		ListView list = (ListView) located.findViewById(R.id.lv_list);
		waitFor(() -> "\u5929\u6cb3\u57ceATM".equals(rowName(list, 0)));
		assertEquals("G \u5e7f\u5dde", city(located));
		// The choice is saved in shared preferences, and a new screen shows it too, so a stored
		// choice wins over the located city.
		assertEquals("\u5e7f\u5dde", SharedPreferencesManager.INSTANCE.getLastSelectedBankCity());
		assertEquals("G \u5e7f\u5dde", city(open()));

		// Clearing the stored choice, dropping the fix's city name and re-initialising the
		// location manager leaves neither a choice nor a fix, so the screen falls back to its
		// default city.
		SharedPreferencesManager.INSTANCE.setLastSelectedBankCity("");
		LocationClient.setLocation(39.9, 116.4, null);
		BaiduLocationManager.INSTANCE.init(RuntimeEnvironment.getApplication()); // a new start: no fix yet
		assertEquals("S \u4e0a\u6d77", city(open()));
	}

	@Test
	public void aCityTheBankDoesNotServeEndsTheLoading() {
		// The stored city is one the bank does not serve. The test passes once the loading dialog
		// has closed instead of staying open.
		SharedPreferencesManager.INSTANCE.setLastSelectedBankCity("\u62c9\u8428"); // Lhasa
		try {
			Robolectric.buildActivity(ATMBranchActivity.class,
					new Intent(RuntimeEnvironment.getApplication(), ATMBranchActivity.class)).setup();
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		} finally {
			SharedPreferencesManager.INSTANCE.setLastSelectedBankCity("");
		}
	}

	@Test
	public void loadMoreAppendsTheNextPageOfTheCityOrOfTheKeyword() {
		ATMBranchActivity screen = open();
		ListView list = (ListView) screen.findViewById(R.id.lv_list);
		// The first page shows four rows with the load-more footer expanded. One more page adds a
		// fifth row and collapses the footer to height 0, as no page is left.
		assertEquals(4, rows(list));
		assertTrue(footerShown(list));
		footer(list).performClick();
		waitFor(() -> rows(list) == 5);
		assertFalse(footerShown(list));

		((EditText) screen.findViewById(R.id.et_query)).setText("\u4e0a\u6d77\u5e02"); // every address
		// A keyword search restarts paging: the city's rows are replaced by the keyword's first
		// page of four, and the footer shows again.
		screen.findViewById(R.id.btn_clear).performClick();
		waitFor(() -> rows(list) == 4);
		assertTrue(footerShown(list));
		footer(list).performClick();
		waitFor(() -> rows(list) == 5);
		assertFalse(footerShown(list));
	}

	@Test
	public void onlyTheLatestRequestsEchoedReplyChangesTheList() {
		ATMBranchActivity screen = open();
		ListView list = (ListView) screen.findViewById(R.id.lv_list);
		// A one-row page that reports itself as page 2 of 2; each reply below wraps it in a
		// different head.
		String page = "\"body\":{\"currentPage\":2,\"totalPage\":2,\"list\":[{\"name\":\"X\",\"lat\":\"31.2\",\"lng\":\"121.4\"}]}}";
		// Three replies leave the list at four rows: one echoing reqTime 1, one with an unexpected
		// custString, and one with rspCode 2.
		reply(screen, "{\"head\":{\"rspCode\":\"0\",\"reqTime\":\"1\",\"custString\":\"city_append\"}," + page);
		reply(screen, "{\"head\":{\"rspCode\":\"0\",\"custString\":\"other\"}," + page);
		reply(screen, "{\"head\":{\"rspCode\":\"2\",\"custString\":\"city_append\"}," + page);
		assertEquals(4, rows(list));
		// With rspCode 0, no reqTime and custString city_append, the row is appended, so 4 rows
		// become 5 and the last one is X. With city_new, the list is replaced by the page's single
		// row.
		reply(screen, "{\"head\":{\"rspCode\":\"0\",\"custString\":\"city_append\"}," + page);
		assertEquals(5, rows(list));
		assertEquals("X", rowName(list, 4));
		reply(screen, "{\"head\":{\"rspCode\":\"0\",\"custString\":\"city_new\"}," + page);
		assertEquals(1, rows(list));
	}

	/**
	 * Hands the JSON as UTF-8 bytes straight to the screen's response method on the test thread,
	 * bypassing the server. The assertions after each call read the list with no waitFor.
	 */
	private static void reply(ATMBranchActivity screen, String json) {
		screen.response(0, json.getBytes(StandardCharsets.UTF_8), 0, 2000);
	}
}
