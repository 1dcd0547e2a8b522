package com.pingan.life.movie;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.pingan.life.R;
import com.pingan.life.activity.movie.CinemaActivity;
import com.pingan.life.activity.movie.MovieDetailActivity;
import com.pingan.life.activity.movie.SelectSeatActivity;
import com.pingan.life.activity.movie.showtime.SelectShowTimes2Activity;
import com.pingan.life.activity.movie.showtime.SelectShowTimesActivity;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.manager.UserManager;
import com.pingan.life.view.ImageCell;
import com.pingan.life.view.NumericKeyboard;
import com.pingan.life.view.SeatView;

import java.lang.reflect.Field;
import java.util.List;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the movie tests do as the user: open screens from Intents, wait for replies, tap rows. */
final class Screens {

	private Screens() {
	}

	static final CommonCity SHANGHAI = new CommonCity("310000", "上海", "shanghai");

	static CinemasBean.Cinema cinema(String id, String name) {
		CinemasBean.Cinema cinema = new CinemasBean.Cinema();
		cinema.id = id;
		cinema.name = name;
		return cinema;
	}

	static CinemaActivity cinemaScreen(String cinemaId, String cinemaName) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CinemaActivity.class);
		intent.putExtra("OBJ_CINEMA", cinema(cinemaId, cinemaName));
		intent.putExtra("OBJ_COMMON_CITY", SHANGHAI);
		return open(CinemaActivity.class, intent);
	}

	/** The movie detail Intent the cinema screen sends for a tapped movie. */
	static Intent movieAtCinema(String cinemaId, String cinemaName, String movie) {
		tapRow((ListView) cinemaScreen(cinemaId, cinemaName).findViewById(R.id.listview), movie);
		return started(MovieDetailActivity.class);
	}

	/** The show times of a movie at one cinema, as the detail's buy button opens them. */
	static SelectShowTimes2Activity showTimesAt(String cinemaId, String cinemaName, String movie) {
		login("1000002", "P1000002");
		MovieDetailActivity detail = open(MovieDetailActivity.class, movieAtCinema(cinemaId, cinemaName, movie));
		detail.findViewById(R.id.buyButton).performClick();
		return open(SelectShowTimes2Activity.class, started(SelectShowTimes2Activity.class));
	}

	/** The show times of 星河彼岸 in 上海 by cinema, as the detail's buy button opens them without a cinema. */
	static SelectShowTimesActivity showTimesInShanghai() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectShowTimesActivity.class);
		intent.putExtra("OBJ_COMMON_CITY", SHANGHAI);
		intent.putExtra("OBJ_MOVIE", (MoviesBean.Movie) movieAtCinema("c1", "人民广场影城", "星河彼岸").getSerializableExtra("OBJ_MOVIE"));
		return open(SelectShowTimesActivity.class, intent);
	}

	/** The seat map of a show time at one cinema (user 1000002, who has a card), once its seats are shown. */
	static SelectSeatActivity seatsAt(String cinemaId, String cinemaName, String movie, String time) {
		SelectShowTimes2Activity showTimes = showTimesAt(cinemaId, cinemaName, movie);
		tap(showTimes, time);
		SelectSeatActivity seats = open(SelectSeatActivity.class, waitForStart(SelectSeatActivity.class));
		waitUntil(() -> ((SeatView) seats.findViewById(R.id.seat_view)).getData() != null);
		return seats;
	}

	/** Runs the main looper until the condition holds (the stand-in's replies arrive on it). */
	static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The Intent of the activity started last, or null. */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The next started activity, which must be of the class; null Intents fail. */
	static Intent started(Class<? extends Activity> cls) {
		Intent intent = started();
		if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
			fail("expected " + cls.getSimpleName() + " to start, got " + intent);
		}
		return intent;
	}

	/** Waits for the next started activity (after a reply of the stand-in), which must be of the class. */
	static Intent waitForStart(Class<? extends Activity> cls) {
		Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = started()) != null);
		if (!cls.getName().equals(next[0].getComponent().getClassName())) {
			fail("expected " + cls.getSimpleName() + " to start, got " + next[0]);
		}
		return next[0];
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static void login(String clientNo, String partyNo) {
		UserManager.INSTANCE.saveLoginInfo("token-" + clientNo, clientNo, partyNo);
	}

	/** Taps the row of a list whose text contains the words. */
	static void tapRow(ListView list, String words) {
		waitUntil(() -> row(list, words) >= 0);
		int position = row(list, words);
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
				list.getItemIdAtPosition(position));
	}

	/** Clicks the row view itself (rows that listen for clicks on their own). */
	static void clickRow(ListView list, String words) {
		waitUntil(() -> row(list, words) >= 0);
		click(list.getChildAt(row(list, words) - list.getFirstVisiblePosition()));
	}

	static int row(ListView list, String words) {
		// laid out tall enough for every row, at its own width
		int width = list.getWidth() > 0 ? list.getWidth() : 320;
		list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 4000);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (text(list.getChildAt(i)).contains(words)) {
				return list.getFirstVisiblePosition() + i;
			}
		}
		return -1;
	}

	/** All the text a view shows, its children's joined by "|". */
	static String text(View view) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(text(((ViewGroup) view).getChildAt(i))).append('|');
			}
		}
		return text.toString();
	}

	/** The first view of a class under root (root included), or null. */
	static <T extends View> T find(View root, Class<T> cls) {
		if (cls.isInstance(root)) {
			return cls.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), cls);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The shown view under root whose text is exactly the words, or null. */
	static View withText(View root, String words) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (root instanceof TextView && words.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), words);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the view, or the nearest of its parents that listens for clicks (a list row, a card). */
	static void click(View view) {
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	/** Waits for a shown view with the text and clicks it. */
	static void tap(Activity activity, String words) {
		View root = activity.getWindow().getDecorView();
		waitUntil(() -> withText(root, words) != null);
		withText(root, words).performClick();
	}

	/** Types digits on a NumericKeyboard, whose keys are shuffled: each key is found by its label. */
	static void type(NumericKeyboard keyboard, String digits) {
		for (char digit : digits.toCharArray()) {
			withText(keyboard, String.valueOf(digit)).performClick();
		}
	}

	/** Taps the seat of a row and column on the seat map where the map shows it. */
	static void tapSeat(SeatView seats, String row, String col) throws ReflectiveOperationException {
		int index = 0;
		while (!(seats.getData().get(index).seatRow.equals(row) && seats.getData().get(index).seatCol.equals(col))) {
			index++;
		}
		Field cells = SeatView.class.getDeclaredField("cells");
		Field matrix = SeatView.class.getDeclaredField("matrix");
		cells.setAccessible(true);
		matrix.setAccessible(true);
		Rect bound = ((ImageCell) ((List<?>) cells.get(seats)).get(index)).getBound();
		float[] point = { bound.exactCenterX(), bound.exactCenterY() };
		((Matrix) matrix.get(seats)).mapPoints(point);
		long now = SystemClock.uptimeMillis();
		seats.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
		seats.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
	}

	/** Taps the first marker of the map's markers where the map shows it. */
	static void tapMarker(MapView map) {
		ItemizedOverlay<?> markers = null;
		for (Overlay overlay : map.getOverlays()) {
			if (overlay instanceof ItemizedOverlay) {
				markers = (ItemizedOverlay<?>) overlay;
			}
		}
		Point at = map.getProjection().toPixels(markers.getItem(0).getPoint(), null);
		long now = SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 5, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 5, 0));
	}

	static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}
}
