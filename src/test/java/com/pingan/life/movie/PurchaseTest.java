/*
 * Walks one ticket purchase from the movie home: movie, detail, show times, seat map, confirm,
 * payment, success, then the records and the order detail. Each screen is built with open from the
 * Intent the previous one started. Where that start follows a server reply, waitForStart runs the
 * looper until the Intent appears; elsewhere started reads it at once.
 */
package com.pingan.life.movie;

import static com.pingan.life.movie.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.MovieOrderDetailActivity;
import com.pingan.life.activity.MovieTicketsPurchaseRecordActivity;
import com.pingan.life.activity.ResultSuccessActivity;
import com.pingan.life.activity.movie.ConfirmOrderActivity;
import com.pingan.life.activity.movie.MovieActivity;
import com.pingan.life.activity.movie.MovieDetailActivity;
import com.pingan.life.activity.movie.SelectSeatActivity;
import com.pingan.life.activity.movie.showtime.SelectShowTimesActivity;
import com.pingan.life.view.NumericKeyboard;
import com.pingan.life.view.SeatView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.AppServer;

/** A ticket bought from the movie home, paid, and found in the purchase records. */
@RunWith(AppTestRunner.class)
public class PurchaseTest {

	/**
	 * Starts AppServer once, before the test runs.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	@Test
	public void aTicketBoughtFromTheMovieHomeShowsInThePurchaseRecords() throws Exception {
		login("1000002", "P1000002");
		MovieActivity home = open(MovieActivity.class, new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class));
		// The movie home's first tab holds its movies in a ListView, which find locates under
		// tab0View.
		tapRow(find(home.findViewById(R.id.tab0View), ListView.class), "星河彼岸");

		MovieDetailActivity detail = open(MovieDetailActivity.class, started(MovieDetailActivity.class));
		detail.findViewById(R.id.buyButton).performClick();

		// the nearest cinema opens with today's show times
		SelectShowTimesActivity showTimes = open(SelectShowTimesActivity.class, started(SelectShowTimesActivity.class));
		// The cinema the screen opens is 人民广场影城, as the success text below confirms, and it has a
		// 19:30 show.
		tap(showTimes, "19:30");

		SelectSeatActivity seats = open(SelectSeatActivity.class, waitForStart(SelectSeatActivity.class));
		SeatView seatMap = (SeatView) seats.findViewById(R.id.seat_view);
		// The seat data arrives after a reply, and tapSeat reads it, so it must be loaded first.
		waitUntil(() -> seatMap.getData() != null);
		tapSeat(seatMap, "6", "4");
		tapSeat(seatMap, "6", "5");
		assertEquals("2 seats chosen", text(seats, R.id.pay_seat_count_text));
		// Two seats come to 70.00, that is 35.00 each.
		assertEquals("Total: 70.00 yuan", text(seats, R.id.pay_total_price_text));
		// The phone field is filled in for the logged-in user, with its middle four digits masked.
		assertEquals("138****5678", text(seats, R.id.phone_edit_text));
		seats.findViewById(R.id.next_button).performClick();

		ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, waitForStart(ConfirmOrderActivity.class));
		assertTrue(text(confirm, R.id.seats).contains("6排4座,6排5座"));
		confirm.findViewById(R.id.password_edit).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		type((NumericKeyboard) confirm.findViewById(R.id.keyboard), "123456");
		confirm.findViewById(R.id.submit_button).performClick();

		ResultSuccessActivity success = open(ResultSuccessActivity.class, waitForStart(ResultSuccessActivity.class));
		assertTrue(text(success, R.id.tip_text).contains("星河彼岸 at 人民广场影城"));
		success.findViewById(R.id.view_purchase_status_btn).performClick();

		// The records Intent is kept and opened later, because started takes each started Intent
		// once, in order, and the back button's Intent comes next.
		Intent recordsIntent = started(MovieTicketsPurchaseRecordActivity.class);
		success.findViewById(R.id.title_back_btn).performClick();
		// Going back from success returns to the movie home with BOOL_GO_TO_MOVIE set.
		assertTrue(started(MovieActivity.class).getBooleanExtra("BOOL_GO_TO_MOVIE", false));

		MovieTicketsPurchaseRecordActivity records = open(MovieTicketsPurchaseRecordActivity.class, recordsIntent);
		// The new order is found in the records by its movie name.
		tapRow((ListView) records.findViewById(R.id.listview), "星河彼岸");
		MovieOrderDetailActivity order = open(MovieOrderDetailActivity.class, started(MovieOrderDetailActivity.class));
		assertEquals("Seats: 6排4座,6排5座", text(order, R.id.tv_seats));
		assertEquals("Hall: 1号厅", text(order, R.id.tv_hall_name));
	}
}
