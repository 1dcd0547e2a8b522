/*
 * Walks two three-level menus reached from the More tab: a list of sections, then a section's
 * topics, then a topic's text. Each level is reached by tapping a list row, taking the intent the
 * app started from More.next, and building that screen with More.start, because Robolectric does
 * not run started activities itself. Row counts, titles and texts are compared with string
 * resources. Any change to list sizes, row order or those resources breaks the checks.
 */
package com.pingan.life.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.CardGuideFragmentActivity;
import com.pingan.life.activity.CardGuideSubActivity;
import com.pingan.life.activity.CardGuideSubContentActivity;
import com.pingan.life.activity.HelpCenterFragmentActivity;
import com.pingan.life.activity.HelpCenterSubActivity;
import com.pingan.life.activity.HelpCenterSubContentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppServer;

/** The help centre and the card guide: sections, their topics, a topic's text. */
@RunWith(AppTestRunner.class)
public class GuidesTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/** Taps row position of the list, returns the screen it opens. */
	private static Intent tap(Activity screen, int list, int position) {
		// Idling runs posted work first, so the rows exist as child views when they are looked up.
		shadowOf(Looper.getMainLooper()).idle();
		ListView rows = (ListView) screen.findViewById(list);
		// getChildAt indexes the visible children, so position matches the row only while the list
		// is not scrolled; position is also passed as the id.
		rows.performItemClick(rows.getChildAt(position), position, position);
		// Returns the intent of the latest started activity, or null if the tap started none.
		return More.next();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void helpCentreTopicsOpenTheirText() {
		More.tab().get().findViewById(R.id.main_more_item_reservation_detail).performClick();
		Activity help = More.start(HelpCenterFragmentActivity.class, More.next());
		assertEquals(2, ((ListView) help.findViewById(R.id.lv_content)).getCount());
		// Row 1 of the two sections is the second, and the header titles it help_center_2.
		Activity section = More.start(HelpCenterSubActivity.class, tap(help, R.id.lv_content, 1));
		assertEquals(More.text(R.string.help_center_2), text(section, R.id.header_title));
		assertEquals(6, ((ListView) section.findViewById(R.id.lv_content)).getCount());
		// Position 2 is the third topic of that section; its title and body are the
		// help_center_item_2_3 resources.
		Activity topic = More.start(HelpCenterSubContentActivity.class, tap(section, R.id.lv_content, 2));
		assertEquals(More.text(R.string.help_center_2), text(topic, R.id.header_title));
		assertEquals(More.text(R.string.help_center_item_2_3), text(topic, R.id.help_center_item_title));
		assertEquals(More.text(R.string.help_center_item_2_3_content), text(topic, R.id.help_center_item_content));
	}

	@Test
	public void cardGuideTopicsOpenTheirText() {
		More.tab().get().findViewById(R.id.main_more_item_medical_guide).performClick();
		Activity guide = More.start(CardGuideFragmentActivity.class, More.next());
		assertEquals(7, ((ListView) guide.findViewById(R.id.list)).getCount());
		// Row 3 is the fourth of seven sections and is titled fourth_ensure; row 1 inside it opens
		// card_guide_4_2.
		Activity section = More.start(CardGuideSubActivity.class, tap(guide, R.id.list, 3));
		assertEquals(More.text(R.string.fourth_ensure), text(section, R.id.top_title));
		assertEquals(2, ((ListView) section.findViewById(R.id.list)).getCount());
		Activity topic = More.start(CardGuideSubContentActivity.class, tap(section, R.id.list, 1));
		assertEquals(More.text(R.string.card_guide_4_2), text(topic, R.id.guide_main_title));
		assertEquals(More.text(R.string.card_guide_content_4_2), text(topic, R.id.guide_main_content));
	}
}
