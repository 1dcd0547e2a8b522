/*
 * Starts SettingActivity directly with no intent and checks what each row does. While signed in,
 * some rows start screens. One starts an intent whose data is the app's store page. The picture
 * rows toggle panels, and the version row leads to an AlertDialog once the server replies. While
 * signed out, the login icon is shown, and both the name row and the icon lead to LoginActivity.
 */
package com.pingan.life.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.AboutActivity;
import com.pingan.life.activity.ContactUsActivity;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.SetNameActivity;
import com.pingan.life.activity.SettingActivity;
import com.pingan.life.manager.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AppServer;

/** The settings screen, which nothing in the app starts: started, its rows do what their cases say. */
@RunWith(AppTestRunner.class)
public class SettingTest {

	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	/**
	 * Takes the next started intent and returns its class name; the tap must start something or
	 * this throws.
	 */
	private static String opens(Activity screen, int row) {
		screen.findViewById(row).performClick();
		return More.next().getComponent().getClassName();
	}

	@Test
	public void rowsDoWhatTheirCasesSay() {
		UserManager.INSTANCE.saveLoginInfo("token", More.CLIENT, "P1");
		// The stored user name is what the user_name view is expected to show.
		UserManager.INSTANCE.setUserName("Ming");
		Activity setting = More.start(SettingActivity.class, null);
		assertEquals(More.text(R.string.title_setting), ((TextView) setting.findViewById(R.id.title_title)).getText());
		assertEquals("Ming", ((TextView) setting.findViewById(R.id.user_name)).getText().toString());
		// Signed in, the login icon is hidden; the second test shows it visible when signed out.
		assertEquals(View.GONE, setting.findViewById(R.id.setting_login_icon).getVisibility());

		// Ids are checked against what they lead to, as the asserts show: modify_password, for
		// example, opens AboutActivity.
		assertEquals(SetNameActivity.class.getName(), opens(setting, R.id.user_name_container));
		assertEquals(AboutActivity.class.getName(), opens(setting, R.id.modify_password));
		assertEquals(ContactUsActivity.class.getName(), opens(setting, R.id.setting_addr_book));
		setting.findViewById(R.id.setting_goto_login).performClick();
		// This row starts no activity of the app; only the data string of the started intent is
		// compared, the store page for the app's package.
		assertEquals("market://details?id=com.pingan.life", More.next().getDataString());

		// The container opens popup_panel and a tap on popup_mask closes it; a tap on the picture
		// itself shows user_pic_select instead.
		setting.findViewById(R.id.user_pic_container).performClick();
		assertEquals(View.VISIBLE, setting.findViewById(R.id.popup_panel).getVisibility());
		setting.findViewById(R.id.popup_mask).performClick();
		assertEquals(View.GONE, setting.findViewById(R.id.popup_panel).getVisibility());
		setting.findViewById(R.id.user_pic).performClick();
		assertEquals(View.VISIBLE, setting.findViewById(R.id.user_pic_select).getVisibility());

		setting.findViewById(R.id.modify_trade_pwd).performClick();
		// The version check answers asynchronously, so the test polls until an AlertDialog exists,
		// then compares its message.
		More.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(More.text(R.string.text_version_is_up_to_date),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void signedOutUsersAreSentToLogIn() {
		UserManager.INSTANCE.logOut();
		Activity setting = More.start(SettingActivity.class, null);
		assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_login_icon).getVisibility());
		// Signed out, the name row starts LoginActivity and shows login_unlogin; the icon leads
		// there too.
		assertEquals(LoginActivity.class.getName(), opens(setting, R.id.user_name_container));
		assertEquals(More.text(R.string.login_unlogin), More.toast());
		assertEquals(LoginActivity.class.getName(), opens(setting, R.id.setting_login_icon));
	}
}
