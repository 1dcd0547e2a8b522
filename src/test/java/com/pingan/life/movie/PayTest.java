/*
 * Checks how the confirm screen pays an order and how the purchase records filter.
 * orderWithPassword builds a fresh one-seat order at 徐家汇影院 through the seat map and types a
 * password on the shuffled keyboard. Each test takes its own seat column (1 to 4), so the orders
 * do not run into each other on the shared server. The records test reads the orders made so far:
 * the server filters them by period, and the screen filters them by state.
 */
package com.pingan.life.movie;

import static com.pingan.life.movie.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.MovieTicketsPurchaseRecordActivity;
import com.pingan.life.activity.ResultFailureActivity;
import com.pingan.life.activity.ResultTimeoutActivity;
import com.pingan.life.activity.movie.ConfirmOrderActivity;
import com.pingan.life.activity.movie.SelectSeatActivity;
import com.pingan.life.view.NumericKeyboard;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** Paying an order: the password, the pay answers, the result screens, the purchase record filters. */
@RunWith(AppTestRunner.class)
public class PayTest {

	/**
	 * Starts AppServer once, before the class's tests; the orders they create stay on it, and the
	 * records test relies on that.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/** The confirm screen of a new order for one seat of 徐家汇影院's 20:15 show, with a password typed. */
	static ConfirmOrderActivity orderWithPassword(String col, String password) throws Exception {
		// seatsAt logs in as 1000002 and returns only once the seat map has its data, so tapSeat
		// can look up row 3 at once.
		SelectSeatActivity seats = seatsAt("c2", "徐家汇影院", "星河彼岸", "20:15");
		tapSeat((com.pingan.life.view.SeatView) seats.findViewById(R.id.seat_view), "3", col);
		seats.findViewById(R.id.next_button).performClick();
		ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, waitForStart(ConfirmOrderActivity.class));
		// The password field is touched first, as a user would, and the digits are then typed on
		// the screen's own keyboard.
		confirm.findViewById(R.id.password_edit).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// type finds each digit's key by its label, since the keys are shuffled.
		type((NumericKeyboard) confirm.findViewById(R.id.keyboard), password);
		return confirm;
	}

	@Test
	public void aPasswordOfOtherThanSixDigitsIsNotSent() throws Exception {
		// Four digits fail the length check on the screen itself.
		ConfirmOrderActivity confirm = orderWithPassword("1", "1234");
		confirm.findViewById(R.id.submit_button).performClick();
		assertEquals("The payment password is 6 digits",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No activity has started, so the order stays on the confirm screen.
		assertNull(started());
	}

	@Test
	public void aWrongPasswordLeavesTheUserOnTheOrder() throws Exception {
		// 654321 is six digits but is rejected by the server, while 123456 pays in the other
		// tests.
		ConfirmOrderActivity confirm = orderWithPassword("2", "654321");
		confirm.findViewById(R.id.submit_button).performClick();
		// The toast appears only after the server's reply, so the looper is run until it does.
		waitUntil(() -> "Wrong payment password".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(started());
	}

	@Test
	public void payingWithAnotherCardFailsWhenNoneIsBound() throws Exception {
		ConfirmOrderActivity confirm = orderWithPassword("3", "123456");
		confirm.findViewById(R.id.pay_with_other_card).performClick();
		// Choosing another card deselects the account's own card.
		assertFalse(confirm.findViewById(R.id.pay_with_this_card).isSelected());
		confirm.findViewById(R.id.submit_button).performClick();
		ResultFailureActivity failure = open(ResultFailureActivity.class, waitForStart(ResultFailureActivity.class));
		// The failure screen puts the server's reason after its fixed prefix.
		assertEquals("The payment failed: 没有可用的其他银行卡", text(failure, R.id.failure_tip_text));
	}

	@Test
	public void withoutANetworkThePaymentResultIsUnknown() throws Exception {
		ConfirmOrderActivity confirm = orderWithPassword("4", "123456");
		// With no active network the payment's result can't be learned, and the timeout screen
		// opens instead of a result.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		confirm.findViewById(R.id.submit_button).performClick();
		ResultTimeoutActivity timeout = open(ResultTimeoutActivity.class, waitForStart(ResultTimeoutActivity.class));
		timeout.findViewById(R.id.view_purchase_status_btn).performClick();
		// The timeout screen leads straight to the purchase records.
		started(MovieTicketsPurchaseRecordActivity.class);
	}

	@Test
	public void theRecordsFilterByPeriodOnTheServerAndByStateHere() {
		login("1000002", "P1000002");
		MovieTicketsPurchaseRecordActivity records = open(MovieTicketsPurchaseRecordActivity.class, null);
		ListView list = (ListView) records.findViewById(R.id.listview);
		// the month's orders (those of the other tests) or the toast that there are none
		waitUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() > 0
				|| "No tickets match these filters".equals(ShadowToast.getTextOfLatestToast()));
		// Under the default period the 2014-03-14 order is not listed; only choosing All below
		// brings it in.
		assertEquals(-1, row(list, "2014-03-14 20:11:05"));
		records.findViewById(R.id.btn_type_button).performClick();
		// Choosing All reloads the list from the server, so the next line waits for the reply.
		tapRow((ListView) records.findViewById(R.id.listview_type), "All");
		waitUntil(() -> row(list, "2014-03-14 20:11:05") >= 0);
		assertTrue(row(list, "2013-12-20 09:30:41") >= 0);
		records.findViewById(R.id.btn_state_button).performClick();
		// The state filter works on the rows already loaded, so no wait is needed: Not completed
		// hides the paid 2014-03-14 order and keeps the 2013-12-20 one, and Paid does the reverse.
		tapRow((ListView) records.findViewById(R.id.listview_state), "Not completed");
		assertEquals(-1, row(list, "2014-03-14 20:11:05"));
		assertTrue(row(list, "2013-12-20 09:30:41") >= 0);
		records.findViewById(R.id.btn_state_button).performClick();
		tapRow((ListView) records.findViewById(R.id.listview_state), "Paid");
		assertTrue(row(list, "2014-03-14 20:11:05") >= 0);
		assertEquals(-1, row(list, "2013-12-20 09:30:41"));
	}
}
