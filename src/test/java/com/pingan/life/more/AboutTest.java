/*
 * Checks the About screen reached from the More tab, with each row's click and the Intent or page
 * it leads to. tap clicks a row and returns the next started Intent from More.next. More.start
 * then opens that Intent as a screen when the row leads to one of the app's own activities.
 * Actions outside the app, such as rating the app or dialling, are checked by their action and
 * data instead.
 */
package com.pingan.life.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.AboutActivity;
import com.pingan.life.activity.AboutPinganLifeActivity;
import com.pingan.life.activity.ContactUsActivity;
import com.pingan.life.activity.ShareActivity;
import com.pingan.life.activity.VersionDescriptionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppServer;

/** About this app: its rows, the pages they open (about, notes, share, contact) and rating the app. */
@RunWith(AppTestRunner.class)
public class AboutTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Returns the Intent the click started, so the caller can either check it or pass it to
	 * More.start.
	 */
	private static Intent tap(Activity screen, int row) {
		screen.findViewById(row).performClick();
		return More.next();
	}

	@Test
	public void rowsOpenTheirPages() {
		More.tab().get().findViewById(R.id.main_more_item_about).performClick();
		Activity about = More.start(AboutPinganLifeActivity.class, More.next());

		Intent rate = tap(about, R.id.rl_app_grade);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.pingan.life", rate.getDataString());

		Activity page = More.start(AboutActivity.class, tap(about, R.id.rl_about_pingan_life));
		assertEquals("1.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
		// The help row is only checked for its target class; the screen is not opened.
		assertEquals(VersionDescriptionActivity.class.getName(), tap(about, R.id.rl_help).getComponent().getClassName());

		Activity share = More.start(ShareActivity.class, tap(about, R.id.rl_manuscript_info));
		// Copying the install address puts it on the clipboard and shows the copy_to_clipboard
		// text as a toast.
		share.findViewById(R.id.share_install_address).performClick();
		ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("m.vendor.example/p1", clipboard.getText().toString());
		assertEquals(More.text(R.string.copy_to_clipboard), More.toast());

		Activity contact = More.start(ContactUsActivity.class, tap(about, R.id.rl_opinion));
		Intent dial = tap(contact, R.id.rl_call_center);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + More.text(R.string.hotline_number), dial.getDataString());
		// Only the ending of the complaint Intent's data is checked against contact_phone_number.
		assertTrue(tap(contact, R.id.rl_complaint).getDataString().endsWith(More.text(R.string.contact_phone_number)));
	}
}
