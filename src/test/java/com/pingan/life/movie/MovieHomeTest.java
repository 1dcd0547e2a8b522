/*
 * Exercises MovieActivity with the static helpers of Screens. Each test builds a fresh home
 * through home(), which waits until the first tab shows a known movie. Tests then switch tabs or
 * modes, tap rows, cards or markers, and read back the intent the tap started. They check its
 * extras: the movie or cinema object and the city. One test also builds a second MovieActivity to
 * show that the chosen city outlives the first screen.
 */
package com.pingan.life.movie;

import static com.pingan.life.movie.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.MovieTicketsPurchaseRecordActivity;
import com.pingan.life.activity.movie.CinemaActivity;
import com.pingan.life.activity.movie.MovieActivity;
import com.pingan.life.activity.movie.MovieDetailActivity;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.manager.UserManager;
import com.pingan.life.view.HalfScreenSlidePageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** The movie home: city, hot movies as list and as cards, nearby cinemas as list, by area and on the map. */
@RunWith(AppTestRunner.class)
public class MovieHomeTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/** The movie home as the home tab's movie tile starts it, once its hot movies are shown. */
	static MovieActivity home() {
		// Built with an explicit intent to MovieActivity; the wait for 星河彼岸 marks that the
		// hot-movie reply has been shown.
		MovieActivity home = open(MovieActivity.class, new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class));
		waitUntil(() -> text(home, R.id.tab0View).contains("星河彼岸"));
		return home;
	}

	static ListView list(MovieActivity home, int tab) {
		// The list is found inside the tab's view rather than by its own id.
		return find(home.findViewById(tab), ListView.class);
	}

	static String cinemaOf(Intent intent) {
		// The cinema arrives as a Serializable under OBJ_CINEMA; only its name is compared.
		return ((CinemasBean.Cinema) intent.getSerializableExtra("OBJ_CINEMA")).name;
	}

	@Test
	public void theChosenCityShowsItsOwnHotMoviesAndIsKept() {
		MovieActivity home = home();
		assertEquals("上海", text(home, R.id.cityNameView));
		home.findViewById(R.id.cityNameView).performClick();
		ListView cities = (ListView) home.findViewById(R.id.cityListView);
		assertEquals(View.VISIBLE, cities.getVisibility());
		// The city list must also hold a row matching G, not only city names.
		assertTrue(row(cities, "G") >= 0);
		tapRow(cities, "北京");
		assertEquals(View.GONE, cities.getVisibility());
		assertEquals("北京", text(home, R.id.cityNameView));
		// Choosing 北京 reloads the hot movies: 疾速追击 appears and 星河彼岸 is gone.
		waitUntil(() -> text(home, R.id.tab0View).contains("疾速追击"));
		assertFalse(text(home, R.id.tab0View).contains("星河彼岸"));

		// A second home built afresh must come up on 北京 and its movies, so the choice is kept
		// beyond the first screen.
		MovieActivity next = open(MovieActivity.class, new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class));
		waitUntil(() -> text(next, R.id.tab0View).contains("疾速追击"));
		assertEquals("北京", text(next, R.id.cityNameView));
		assertFalse(text(next, R.id.tab0View).contains("星河彼岸"));
	}

	@Test
	public void myTicketsNeedTheLogin() {
		MovieActivity home = home();
		// Logging out after the home is built means only the tickets tap meets a missing user.
		UserManager.INSTANCE.logOut();
		home.findViewById(R.id.tab2Button).performClick();
		assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
		started(LoginActivity.class);
		// After login, the same tap starts the purchase record instead of the login screen.
		login("1000002", "P1000002");
		home.findViewById(R.id.tab2Button).performClick();
		started(MovieTicketsPurchaseRecordActivity.class);
	}

	@Test
	public void aMovieOpensFromTheListAndFromTheCards() {
		MovieActivity home = home();
		tapRow(list(home, R.id.tab0View), "南方小城");
		Intent detail = started(MovieDetailActivity.class);
		assertEquals("南方小城", ((MoviesBean.Movie) detail.getSerializableExtra("OBJ_MOVIE")).name);
		// The city travels as a CommonCity whose id, for this home, is 310000.
		assertEquals("310000", ((CommonCity) detail.getSerializableExtra("OBJ_COMMON_CITY")).getId());

		home.findViewById(R.id.toggleModeImage).performClick();
		HalfScreenSlidePageView cards = find(home.findViewById(R.id.tab0View), HalfScreenSlidePageView.class);
		waitUntil(() -> cards.isShown() && withText(cards, "疾速追击") != null);
		// findViewById returns the first page_item in the card view; before the swipe it is
		// INVISIBLE.
		assertEquals(View.INVISIBLE, cards.findViewById(R.id.page_item).getVisibility());
		// a short quick swipe to the left brings the next card forward
		ViewGroup pages = (ViewGroup) cards.getChildAt(0);
		// The swipe is DOWN at x 300, then ten MOVEs 10 ms apart and 4 px further left each,
		// reaching 260. UP comes at 256 and 110 ms, so 44 px are covered in 110 ms, all at mid
		// height.
		long now = SystemClock.uptimeMillis();
		int y = cards.getHeight() / 2;
		for (int step = 0; step <= 10; step++) {
			cards.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, step == 0 ? MotionEvent.ACTION_DOWN
					: MotionEvent.ACTION_MOVE, 300 - step * 4, y, 0));
		}
		cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, 256, y, 0));
		// After the swipe the page at index 2 hides its page_item and the one at index 1 shows it:
		// the cards moved on by one.
		assertEquals(View.INVISIBLE, pages.getChildAt(2).findViewById(R.id.page_item).getVisibility());
		assertEquals(View.VISIBLE, pages.getChildAt(1).findViewById(R.id.page_item).getVisibility());
		click(withText(cards, "疾速追击"));
		assertEquals("疾速追击", ((MoviesBean.Movie) started(MovieDetailActivity.class).getSerializableExtra("OBJ_MOVIE")).name);
	}

	@Test
	public void nearbyCinemasAreListedNearestFirst() {
		MovieActivity home = home();
		home.findViewById(R.id.tab1Button).performClick();
		ListView cinemas = list(home, R.id.tab1View);
		// 徐家汇影院 is expected after other rows, so an index above 0 serves as a sign of arrival and
		// as a first order check.
		waitUntil(() -> row(cinemas, "徐家汇影院") > 0);
		// Nearest first means 人民广场影城, then 陆家嘴星光影城, then 徐家汇影院, and the rows show distances in 米.
		assertTrue(row(cinemas, "人民广场影城") < row(cinemas, "陆家嘴星光影城"));
		assertTrue(row(cinemas, "陆家嘴星光影城") < row(cinemas, "徐家汇影院"));
		assertTrue(text(cinemas).contains("米"));
		tapRow(cinemas, "徐家汇影院");
		assertEquals("徐家汇影院", cinemaOf(started(CinemaActivity.class)));
	}

	@Test
	public void cinemasAreGroupedByArea() {
		MovieActivity home = home();
		home.findViewById(R.id.tab1Button).performClick();
		waitUntil(() -> row(list(home, R.id.tab1View), "徐家汇影院") > 0);
		home.findViewById(R.id.toggleModeButton).performClick();
		home.findViewById(R.id.tabAreaView).performClick();
		// After toggleModeButton and tabAreaView the button reads Area, and the tab holds an
		// ExpandableListView.
		assertEquals("Area", text(home, R.id.toggleModeButton));
		ExpandableListView areas = find(home.findViewById(R.id.tab1View), ExpandableListView.class);
		// The area group is tapped open first, so its cinema row is there to be tapped.
		tapRow(areas, "徐汇区");
		tapRow(areas, "徐家汇影院");
		assertEquals("徐家汇影院", cinemaOf(started(CinemaActivity.class)));
	}

	@Test
	public void aCinemaOpensFromItsMarkerOnTheMap() {
		MovieActivity home = home();
		home.findViewById(R.id.tab1Button).performClick();
		waitUntil(() -> row(list(home, R.id.tab1View), "徐家汇影院") > 0);
		home.findViewById(R.id.toggleModeButton).performClick();
		home.findViewById(R.id.tabMapView).performClick();
		MapView map = find(home.findViewById(R.id.tab1View), MapView.class);
		// The map must be shown before a marker can be tapped.
		waitUntil(map::isShown);
		tapMarker(map);
		// Tapping the marker fills the pop-up's text with 人民广场影城, and its check view starts
		// CinemaActivity for that cinema.
		assertEquals("人民广场影城", text(map.findViewById(R.id.text)));
		map.findViewById(R.id.check).performClick();
		assertEquals("人民广场影城", cinemaOf(started(CinemaActivity.class)));
	}
}
