/*
 * Tests MainActivity's home fragment and category page against AppServer. It covers the banner ad,
 * the login icon and logged-in text, the recommended list with pull-to-refresh and item taps, and
 * the category grid's add, delete and reorder flows. HomeScreens provides building (main, start),
 * looper idling, touch drags, view search and the next started Intent, and closeAll runs after
 * each test. Category changes persist: after a change, a freshly built MainActivity shows the same
 * grid as the one that was edited.
 */
package com.pingan.life.home;

import static com.pingan.life.home.HomeScreens.centre;
import static com.pingan.life.home.HomeScreens.drag;
import static com.pingan.life.home.HomeScreens.find;
import static com.pingan.life.home.HomeScreens.idle;
import static com.pingan.life.home.HomeScreens.main;
import static com.pingan.life.home.HomeScreens.nextStarted;
import static com.pingan.life.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.ActivityDetailActivity;
import com.pingan.life.activity.AddPreferentialNavigationActivity;
import com.pingan.life.activity.AdvertActivity;
import com.pingan.life.activity.HomePage1Activity;
import com.pingan.life.activity.HomePage2Fragment.MerchantType;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.MainActivity;
import com.pingan.life.activity.PreferentialMerchantActivity;
import com.pingan.life.activity.ShopDetailActivity;
import com.pingan.life.bean.MerchantsBean.Merchant;
import com.pingan.life.manager.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** MainActivity's HomeFragment: banner, login state, recommended activities and the category grid. */
@RunWith(AppTestRunner.class)
public class HomePagesTest {

	/**
	 * Recommended merchant ids in list order, for the city 上海 that the shop Intent later carries.
	 */
	private static final List<String> SHANGHAI_RECOMMENDED = Arrays.asList("m07", "m03", "m02", "m06");

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	@After
	public void close() {
		HomeScreens.closeAll();
	}

