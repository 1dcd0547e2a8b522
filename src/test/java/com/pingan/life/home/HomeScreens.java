package com.pingan.life.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the home tests share: starting MainActivity, waiting for the server, finding and swiping views. */
final class HomeScreens {
	private HomeScreens() {
	}

	private static final List<ActivityController<?>> BUILT = new ArrayList<ActivityController<?>>();

	/** A screen started with intent (null: none) and brought to the front; closeAll() ends it. */
	static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		BUILT.add(controller);
		return controller;
	}

	/**
	 * Destroys the screens a test started, so that replies and pictures still on their way post nothing into the
	 * next test's main looper (a destroyed screen's views are off the window).
	 */
	static void closeAll() {
		for (ActivityController<?> controller : BUILT) {
			controller.pause().stop().destroy();
		}
		BUILT.clear();
	}

	/** MainActivity as the host starts it, the first-run hint tapped away. */
	static MainActivity main() {
		MainActivity main = start(MainActivity.class, null).get();
		View hint = main.findViewById(com.pingan.life.R.id.indicatory_notes);
		if (hint.getVisibility() == View.VISIBLE) {
			hint.performClick();
		}
		idle();
		return main;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (replies of the stand-in server arrive on other threads). */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The first view under root (depth first) that matches. */
	@SuppressWarnings("unchecked")
	static <T extends View> T find(View root, Class<T> type, Predicate<T> match) {
		if (type.isInstance(root) && match.test((T) root)) {
			return (T) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The centre of v in root's coordinates. */
	static float[] centre(View root, View v) {
		int[] r = new int[2];
		int[] c = new int[2];
		root.getLocationOnScreen(r);
		v.getLocationOnScreen(c);
		return new float[] { c[0] - r[0] + v.getWidth() / 2f, c[1] - r[1] + v.getHeight() / 2f };
	}

	/**
	 * A finger put down at from, moved in steps by (dx, dy) and lifted, as root (the window's decor view) gets it; the
	 * main looper is not run.
	 */
	static void drag(View root, float[] from, float dx, float dy) {
		long down = SystemClock.uptimeMillis();
		touch(root, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
		for (int i = 1; i <= 10; i++) {
			touch(root, down, MotionEvent.ACTION_MOVE, from[0] + dx * Math.min(i, 8) / 8f, from[1] + dy * Math.min(i, 8) / 8f);
		}
		touch(root, down, MotionEvent.ACTION_UP, from[0] + dx, from[1] + dy);
	}

	static void touch(View root, long downTime, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		root.dispatchTouchEvent(event);
		event.recycle();
	}
}
