/*
 * Drives the bank branch finder against the local app server. It covers a keyword search opened
 * from the hub, the details and opening-hours pages, the map mode with its marker popup, and a
 * city the bank does not serve. open builds the finder from any intent and returns once its list
 * has data rows, so the hub path and the direct path share one wait. Every assertion on a server
 * reply sits behind waitFor, which idles the main looper until the condition holds.
 */
package com.pingan.life.branch;

import static com.pingan.life.branch.Screens.clickRow;
import static com.pingan.life.branch.Screens.nextStarted;
import static com.pingan.life.branch.Screens.rowName;
import static com.pingan.life.branch.Screens.rows;
import static com.pingan.life.branch.Screens.tap;
import static com.pingan.life.branch.Screens.text;
import static com.pingan.life.branch.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.BankBranchActivity;
import com.pingan.life.activity.BankBranchDetailsActivity;
import com.pingan.life.activity.BankWorkingTimeActivity;
import com.pingan.life.activity.BranchQueryActivity;
import com.pingan.life.manager.SharedPreferencesManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppServer;

/** Finding bank branches: keyword, list and map, details and opening hours. */
@RunWith(AppTestRunner.class)
public class BankBranchFinderTest {

	/**
	 * Started once for the class; each test here waits on branch rows or a loading result from
	 * this server.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Whatever intent the caller passes, this returns only after waitFor sees a data row in the
	 * branch list, with the header and footer not counted.
	 */
	private static BankBranchActivity open(Intent intent) {
		BankBranchActivity screen = Robolectric.buildActivity(BankBranchActivity.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.bank_branch_list_branch);
		waitFor(() -> rows(list) > 0);
		return screen;
	}

	@Test
	public void keywordFindsABranchWhoseDetailsShowItsHours() {
		Intent hub = new Intent(RuntimeEnvironment.getApplication(), BranchQueryActivity.class);
		// Clicking the hub's branch row and building the finder from nextStarted tests the hub's
		// own intent rather than one made here.
		Robolectric.buildActivity(BranchQueryActivity.class, hub).setup().get().findViewById(R.id.bank_branch_query).performClick();
		BankBranchActivity screen = open(nextStarted());
		ListView list = (ListView) screen.findViewById(R.id.bank_branch_list_branch);
		assertEquals("S \u4e0a\u6d77", ((Button) screen.findViewById(R.id.bank_branch_city_button)).getText().toString());
		assertEquals("\u4eba\u6c11\u5e7f\u573a\u652f\u884c", rowName(list, 0)); // nearest first

		((EditText) screen.findViewById(R.id.bank_branch_input_field)).setText("\u9759\u5b89"); // Jing'an
		// In this finder the clear button sends the keyword query; afterwards only one branch
		// matches.
		screen.findViewById(R.id.bank_branch_clear_button).performClick();
		waitFor(() -> rows(list) == 1);
		assertEquals("\u9759\u5b89\u652f\u884c", rowName(list, 0));

		clickRow(list, 0);
		Intent details = nextStarted();
		assertEquals(BankBranchDetailsActivity.class.getName(), details.getComponent().getClassName());
		BankBranchDetailsActivity page = Robolectric.buildActivity(BankBranchDetailsActivity.class, details).setup().get();
		// The details fields are read inside inner_wrapper, the view that holds them.
		View content = page.findViewById(R.id.inner_wrapper);
		assertEquals("\u9759\u5b89\u652f\u884c", text(content, R.id.bank_branch_details_label));
		assertEquals("021-60000002", text(content, R.id.bank_branch_details_icon));
		// The time field puts service hours and business hours on two lines, each with its label.
		assertEquals("Service hours: \u5468\u4e00\u81f3\u5468\u4e94 9:00-17:00\nBusiness hours: \u5468\u4e00\u81f3\u5468\u4e94 9:00-16:30",
				text(content, R.id.bank_branch_details_time));
		// The pull button hides the business-hours view; a second click shows it again before the
		// arrow is used.
		page.findViewById(R.id.bank_branch_details_pull_button).performClick();
		assertEquals(View.GONE, page.findViewById(R.id.business_hours_view).getVisibility());
		page.findViewById(R.id.bank_branch_details_pull_button).performClick();

		// The arrow starts a separate hours page, which shows the same two hour strings in
		// separate labels.
		page.findViewById(R.id.arrow_group).performClick();
		Intent hours = nextStarted();
		assertEquals(BankWorkingTimeActivity.class.getName(), hours.getComponent().getClassName());
		BankWorkingTimeActivity hoursPage = Robolectric.buildActivity(BankWorkingTimeActivity.class, hours).setup().get();
		assertEquals("\u5468\u4e00\u81f3\u5468\u4e94 9:00-17:00", text(hoursPage.getWindow().getDecorView(), R.id.business_hours_label_text));
		assertEquals("\u5468\u4e00\u81f3\u5468\u4e94 9:00-16:30", text(hoursPage.getWindow().getDecorView(), R.id.business_hours_time));
	}

	@Test
	public void mapModeShowsMarkersWhosePopupOpensTheDetails() {
		BankBranchActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), BankBranchActivity.class));
		Button mode = (Button) screen.findViewById(R.id.view_toggle_button);
		// As in the ATM finder, the toggle first opens a button group; the map shows only when the
		// bottom button is clicked.
		mode.performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bank_branch_view_button_group).getVisibility());
		screen.findViewById(R.id.bank_branch_bottom_button).performClick();
		MapView map = (MapView) screen.findViewById(R.id.map);
		assertEquals(View.VISIBLE, map.getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.list_container).getVisibility());
		assertEquals("Map", mode.getText().toString());

		// Projection to pixels needs a laid-out map, so the tap waits until the map has a width.
		waitFor(() -> map.getWidth() > 0);
		tap(map, new GeoPoint(31237000, 121505000)); // the Pudong branch's marker
		// The check button sits in the marker popup beside the name label, which is found through
		// the button's parent.
		View details = screen.findViewById(R.id.check);
		assertEquals("\u6d66\u4e1c\u652f\u884c", text((View) details.getParent(), R.id.bank_branch_map_popup_name));
		details.performClick();
		Intent opened = nextStarted();
		assertEquals(BankBranchDetailsActivity.class.getName(), opened.getComponent().getClassName());

		// Toggling again and picking the middle button brings back the list container and hides
		// the map.
		mode.performClick();
		screen.findViewById(R.id.bank_branch_middle_button).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.list_container).getVisibility());
		assertEquals(View.GONE, map.getVisibility());
	}

	@Test
	public void aCityTheBankDoesNotServeEndsTheLoading() {
		// A stored city the bank does not serve; the test passes once the loading dialog is no
		// longer showing.
		SharedPreferencesManager.INSTANCE.setLastSelectedBankCity("\u62c9\u8428"); // Lhasa
		try {
			Robolectric.buildActivity(BankBranchActivity.class,
					new Intent(RuntimeEnvironment.getApplication(), BankBranchActivity.class)).setup();
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		} finally {
			// The stored city is cleared even if the wait fails, since later finders would open on
			// it.
			SharedPreferencesManager.INSTANCE.setLastSelectedBankCity("");
		}
	}
}
