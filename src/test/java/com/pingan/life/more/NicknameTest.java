/*
 * Tests SetNameActivity for CLIENT, who is signed in before every test by signIn. The main test
 * reaches the screen from the More tab and saves a name that differs on each run. It waits for the
 * screen to finish, then reads the name back with Data.str. It also reads it from the tab after
 * the main screen pauses and resumes. The other tests start the screen directly and check three
 * cases: an empty name disables saving, a blank one is refused with no request, and a long one
 * brings the server's error.
 */
package com.pingan.life.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.activity.SetNameActivity;
import com.pingan.life.manager.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import standin.AppServer;
import standin.Data;

/** Setting the nickname from the More tab; blank names and names the server refuses are not kept. */
@RunWith(AppTestRunner.class)
public class NicknameTest {
	/**
	 * A different customer from More.CLIENT, so renaming here leaves alone the user the other More
	 * tests sign in as.
	 */
	private static final String CLIENT = "1000003";

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	@Before
	public void signIn() {
		UserManager.INSTANCE.saveLoginInfo("token", CLIENT, "P3");
	}

	private static SetNameActivity type(String name) {
		SetNameActivity screen = More.start(SetNameActivity.class, null);
		((EditText) screen.findViewById(R.id.name_input)).setText(name);
		return screen;
	}

	@Test
	public void theNewNameIsKeptAndShownOnTheTab() {
		ActivityController<NewMainActivity> main = More.tab();
		main.get().findViewById(R.id.ll_More_Avatar_Nick_Name).performClick();
		final SetNameActivity screen = More.start(SetNameActivity.class, More.next());
		// nanoTime modulo 100000 adds at most five digits, so each run saves a name unlikely to
		// equal the one already stored.
		String name = "Neo" + System.nanoTime() % 100000;
		((EditText) screen.findViewById(R.id.name_input)).setText(name);
		screen.findViewById(R.id.title_right).performClick();
		// Saving waits on the server reply; the screen finishing marks that the reply was handled.
		More.waitFor(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(More.text(R.string.toast_save_name_success), More.toast());
		assertEquals(name, Data.str(Data.user(CLIENT, false), "nickName"));
		// The tab's label is read only after the main screen pauses and resumes, as when the user
		// comes back to it.
		main.pause().resume();
		assertEquals(name, ((TextView) main.get().findViewById(R.id.tv_More_Nick_Name)).getText().toString());
	}

	@Test
	public void anEmptyNameCannotBeSaved() {
		// With empty text the save button is disabled, so nothing can be sent.
		assertFalse(type("").findViewById(R.id.title_right).isEnabled());
	}

	@Test
	public void aBlankNameIsRefusedWithoutAsking() {
		// The stored name is read before the attempt, so the last check can show it is unchanged.
		String before = Data.str(Data.user(CLIENT, true), "nickName");
		SetNameActivity screen = type("   ");
		// Spaces alone still enable the button, so the refusal must come from the click handler: a
		// toast, and the screen stays open.
		assertTrue(screen.findViewById(R.id.title_right).isEnabled());
		screen.findViewById(R.id.title_right).performClick();
		assertEquals(More.text(R.string.update_name_not_null), More.toast());
		assertFalse(screen.isFinishing());
		assertEquals(before, Data.str(Data.user(CLIENT, false), "nickName"));
	}

	@Test
	public void aNameTheServerRefusesIsNotKept() {
		final SetNameActivity screen = type("A name far too long for the server");
		screen.findViewById(R.id.title_right).performClick();
		More.waitFor(() -> More.toast() != null);
		// The name typed has 34 characters; the reply's toast must contain "20", and the screen
		// stays open.
		assertTrue(More.toast().contains("20"));
		assertFalse(screen.isFinishing());
	}
}
