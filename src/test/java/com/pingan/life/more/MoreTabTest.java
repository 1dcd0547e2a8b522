/*
 * Checks where each More-tab row sends the user, using one main screen per test built by More.tab.
 * A row counts as leading to a screen when the next started intent names that activity class. The
 * picture row instead shows or hides a panel in the same screen, and the avatar puts a zoomed copy
 * into a container. Sign-in state is set through UserManager before the tab is built.
 */
package com.pingan.life.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.AboutPinganLifeActivity;
import com.pingan.life.activity.AppRecommendActivity;
import com.pingan.life.activity.BranchQueryActivity;
import com.pingan.life.activity.CardGuideFragmentActivity;
import com.pingan.life.activity.HelpCenterFragmentActivity;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.SetNameActivity;
import com.pingan.life.manager.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppServer;

/** The More tab: each row leads where its case says; signed-out users are sent to log in. */
@RunWith(AppTestRunner.class)
public class MoreTabTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Each call takes one intent off the started-activity queue, so the taps must be checked in
	 * the order they are made.
	 */
	private static void tapLeadsTo(Activity main, int row, Class<?> screen) {
		main.findViewById(row).performClick();
		assertEquals(screen.getName(), More.next().getComponent().getClassName());
	}

	@Test
	public void rowsOpenTheirScreens() {
		UserManager.INSTANCE.saveLoginInfo("token", More.CLIENT, "P1");
		Activity main = More.tab().get();
		tapLeadsTo(main, R.id.main_more_item_reservation_detail, HelpCenterFragmentActivity.class);
		tapLeadsTo(main, R.id.main_more_item_medical_guide, CardGuideFragmentActivity.class);
		tapLeadsTo(main, R.id.main_more_item_purchase_record, BranchQueryActivity.class);
		tapLeadsTo(main, R.id.main_more_item_cancel, AppRecommendActivity.class);
		tapLeadsTo(main, R.id.main_more_item_about, AboutPinganLifeActivity.class);
		tapLeadsTo(main, R.id.ll_More_Avatar_Nick_Name, SetNameActivity.class);
		// This row starts no screen while signed in; it shows ll_picture_bottom, and
		// more_pic_cancel hides it again.
		main.findViewById(R.id.rl_More_Change_Password).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_picture_bottom).getVisibility());
		main.findViewById(R.id.more_pic_cancel).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.ll_picture_bottom).getVisibility());
	}

	@Test
	public void signedOutUsersAreSentToLogIn() {
		// Logging out before More.tab means the screen is created with no user.
		UserManager.INSTANCE.logOut();
		Activity main = More.tab().get();
		// With no user, the picture row starts LoginActivity and shows please_login. The panel
		// stays hidden.
		tapLeadsTo(main, R.id.rl_More_Change_Password, LoginActivity.class);
		assertEquals(More.text(R.string.please_login), More.toast());
		assertEquals(View.GONE, main.findViewById(R.id.ll_picture_bottom).getVisibility());
	}

	@Test
	public void tappingTheAvatarZoomsItUntilTappedAgain() {
		UserManager.INSTANCE.saveLoginInfo("token", More.CLIENT, "P1");
		Activity main = More.tab().get();
		ViewGroup zoom = (ViewGroup) main.findViewById(R.id.rl_container);
		// The zoom adds exactly one child to rl_container; tapping the container removes it and
		// hides the container again.
		main.findViewById(R.id.iv_More_Avatar).performClick();
		assertEquals(View.VISIBLE, zoom.getVisibility());
		assertEquals(1, zoom.getChildCount());
		zoom.performClick();
		assertEquals(View.GONE, zoom.getVisibility());
		assertEquals(0, zoom.getChildCount());
		// Neither tap starts an activity, so the queue is empty and next returns null.
		assertNull(More.next());
	}
}
