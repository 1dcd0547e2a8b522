package com.pingan.life.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pingan.life.R;
import com.pingan.life.activity.MyCreditCardFragment;
import com.pingan.life.activity.NewMainActivity;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Data;

/** What the card tests do as the user and as the host: the main screen's card tab, typing, waiting. */
final class CardScreens {
	private static final AtomicInteger CUSTOMERS = new AtomicInteger();

	private CardScreens() {
	}

	/** The main screen, on its second tab. */
	static ActivityController<NewMainActivity> cardTab() {
		ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
		main.get().findViewById(R.id.tab_title2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	static MyCreditCardFragment fragment(NewMainActivity main) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.tab_pager);
		return (MyCreditCardFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
	}

	/** Taps a view of the card tab. */
	static void tapTile(NewMainActivity main, int id) {
		fragment(main).getView().findViewById(id).performClick();
	}

	/** The activity the app started last, built as Android would start it. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Class<T> type) {
		Intent intent = next();
		assertNotNull("nothing started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Runs the main looper until the condition holds (server replies arrive on other threads). */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Touches a field at its end and types the digits on the screen's numeric keyboard. */
	static void type(Activity screen, int keyboardId, EditText field, String digits) {
		long now = SystemClock.uptimeMillis();
		float end = Math.max(1, field.getWidth() - 1);
		field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, end, 1, 0));
		field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, end, 1, 0));
		ViewGroup keyboard = (ViewGroup) screen.findViewById(keyboardId);
		for (char digit : digits.toCharArray()) {
			key(keyboard, String.valueOf(digit)).performClick();
		}
	}

	/** The keyboard's key showing the label (the digits are shuffled). */
	static View key(View view, String label) {
		if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View key = key(((ViewGroup) view).getChildAt(i), label);
				if (key != null) {
					return key;
				}
			}
		}
		return null;
	}

	/**
	 * A new customer of the stand-in bank (a sign-in, an issued card, bound or not); returns
	 * {clientNo, toaPartyNo, cardNo}. Tests share the server, so each makes its own customer.
	 */
	static String[] newCustomer(boolean bound, String payPasswordSha1) {
		String n = String.valueOf(7000 + CUSTOMERS.incrementAndGet());
		String clientNo = "2" + n;
		String partyNo = "P2" + n;
		String cardNo = "62215599" + String.format("%08d", Long.parseLong(n));
		JsonObject login = new JsonObject();
		login.addProperty("loginName", "t" + n);
		login.addProperty("password", "pw" + n);
		login.addProperty("clientNo", clientNo);
		login.addProperty("toaPartyNo", partyNo);
		login.addProperty("mobileNo", "139" + String.format("%08d", Long.parseLong(n)));
		JsonObject issued = new JsonObject();
		issued.addProperty("clientNo", clientNo);
		issued.addProperty("cardNo", cardNo);
		issued.addProperty("payClientId", "PAY" + clientNo);
		synchronized (Data.class) {
			Data.list("logins").add(login);
			Data.list("issuedCards").add(issued);
			if (bound) {
				JsonObject card = new JsonObject();
				card.addProperty("clientNo", clientNo);
				card.addProperty("cardNo", cardNo);
				card.addProperty("payPassword", payPasswordSha1);
				JsonArray cards = Data.list("cards");
				cards.add(card);
			}
		}
		return new String[] { clientNo, partyNo, cardNo };
	}
}
