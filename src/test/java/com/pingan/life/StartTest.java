/*
 * Drives the app's start-up screens under Robolectric with a paused main looper. Each test builds
 * an activity, advances the main looper's clock, and then reads the next activity Intent the
 * application recorded to see where the app went. The splash tests bound its delay from both
 * sides. The first-run test carries the splash's Intent into the introduction and checks the
 * preference the introduction sets. AppServer.start runs once for the class, before any test.
 */
package com.pingan.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.activity.SplashActivity;
import com.pingan.life.activity.introduction.IntroductionActivity;
import com.pingan.life.manager.SharedPreferencesManager;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.AppServer;

/** The start: splash, the introduction on a first run, the main screen and its tabs. */
@RunWith(AppTestRunner.class)
public class StartTest {

	/**
	 * Runs once before all tests of this class, so every test shares whatever AppServer.start set
	 * up.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Takes the oldest started Intent not yet read, so each call consumes what it returns; null
	 * means nothing more was started.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void firstRunGoesThroughTheIntroductionToTheMainScreen() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// At 2400 ms nothing has been started yet, and 200 ms later (2600 ms in all) the
		// introduction has been, which puts the splash's delay between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
		assertNull(nextStarted());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent intro = nextStarted();
		assertEquals(IntroductionActivity.class.getName(), intro.getComponent().getClassName());
		// The splash finishes itself when it moves on, so pressing back from the introduction does
		// not return to it.
		assertTrue(splash.get().isFinishing());

		// Building the introduction from the splash's own Intent keeps any extras the splash put
		// on it.
		IntroductionActivity introduction = Robolectric.buildActivity(IntroductionActivity.class, intro).setup().get();
		introduction.findViewById(R.id.viewpager_item_page_image).performClick();
		assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());
		// The click records that the introduction was shown; laterRunsGoStraightToTheMainScreen
		// presets this same flag to skip it.
		assertTrue(SharedPreferencesManager.INSTANCE.getIsIntroductionShown());
	}

	@Test
	public void laterRunsGoStraightToTheMainScreen() {
		// With the flag already set, the splash must start the main screen rather than the
		// introduction within the 3 seconds idled below.
		SharedPreferencesManager.INSTANCE.setIsIntroductionShown(true);
		Robolectric.buildActivity(SplashActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void backOnTheSplashStopsTheStart() {
		// Back is pressed before any looper time passes, so the splash's delayed start must be
		// cancelled, not merely outrun.
		Robolectric.buildActivity(SplashActivity.class).setup().get().onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(nextStarted());
	}

	@Test
	public void tabTitlesSwitchThePages() {
		NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.tab_pager);
		// There are four pages, and tab_title N selects page N - 1. The clicks go out of order (3,
		// 4, then 1), so simply moving one page forward per click would fail.
		assertEquals(4, pager.getAdapter().getCount());
		main.findViewById(R.id.tab_title3).performClick();
		assertEquals(2, pager.getCurrentItem());
		main.findViewById(R.id.tab_title4).performClick();
		assertEquals(3, pager.getCurrentItem());
		main.findViewById(R.id.tab_title1).performClick();
		assertEquals(0, pager.getCurrentItem());
	}
}
