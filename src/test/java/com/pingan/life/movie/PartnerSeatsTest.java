/*
 * Drives the app into the partner's web seat page at 陆家嘴星光影城, does the browser's part against that
 * page over HTTP, and checks what the app does with the link the partner returns. seatPage opens
 * the web seat screen from the show times by cinema. lockSeats submits the page's form and pulls
 * out the link back to the app. confirmScreen hands that link to the WebView's client so the app
 * starts its confirm screen. A seat locked through one page shows as disabled when the same show's
 * page is fetched again, and that is how releasing the seats on going back is checked.
 */
package com.pingan.life.movie;

import static com.pingan.life.movie.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.movie.ConfirmOrderActivity;
import com.pingan.life.activity.movie.ConfirmSelectSeatActivity;
import com.pingan.life.activity.movie.WanDaSelectSeatActivity;
import com.pingan.life.activity.movie.showtime.SelectShowTimesActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppServer;

/** Seats chosen on the partner's web page, then confirmed (or given up) in the app. */
@RunWith(AppTestRunner.class)
public class PartnerSeatsTest {

	/**
	 * Starts AppServer once, before any test of the class runs.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Returns the body decoded as UTF-8; try-with-resources closes the stream even when reading
	 * fails, and any IOException goes on to the test.
	 */
	static String get(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}

	/** The partner's seat page of a show time at 陆家嘴星光影城, opened from the show times by cinema. */
	static WanDaSelectSeatActivity seatPage(String time) {
		// The login is stored before any screen opens, so every screen below sees user 1000002 as
		// logged in.
		login("1000002", "P1000002");
		SelectShowTimesActivity showTimes = showTimesInShanghai();
		// The show times screen keeps its cinemas in a ListView somewhere under show_time_view,
		// and find returns the first one in depth-first order.
		ListView cinemas = find(showTimes.findViewById(R.id.show_time_view), ListView.class);
		// clickRow clicks the row view itself rather than the list's item click, because these
		// rows listen for clicks on their own.
		clickRow(cinemas, "陆家嘴星光影城");
		tap(showTimes, time);
		// The partner activity starts only after a reply, so waitForStart runs the main looper
		// until its Intent appears, and open then builds the activity from that Intent.
		return open(WanDaSelectSeatActivity.class, waitForStart(WanDaSelectSeatActivity.class));
	}

	/**
	 * Does what the browser does on the page: ticks the seats and submits the form; the partner
	 * answers with a page that leads back to the app's callback. Returns that link.
	 */
	static String lockSeats(String page, String seats) throws IOException {
		// The form is read from this HTML with regular expressions, so each hidden input must read
		// type, name, value in that order with double quotes, or it is left out of the form.
		String html = get(page);
		StringBuilder form = new StringBuilder();
		Matcher hidden = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(html);
		while (hidden.find()) {
			// Each hidden field becomes name=encoded value followed by &; for example, fields a=1
			// and b=x y give "a=1&b=x+y&", and the trailing & lets seats go last.
			form.append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), StandardCharsets.UTF_8)).append('&');
		}
		Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(html);
		assertTrue(action.find());
		// Only the first href in the partner's answer is taken as the link back to the app.
		Matcher back = Pattern.compile("href=\"([^\"]*)\"").matcher(get(action.group(1) + "?" + form + "seats="
				+ URLEncoder.encode(seats, StandardCharsets.UTF_8)));
		assertTrue(back.find());
		return back.group(1);
	}

	/** The confirm screen the web page's callback opens. */
	static ConfirmSelectSeatActivity confirmScreen(String time, String seats) throws IOException {
		WanDaSelectSeatActivity page = seatPage(time);
		WebView web = (WebView) page.findViewById(R.id.wanda_web_view);
		// The WebView's last loaded URL is the partner page the activity opened; the seats are
		// locked over plain HTTP, apart from the WebView.
		String callback = lockSeats(shadowOf(web).getLastLoadedUrl(), seats);
		// The WebViewClient must claim the callback URL by returning true, and the confirm
		// screen's Intent is read at once, without waiting for it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback));
		return open(ConfirmSelectSeatActivity.class, started(ConfirmSelectSeatActivity.class));
	}

	@Test
	public void seatsLockedOnThePartnerPageAreConfirmedForPayment() throws IOException {
		// Seats go to the partner as row:column joined by |; "5:5|5:6" comes back as 5排5座,5排6座,
		// and the two seats total 84.00.
		ConfirmSelectSeatActivity confirm = confirmScreen("21:00", "5:5|5:6");
		assertEquals("陆家嘴星光影城", text(confirm, R.id.buyticket_cinemaname));
		assertTrue(text(confirm, R.id.buyticket_moviename).startsWith("Movie: ")); // the labels keep their space
		assertTrue(text(confirm, R.id.buyticket_hall).startsWith("Hall: "));
		assertTrue(text(confirm, R.id.buyticket_time).startsWith("Show time: "));
		assertEquals("Seats: 5排5座,5排6座", text(confirm, R.id.buyticket_selected_seat));
		assertEquals("Total: 84.00 yuan", text(confirm, R.id.buyticket_price));
		// Submitting waits until error_msg shows text containing "10".
		waitUntil(() -> text(confirm, R.id.error_msg).contains("10"));
		confirm.findViewById(R.id.submit_btn).performClick();
		Intent pay = waitForStart(ConfirmOrderActivity.class);
		// The order handed to payment carries the same total as the confirm screen.
		assertEquals("84.00", ((com.pingan.life.bean.OrdersBean.Order) pay.getSerializableExtra("OBJ_ORDER")).totalPrice);
	}

	@Test
	public void goingBackFromTheConfirmationFreesTheSeats() throws IOException {
		ConfirmSelectSeatActivity confirm = confirmScreen("13:20", "2:2");
		// A second seat page of the same show is opened after the lock; its URL is fetched to read
		// seat 2:2 as any later visitor would see it.
		String page = shadowOf((WebView) seatPage("13:20").findViewById(R.id.wanda_web_view)).getLastLoadedUrl();
		// While the confirmation is open, seat 2:2 comes back as a disabled input.
		assertTrue(get(page).contains("value=\"2:2\" disabled"));
		confirm.onBackPressed();
		// The looper runs until the screen finishes, so the work of going back has been done
		// before the page is fetched again.
		waitUntil(confirm::isFinishing);
		assertFalse(get(page).contains("value=\"2:2\" disabled"));
	}

	@Test
	public void thePartnerPageKeepsItsPlaceWhenTheUserComesBack() {
		WanDaSelectSeatActivity page = seatPage("21:00");
		WebView web = (WebView) page.findViewById(R.id.wanda_web_view);
		String further = shadowOf(web).getLastLoadedUrl() + "&step=2"; // the user has gone on within the page
		web.loadUrl(further);
		// Instrumentation runs the pause and resume callbacks; the WebView must still hold the
		// deeper URL afterwards, so resuming must not reload the starting page.
		Instrumentation host = new Instrumentation();
		host.callActivityOnPause(page);
		host.callActivityOnResume(page);
		assertEquals(further, shadowOf(web).getLastLoadedUrl());
	}
}
