/*
 * Drives MainActivity under Robolectric against the AppServer started once for the class, building
 * each screen through HomeScreens so that the @After hook can destroy it before the next test
 * runs. The tests cover the sliding menu being held back by the first-run hint and yielding swipes
 * to the pager past its first page. They cover the version check, whose dialog depends on the
 * versionName set on the package before the screen starts, and auto-logout after sixteen minutes
 * between pause and resume. They also check that one back press only shows a toast and a second
 * finishes the screen.
 */
package com.pingan.life.home;

import static com.pingan.life.home.HomeScreens.centre;
import static com.pingan.life.home.HomeScreens.drag;
import static com.pingan.life.home.HomeScreens.idle;
import static com.pingan.life.home.HomeScreens.main;
import static com.pingan.life.home.HomeScreens.nextStarted;
import static com.pingan.life.home.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.common.slidingmenu.SlidingMenu;
import com.pingan.common.tools.ActivityManagerTool;
import com.pingan.common.view.CustomDialog;
import com.pingan.life.R;
import com.pingan.life.activity.HomeFragment;
import com.pingan.life.activity.MainActivity;
import com.pingan.life.manager.GlobleDataManager;
import com.pingan.life.manager.UserManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** MainActivity, the sliding-menu main screen: its menu, version check, auto-logout and double-back exit. */
@RunWith(AppTestRunner.class)
public class MainActivityTest {

	/**
	 * Runs once before any test, since the version check and the home list wait on replies from
	 * this server.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * closeAll pauses, stops and destroys every controller HomeScreens.start recorded during the
	 * test, then clears that list.
	 */
	@After
	public void close() {
		HomeScreens.closeAll();
	}

	/**
	 * The fragment currently in the main container, or null when none has been added; used to tell
	 * a new HomeFragment from the old one.
	 */
	private static Fragment content(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
	}

	@Test
	public void menuLiesBehindTheHomeAndOpensOnceTheFirstRunHintIsGone() {
		MainActivity main = HomeScreens.start(MainActivity.class, null).get();
		assertTrue(content(main) instanceof HomeFragment);
		View root = main.getWindow().getDecorView();
		View hint = main.findViewById(R.id.indicatory_notes);
		SlidingMenu menu = main.getSlidingMenu();
		assertEquals(View.VISIBLE, hint.getVisibility());
		// With the hint up, a 200 px rightward drag from the banner centre must leave the menu
		// shut.
		drag(root, centre(root, main.findViewById(R.id.home_banner)), 200, 0);
		assertFalse(menu.isMenuShowing());

		hint.performClick();
		assertEquals(View.GONE, hint.getVisibility());
		drag(root, centre(root, main.findViewById(R.id.home_banner)), 200, 0);
		assertTrue(menu.isMenuShowing());
		// A drag of zero distance (down, ten moves in place, up) near the right edge, where the
		// home content lies beside the open menu, must close the menu.
		drag(root, new float[] { root.getWidth() - 10, root.getHeight() / 2f }, 0, 0);
		assertFalse(menu.isMenuShowing());
	}

	@Test
	public void theMenuLeavesSwipesOnThePagerToThePagerBeyondItsFirstPage() {
		MainActivity main = main();
		View root = main.getWindow().getDecorView();
		// The pager has no R id here; it is looked up by the id equal to the hash code of the
		// string "VP".
		ViewPager pager = (ViewPager) main.findViewById("VP".hashCode());
		// setCurrentItem without smooth scroll, then idle so the page indicator updates;
		// home_dot_2 being selected confirms page index 1.
		pager.setCurrentItem(1, false);
		idle();
		assertTrue(main.findViewById(R.id.home_dot_2).isSelected());
		drag(root, centre(root, pager), 200, 0);
		assertFalse(main.getSlidingMenu().isMenuShowing());

		pager.setCurrentItem(0, false);
		idle();
		assertTrue(main.findViewById(R.id.home_dot_1).isSelected());
		drag(root, centre(root, pager), 200, 0);
		assertTrue(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void anOutdatedVersionMustBeUpdated() {
		// With versionName "0.8" the server's version reply must produce a CustomDialog whose
		// confirm button forces the update.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.pingan.life").versionName = "0.8";
		MainActivity main = main();
		// The reply comes on another thread, so waitFor idles the main looper in 20 ms steps for
		// up to 10 s.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("新版本上线：附近优惠支持按距离筛选", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		// Confirming must open page/download on the server through ACTION_VIEW and finish the main
		// screen.
		dialog.findViewById(R.id.dialog_confirm).performClick();
		Intent download = nextStarted();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(AppServer.url("page/download"), download.getDataString());
		assertTrue(main.isFinishing());
	}

	@Test
	public void aNewerVersionMayBeLeftForLater() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.pingan.life").versionName = "0.95";
		MainActivity main = main();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.update_rights), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(null, nextStarted());
		assertFalse(main.isFinishing());
	}

	@Test
	public void aQuarterOfAnHourAwayLogsOutAndBringsBackTheHome() {
		// A saved login gives the timeout something to log out.
		UserManager.INSTANCE.saveLoginInfo("token-main", "1000001", "toa-1000001");
		ActivityManagerTool.getActivityManager().getActivities().clear(); // screens left by earlier tests
		ActivityController<MainActivity> controller = HomeScreens.start(MainActivity.class, null);
		Fragment before = content(controller.get());
		controller.pause();
		// Set between pause and resume so resume sees a last-resume time 16 × 60 × 1000 = 960000
		// ms old.
		GlobleDataManager.lastResumeTime = System.currentTimeMillis() - 16 * 60 * 1000;
		controller.resume();
		assertFalse(UserManager.INSTANCE.isLogin());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(controller.get().getString(R.string.login_after_timeout),
				((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		// Confirming the timeout dialog must replace the content with a new HomeFragment, hence
		// assertNotSame against the fragment taken before.
		dialog.findViewById(R.id.dialog_confirm).performClick();
		idle();
		Fragment home = content(controller.get());
		assertTrue(home instanceof HomeFragment);
		assertNotSame(before, home);
		ListView list = (ListView) home.getView().findViewById(R.id.lv_content);
		// The new home must load again: rows beyond the list's header and footer views show that
		// the server reply arrived.
		waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
	}

	@Test
	public void backTwiceLeaves() {
		MainActivity main = main();
		// No clock is advanced between the two presses, so the second falls within the exit
		// window.
		main.onBackPressed();
		assertEquals(main.getString(R.string.back_toast), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
