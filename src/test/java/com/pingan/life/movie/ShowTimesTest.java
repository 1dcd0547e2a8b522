/*
 * Checks the screens between a cinema or a movie and a seat map. These are a cinema's movie list,
 * the movie detail's trailer and buy button, the show times by cinema with their area and map
 * panel, and one cinema's three days of times. Most checks read the extras of the Intent a tap
 * started, to see which cinema, movie or show time the next screen was given. timeOf turns the
 * chosen show time into a Date, so the tests can check which day was picked.
 */
package com.pingan.life.movie;

import static com.pingan.life.movie.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.BindCardActivity;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.movie.CinemaActivity;
import com.pingan.life.activity.movie.MovieDetailActivity;
import com.pingan.life.activity.movie.SelectSeatActivity;
import com.pingan.life.activity.movie.showtime.SelectShowTimes2Activity;
import com.pingan.life.activity.movie.showtime.SelectShowTimesActivity;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.bean.ShowTimesBean;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.Utils;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** A cinema's movies, a movie's detail, and choosing a show time by cinema and day. */
@RunWith(AppTestRunner.class)
public class ShowTimesTest {
	/**
	 * Starts AppServer once, before any test of the class runs.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	static Date timeOf(Intent seats) {
		// The show time's time field holds milliseconds since the epoch as a decimal string; a
		// value that isn't a number throws NumberFormatException.
		return new Date(Long.parseLong(((ShowTimesBean.ShowTime) seats.getSerializableExtra("OBJ_SHOW_TIME")).time));
	}

	@Test
	public void aCinemaListsTheMoviesItShows() {
		CinemaActivity screen = cinemaScreen("c1", "人民广场影城");
		assertEquals("人民广场影城", text(screen, R.id.title));
		ListView movies = (ListView) screen.findViewById(R.id.listview);
		// The wait for 南方小城 comes first, so -1 for 疾速追击 means it is not shown at this cinema, not
		// that the list is still loading.
		waitUntil(() -> row(movies, "南方小城") >= 0);
		assertEquals(-1, row(movies, "疾速追击"));
		tapRow(movies, "南方小城");
		Intent detail = started(MovieDetailActivity.class);
		// The detail is given both the movie and the cinema it was opened from.
		assertEquals("南方小城", ((MoviesBean.Movie) detail.getSerializableExtra("OBJ_MOVIE")).name);
		assertEquals("c1", ((CinemasBean.Cinema) detail.getSerializableExtra("OBJ_CINEMA")).id);
	}

	@Test
	public void theDetailPlaysTheTrailerAfterAskingAwayFromWifi() {
		MovieDetailActivity detail = open(MovieDetailActivity.class, movieAtCinema("c1", "人民广场影城", "南方小城"));
		assertEquals("Language: 粤语", text(detail, R.id.languageView));
		detail.findViewById(R.id.trailerButton).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The trailer button asks first, with a dialog saying the device is not on Wi-Fi.
		assertEquals("You are not on Wi-Fi. Play the trailer anyway?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the work of the positive button run before the play Intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent play = started();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("video/*", play.getType());
		// The play Intent is a video VIEW of the trailer URL for movie id mv2.
		assertTrue(play.getDataString().endsWith("movie_trailer?id=mv2"));

		MovieDetailActivity noTrailer = open(MovieDetailActivity.class, movieAtCinema("c3", "陆家嘴星光影城", "疾速追击"));
		// For 疾速追击 at 陆家嘴星光影城 the trailer button is disabled and the language line is hidden.
		assertFalse(noTrailer.findViewById(R.id.trailerButton).isEnabled());
		assertEquals(View.GONE, noTrailer.findViewById(R.id.languageView).getVisibility());
	}

	@Test
	public void buyingNeedsTheLoginThenOpensTheShowTimes() {
		// Once logged out, buy shows a toast and starts the login screen instead of the show
		// times.
		UserManager.INSTANCE.logOut();
		MovieDetailActivity detail = open(MovieDetailActivity.class, movieAtCinema("c2", "徐家汇影院", "星河彼岸"));
		detail.findViewById(R.id.buyButton).performClick();
		assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
		started(LoginActivity.class);
		login("1000002", "P1000002");
		detail.findViewById(R.id.buyButton).performClick();
		// After login, the same button opens the one-cinema show times for the cinema the detail
		// came from.
		assertEquals("c2", ((CinemasBean.Cinema) started(SelectShowTimes2Activity.class).getSerializableExtra("OBJ_CINEMA")).id);
	}

	@Test
	public void theNearestCinemaOpensAndAnotherDayCanBeChosen() {
		login("1000002", "P1000002");
		SelectShowTimesActivity screen = showTimesInShanghai();
		ListView cinemas = find(screen.findViewById(R.id.show_time_view), ListView.class);
		// 10:30 appearing means the cinemas' show times have loaded.
		waitUntil(() -> withText(cinemas, "10:30") != null);
		// The nearest cinema comes first: 人民广场影城 is listed above 徐家汇影院.
		assertTrue(row(cinemas, "人民广场影城") < row(cinemas, "徐家汇影院"));
		assertTrue(withText(cinemas, "Today").isSelected());
		// a late reload of the cinemas (the located position arriving) empties the lists: choose the day again
		View time = null;
		// The day is chosen up to five times, until the 14:00 show of tomorrow is found under the
		// selected Tomorrow tab.
		for (int attempt = 0; time == null && attempt < 5; attempt++) {
			tap(screen, "Tomorrow");
			waitUntil(() -> withText(cinemas, "Tomorrow").isSelected() && withText(cinemas, "14:00") != null);
			time = withText(cinemas, "14:00");
		}
		time.performClick();
		// The seat screen's show time must fall on tomorrow.
		assertTrue(Utils.isSameDay(timeOf(waitForStart(SelectSeatActivity.class)), Utils.getTomorrow()));
	}

	@Test
	public void thePanelShowsTheCinemasByAreaAndOnTheMap() {
		SelectShowTimesActivity screen = showTimesInShanghai();
		ListView cinemas = find(screen.findViewById(R.id.show_time_view), ListView.class);
		waitUntil(() -> withText(cinemas, "10:30") != null);
		screen.findViewById(R.id.header_right_button).performClick();
		// The header button opens the panel of list modes.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.panel).getVisibility());
		screen.findViewById(R.id.area).performClick();
		// Choosing Area renames the header button to match.
		assertEquals("Area", text(screen, R.id.header_right_button));
		ExpandableListView areas = find(screen.findViewById(R.id.show_time_view), ExpandableListView.class);
		// Expanding 浦东新区 lists its cinemas, and tapping 陆家嘴星光影城 opens its show times with id c3.
		tapRow(areas, "浦东新区");
		tapRow(areas, "陆家嘴星光影城");
		assertEquals("c3", ((CinemasBean.Cinema) started(SelectShowTimes2Activity.class).getSerializableExtra("OBJ_CINEMA")).id);

		screen.findViewById(R.id.header_right_button).performClick();
		screen.findViewById(R.id.map).performClick();
		assertEquals("Map", text(screen, R.id.header_right_button));
		MapView map = find(screen.findViewById(R.id.show_time_view), MapView.class);
		// The map is awaited until shown; tapMarker taps the first marker, and the popup's check
		// button opens that cinema's show times, which must be c1.
		waitUntil(map::isShown);
		tapMarker(map);
		map.findViewById(R.id.check).performClick();
		assertEquals("c1", ((CinemasBean.Cinema) started(SelectShowTimes2Activity.class).getSerializableExtra("OBJ_CINEMA")).id);
	}

	@Test
	public void oneCinemaShowsThreeDaysOfShowTimes() {
		SelectShowTimes2Activity screen = showTimesAt("c2", "徐家汇影院", "星河彼岸");
		assertEquals("徐家汇影院", text(screen, R.id.first_line));
		waitUntil(() -> text(screen, R.id.time_view).contains("20:15"));
		// The one-cinema screen is titled with the cinema and starts on today.
		assertTrue(screen.findViewById(R.id.today).isSelected());
		screen.findViewById(R.id.day_after_tomorrow).performClick();
		// The day's selection is awaited before a time of that day is tapped.
		waitUntil(() -> screen.findViewById(R.id.day_after_tomorrow).isSelected());
		tap(screen, "11:00");
		// The seat screen's show time must fall on the day after tomorrow.
		assertTrue(Utils.isSameDay(timeOf(waitForStart(SelectSeatActivity.class)), Utils.getDayAfterTomorrow()));
	}

	@Test
	public void aUserWithoutABoundCardIsSentToBindOne() {
		SelectShowTimes2Activity screen = showTimesAt("c2", "徐家汇影院", "星河彼岸");
		// Switching to 1000003 after the screen has opened means the tap checks that user's card;
		// with none bound, the bind card screen opens instead of the seat map.
		login("1000003", "P1000003");
		tap(screen, "20:15");
		waitForStart(BindCardActivity.class);
	}
}