	private static List<String> ids(ListView list) {
		List<String> ids = new ArrayList<String>();
		// Skips header and footer rows that the adapter counts. For example, 1 header, 4 merchants
		// and 1 footer give a count of 6, so i runs from 1 to 4.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			ids.add(((Merchant) list.getAdapter().getItem(i)).id);
		}
		return ids;
	}

	private static List<MerchantType> tiles(GridView grid) {
		List<MerchantType> tiles = new ArrayList<MerchantType>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each grid item is a MerchantType, so the list compares directly with enum lists.
			tiles.add((MerchantType) grid.getAdapter().getItem(i));
		}
		return tiles;
	}

	/** MainActivity turned to the category page. */
	private static GridView categories(MainActivity main) {
		((ViewPager) main.findViewById("VP".hashCode())).setCurrentItem(1, false);
		// Idling lets the page switch finish laying out before the grid is read.
		idle();
		return (GridView) main.findViewById(R.id.dragGridView);
	}

	private static void tapTile(GridView grid, int position) {
		// Passes the child at the position, with the position also used as the row id, the way a
		// touch would reach the listener.
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	@Test
	public void bannerShowsTheFirstAdAndOpensItsPage() {
		MainActivity main = main();
		ImageView banner = (ImageView) main.findViewById(R.id.home_banner);
		// The banner gets a click listener only once an ad has loaded, so the wait ends when the
		// ad data has arrived.
		waitFor(banner::hasOnClickListeners);
		banner.performClick();
		Intent advert = nextStarted();
		assertEquals(AdvertActivity.class.getName(), advert.getComponent().getClassName());
		assertEquals(AppServer.url("page/ad_spring"), advert.getStringExtra("banner"));
		// The banner's page URL and a title type go to AdvertActivity as extras.
		assertEquals(2, advert.getIntExtra("titiletype", 0));
	}

	@Test
	public void loginIconOpensTheSignIn() {
		UserManager.INSTANCE.logOut();
		MainActivity main = main();
		ImageView login = find(main.getWindow().getDecorView(), ImageView.class,
				v -> shadowOf(v.getDrawable()).getCreatedFromResId() == R.drawable.home_login);
		assertTrue(login.isShown());
		login.performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void loggedInTextLogsOutAfterConfirmation() {
		UserManager.INSTANCE.saveLoginInfo("token-home", "1000002", "toa-1000002");
		MainActivity main = main();
		String loggedIn = main.getString(R.string.home_loggedin);
		// The logged-in text is found by its string, and is expected to be visible only while
		// signed in.
		TextView text = find(main.getWindow().getDecorView(), TextView.class, v -> loggedIn.contentEquals(v.getText()));
		assertTrue(text.isShown());
		text.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(UserManager.INSTANCE.isLogin());
		assertFalse(text.isShown());
		// Confirming logs the user out, hides the text and shows the logout_success toast.
		assertEquals(main.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recommendedActivitiesOfTheCityRefreshAndOpenTheirDetails() {
		MainActivity main = main();
		ListView list = (ListView) main.findViewById(R.id.lv_content);
		// Rows arrive from the server on other threads, so the test waits before reading them.
		waitFor(() -> !ids(list).isEmpty());
		assertEquals(SHANGHAI_RECOMMENDED, ids(list));

		View root = main.getWindow().getDecorView();
		// A 300-pixel downward drag from the list's centre refreshes it. The list is emptied at
		// once and then filled again with the same ids.
		drag(root, centre(root, list), 0, 300);
		assertTrue(ids(list).isEmpty());
		waitFor(() -> !ids(list).isEmpty());
		assertEquals(SHANGHAI_RECOMMENDED, ids(list));

		// Rows after the headers open different screens: m07 opens ActivityDetailActivity and m03
		// opens ShopDetailActivity.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent activity = nextStarted();
		assertEquals(ActivityDetailActivity.class.getName(), activity.getComponent().getClassName());
		assertEquals("m07", activity.getStringExtra("PREFERENTIAL_ID"));
		assertEquals(AppServer.url("img/act_m07.png"), activity.getStringExtra("ACTIVITY_SMALL_PIC"));
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		Intent shop = nextStarted();
		assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("m03", shop.getStringExtra("PREFERENTIAL_ID"));
		assertEquals("上海", shop.getStringExtra("STRING_CITY"));
	}

	@Test
	public void homePage1ActivityListsTheSameAndGoesBack() {
		// Built with a null Intent, this activity lists the same recommendations as the home
		// fragment.
		HomePage1Activity page = HomeScreens.start(HomePage1Activity.class, null).get();
		ListView list = (ListView) page.findViewById(R.id.lv_content);
		waitFor(() -> !ids(list).isEmpty());
		assertEquals(SHANGHAI_RECOMMENDED, ids(list));
		page.findViewById(R.id.back_btn).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void categoryTileOpensItsMerchants() {
		GridView grid = categories(main());
		// The default grid has seven categories and then ADD last.
		assertEquals(Arrays.asList(MerchantType.HOT, MerchantType.FOOD, MerchantType.MOVIE_TICKETS, MerchantType.OIL,
				MerchantType.SHOPPING, MerchantType.TRAVEL, MerchantType.ONLINE_SHOPPING, MerchantType.ADD), tiles(grid));
		// Position 2 holds MOVIE_TICKETS, so its merchants screen receives that enum as an extra.
		tapTile(grid, 2);
		Intent merchants = nextStarted();
		assertEquals(PreferentialMerchantActivity.class.getName(), merchants.getComponent().getClassName());
		assertEquals(MerchantType.MOVIE_TICKETS, merchants.getSerializableExtra("ENUM_MERCHANT_TYPE"));
	}

	@Test
	public void addPicksCategoriesThatComeBackToTheGridAndStay() {
		MainActivity main = main();
		GridView grid = categories(main);
		// The last tile is ADD, which opens the category picker.
		tapTile(grid, grid.getAdapter().getCount() - 1);
		Intent pick = nextStarted();
		assertEquals(AddPreferentialNavigationActivity.class.getName(), pick.getComponent().getClassName());

		AddPreferentialNavigationActivity picker = HomeScreens.start(AddPreferentialNavigationActivity.class, pick).get();
		ListView rows = (ListView) picker.findViewById(R.id.id_listview_merchant_type);
		// Creates row views so that getChildAt can read each row's check mark.
		shadowOf(rows).populateItems();
		int oil = 4; // rows: the editable types in their order, ALL first
		int overseas = 7;
		assertEquals(MerchantType.OIL, rows.getAdapter().getItem(oil));
		// OIL is already in the grid, so its check shows. OVERSEAS is not, so its check is
		// invisible.
		assertEquals(View.VISIBLE, rows.getChildAt(oil).findViewById(R.id.check).getVisibility());
		assertEquals(View.INVISIBLE, rows.getChildAt(overseas).findViewById(R.id.check).getVisibility());
		// Tapping toggles: OIL is removed and OVERSEAS is added.
		shadowOf(rows).performItemClick(oil);
		shadowOf(rows).performItemClick(overseas);
		picker.findViewById(R.id.iv_right_text).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

		// Delivers the picker's result Intent to main, as Android would on return.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		List<MerchantType> picked = Arrays.asList(MerchantType.HOT, MerchantType.FOOD, MerchantType.MOVIE_TICKETS,
				MerchantType.SHOPPING, MerchantType.TRAVEL, MerchantType.ONLINE_SHOPPING, MerchantType.OVERSEAS,
				MerchantType.ADD);
		// OIL is gone and OVERSEAS sits just before ADD. The same order appears on a newly built
		// main screen.
		assertEquals(picked, tiles(grid));
		assertEquals(picked, tiles(categories(main())));
	}

	@Test
	public void editModeDeletesAndReordersTilesAndTheOrderIsRestored() {
		MainActivity main = main();
		GridView grid = categories(main);
		// Long-pressing tile 1 enters edit mode through the grid's own listener.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
		idle();
		View done = main.findViewById(R.id.button);
		assertTrue(done.isShown());
		assertFalse(grid.getChildAt(0).findViewById(R.id.edit_btn).isShown()); // HOT stays
		tapTile(grid, 1);
		assertEquals(null, nextStarted()); // a tap in edit mode opens nothing

		grid.getChildAt(1).findViewById(R.id.edit_btn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList(MerchantType.HOT, MerchantType.MOVIE_TICKETS, MerchantType.OIL, MerchantType.SHOPPING,
				MerchantType.TRAVEL, MerchantType.ONLINE_SHOPPING, MerchantType.ADD), tiles(grid));

		View root = main.getWindow().getDecorView();
		float[] from = centre(root, grid.getChildAt(1).findViewById(R.id.item_icon));
		float[] to = centre(root, grid.getChildAt(3).findViewById(R.id.item_icon));
		// Drags MOVIE_TICKETS (tile 1) onto SHOPPING (tile 3). The dragged tile takes index 3 and
		// OIL and SHOPPING each move up one place.
		drag(root, from, to[0] - from[0], to[1] - from[1]);
		List<MerchantType> reordered = Arrays.asList(MerchantType.HOT, MerchantType.OIL, MerchantType.SHOPPING,
				MerchantType.MOVIE_TICKETS, MerchantType.TRAVEL, MerchantType.ONLINE_SHOPPING, MerchantType.ADD);
		assertEquals(reordered, tiles(grid));

		done.performClick();
		assertFalse(done.isShown());
		// Done leaves edit mode, and a new main screen restores the reordered grid.
		assertEquals(reordered, tiles(categories(main())));
	}
}
