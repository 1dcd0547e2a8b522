/*
 * Checks the seat map's count and total, the phone check before ordering, and the server refusing
 * a seat ordered twice. Each test opens its seat map with seatsAt, which returns only once the
 * seats have loaded, and taps seats by row and column through tapSeat.
 */
package com.pingan.life.movie;

import static com.pingan.life.movie.Screens.*;
import static org.junit.Assert.*;

import android.view.View;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.movie.ConfirmOrderActivity;
import com.pingan.life.activity.movie.SelectSeatActivity;
import com.pingan.life.view.NumericKeyboard;
import com.pingan.life.view.SeatView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** Choosing seats on the seat map, the phone for the tickets, and creating the order. */
@RunWith(AppTestRunner.class)
public class SeatsTest {

	/**
	 * Starts AppServer once, before any test of the class runs.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	static SeatView map(SelectSeatActivity seats) {
		return (SeatView) seats.findViewById(R.id.seat_view);
	}

	@Test
	public void aTapTogglesAFreeSeatAndSoldSeatsStaySold() throws Exception {
		SelectSeatActivity seats = seatsAt("c1", "人民广场影城", "星河彼岸", "10:30");
		// Seat 3-4 of the 10:30 show is sold, so tapping it leaves the count at 0.
		tapSeat(map(seats), "3", "4");
		assertEquals("0 seats chosen", text(seats, R.id.pay_seat_count_text));
		tapSeat(map(seats), "1", "1");
		tapSeat(map(seats), "1", "2");
		assertEquals("2 seats chosen", text(seats, R.id.pay_seat_count_text));
		// Tapping a chosen seat again unchooses it, so the count goes from 2 to 1.
		tapSeat(map(seats), "1", "1");
		assertEquals("1 seats chosen", text(seats, R.id.pay_seat_count_text));
		seats.findViewById(R.id.reset_button).performClick();
		assertEquals("0 seats chosen", text(seats, R.id.pay_seat_count_text));
		assertEquals("Total: 0.00 yuan", text(seats, R.id.pay_total_price_text));
	}

	@Test
	public void theTotalAddsThePointsPriceWhereTheCinemaGivesPoints() throws Exception {
		SelectSeatActivity points = seatsAt("c2", "徐家汇影院", "星河彼岸", "11:00");
		tapSeat(map(points), "2", "2");
		// At 徐家汇影院 a 40.00 seat also costs 800 points, shown after a slash, while 人民广场影城 shows
		// only the yuan.
		assertEquals("Total: 40.00 yuan/800 points", text(points, R.id.pay_total_price_text));
		SelectSeatActivity noPoints = seatsAt("c1", "人民广场影城", "星河彼岸", "14:00");
		tapSeat(map(noPoints), "2", "2");
		assertEquals("Total: 35.00 yuan", text(noPoints, R.id.pay_total_price_text));
	}

	@Test
	public void theOrderNeedsAnElevenDigitPhoneAndASeat() {
		SelectSeatActivity seats = seatsAt("c1", "人民广场影城", "星河彼岸", "10:30");
		NumericKeyboard keyboard = (NumericKeyboard) seats.findViewById(R.id.numeric_keyboard);
		// The confirm button shows the numeric keyboard for the phone.
		seats.findViewById(R.id.confirm_button).performClick();
		assertEquals(View.VISIBLE, keyboard.getVisibility());
		// Seven digits fail the 11-digit check on OK, and the keyboard closes anyway.
		type(keyboard, "1391234");
		keyboard.findViewById(R.id.keyboard_ok).performClick();
		assertEquals("Please enter an 11-digit phone number", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, keyboard.getVisibility());
		// The toast is cleared so the next check shows that next_button raised the same message
		// itself.
		ShadowToast.reset();
		seats.findViewById(R.id.next_button).performClick();
		assertEquals("Please enter an 11-digit phone number", ShadowToast.getTextOfLatestToast());

		seats.findViewById(R.id.confirm_button).performClick();
		type(keyboard, "13912345678");
		keyboard.findViewById(R.id.keyboard_ok).performClick();
		// An 11-digit phone is accepted and shown masked: 13912345678 becomes 139****5678.
		assertEquals("139****5678", text(seats, R.id.phone_edit_text));
		seats.findViewById(R.id.next_button).performClick();
		// With a valid phone but no seat chosen, ordering is refused with the seats message.
		assertEquals("Please choose your seats", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSeatOrderedMeanwhileIsRefusedAndShownSold() throws Exception {
		SelectSeatActivity first = seatsAt("c1", "人民广场影城", "南方小城", "16:45");
		// Both screens load the same show with seat 2-2 still free, before either one orders.
		SelectSeatActivity second = seatsAt("c1", "人民广场影城", "南方小城", "16:45");
		tapSeat(map(first), "2", "2");
		tapSeat(map(second), "2", "2");
		first.findViewById(R.id.next_button).performClick();
		// The first order goes through and its confirm screen starts.
		waitForStart(ConfirmOrderActivity.class);
		second.findViewById(R.id.next_button).performClick();
		// The second order is refused after the reply, with a toast naming seat 2:2;
		// String.valueOf turns a not-yet-shown toast (null) into text, so contains does not throw.
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("2:2"));

		// A map loaded afterwards shows 2-2 as sold, so tapping it chooses nothing.
		SelectSeatActivity later = seatsAt("c1", "人民广场影城", "南方小城", "16:45");
		tapSeat(map(later), "2", "2");
		assertEquals("0 seats chosen", text(later, R.id.pay_seat_count_text));
	}
}
