/*
 * Tests the card tab's header and login button in signed-in and signed-out states, the
 * LoginActivity web sign-in and its callback handling, and the fifteen-minute away timeout on the
 * main screen and on card pages. Each test starts logged out with ActivityManagerTool's activity
 * list emptied, and tests that need a session call saveLoginInfo themselves. The header's name and
 * picture arrive from AppServer on other threads, so waitFor runs the main looper until the views
 * show them. Timeout tests move GlobleDataManager.lastResumeTime back between pause and resume, so
 * the resume sees a long time away.
 */
package com.pingan.life.card;

import static com.pingan.life.card.CardScreens.cardTab;
import static com.pingan.life.card.CardScreens.fragment;
import static com.pingan.life.card.CardScreens.next;
import static com.pingan.life.card.CardScreens.open;
import static com.pingan.life.card.CardScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.common.tools.ActivityManagerTool;
import com.pingan.life.R;
import com.pingan.life.StandinBrowser;
import com.pingan.life.activity.CommonEmbeddedWebViewActivity;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.manager.GlobleDataManager;
import com.pingan.life.manager.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.Pictures;

/** The card tab's header, signing in through the stand-in sign-in service, logging out. */
@RunWith(AppTestRunner.class)
public class SignInTest {

	@BeforeClass
	public static void server() {
		// Started once for the class; every test shares the same server.
		AppServer.start();
	}

	@Before
	public void loggedOut() {
		UserManager.INSTANCE.logOut();
		// Empties the shared activity list so activities recorded by one test do not stay there
		// for the next.
		ActivityManagerTool.getActivityManager().getActivities().clear();
	}

	private static View header(NewMainActivity main, int id) {
		// Header views belong to the card fragment's view. The login button is looked up on the
		// activity instead.
		return fragment(main).getView().findViewById(id);
	}

	@Test
	public void signedInUserSeesNameAndPictureOnTheCardTab() {
		// For client number 1000002, the test expects the name "Lily" and the picture
		// "avatar_1000002".
		UserManager.INSTANCE.saveLoginInfo("t", "1000002", "P1000002");
		NewMainActivity main = cardTab().get();
		ImageView avatar = (ImageView) header(main, R.id.my_account_avatar);
		TextView name = (TextView) header(main, R.id.my_account_name);
		// The default avatar's ConstantState is the reference: the wait ends only when the
		// ImageView holds a BitmapDrawable with a different ConstantState, so the placeholder
		// alone does not count.
		Drawable.ConstantState placeholder = main.getResources().getDrawable(R.drawable.logo_default_avatar).getConstantState();
		waitFor(() -> "Lily".contentEquals(name.getText()) && avatar.getDrawable() instanceof BitmapDrawable
				&& avatar.getDrawable().getConstantState() != placeholder);
		assertEquals(Pictures.url("avatar_1000002"), UserManager.INSTANCE.getAvater());
		// Signed in: the about row is shown, the second avatar is hidden and the button offers
		// "Log out".
		assertEquals(View.VISIBLE, header(main, R.id.my_account_relativelayout_about).getVisibility());
		assertEquals(View.GONE, header(main, R.id.my_account_avatar_second).getVisibility());
		assertEquals("Log out", ((Button) main.findViewById(R.id.login_button)).getText().toString());
	}

	@Test
	public void signInFromTheCardTab() throws Exception {
		ActivityController<NewMainActivity> controller = cardTab();
		NewMainActivity main = controller.get();
		assertEquals(View.GONE, header(main, R.id.my_account_relativelayout_about).getVisibility());
		header(main, R.id.my_account_avatar_second).performClick();
		// The click starts the login for a result. The request is kept so that result can be
		// delivered to main later.
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// Pausing main plays the part of the screen going to the background while LoginActivity is
		// in front.
		controller.pause();

		LoginActivity login = open(LoginActivity.class);
		WebView page = (WebView) login.findViewById(R.id.login_webView);
		assertEquals(LoginActivity.PROD_LOGIN_URL, shadowOf(page).getLastLoadedUrl());
		assertTrue(StandinBrowser.signIn(page, "xiaoming", "ming2014"));
		// A successful sign-in finishes LoginActivity with RESULT_OK and stores the client and
		// party numbers given below.
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("1000001", UserManager.INSTANCE.getClientNo());
		assertEquals("P1000001", UserManager.INSTANCE.getToaPartyNo());

		// The result goes back to main before resume, the order Android follows, and the header
		// then fetches the new user's name.
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
		controller.resume();
		TextView name = (TextView) header(main, R.id.my_account_name);
		waitFor(() -> "小明".contentEquals(name.getText()));
		assertEquals(View.VISIBLE, header(main, R.id.my_account_relativelayout_about).getVisibility());
	}

	@Test
	public void wrongPasswordShowsTheFormAgain() throws Exception {
		WebView page = (WebView) Robolectric.buildActivity(LoginActivity.class).setup().get()
				.findViewById(R.id.login_webView);
		// submitSignIn returns the callback URL, or null when the page shows the form again, as it
		// does for a wrong password.
		assertNull(StandinBrowser.submitSignIn(page, "xiaoming", "wrong"));
	}

	@Test
	public void callbackWithAWrongSignIsIgnored() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		WebView page = (WebView) login.findViewById(R.id.login_webView);
		String callback = StandinBrowser.submitSignIn(page, "lily", "lily2014");
		// Adding "x" after "token=" spoils the signed callback. navigate returns false, nobody is
		// logged in and the login stays open.
		assertFalse(StandinBrowser.navigate(page, callback.replace("token=", "token=x")));
		assertFalse(UserManager.INSTANCE.isLogin());
		assertFalse(login.isFinishing());
	}

	@Test
	public void callbackWithoutQueryClosesTheLogin() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertTrue(StandinBrowser.navigate((WebView) login.findViewById(R.id.login_webView), "pinganlife://lifeapp.callback"));
		assertTrue(login.isFinishing());
		// A callback with no query is still handled. It closes the login with RESULT_CANCELED
		// instead of RESULT_OK.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
	}

	@Test
	public void logOutWithTheMainScreensButton() {
		UserManager.INSTANCE.saveLoginInfo("t", "1000001", "P1000001");
		NewMainActivity main = cardTab().get();
		Button button = (Button) main.findViewById(R.id.login_button);
		button.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Log out now?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs work posted by the confirm button before the state is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(UserManager.INSTANCE.isLogin());
		assertEquals("You are logged out", ShadowToast.getTextOfLatestToast());
		assertEquals("Log in", button.getText().toString());
		// Logging out brings back the second avatar, which is the sign-in entry point on the
		// header.
		assertEquals(View.VISIBLE, header(main, R.id.my_account_avatar_second).getVisibility());
	}

	@Test
	public void loginButtonOpensTheLoginWhenLoggedOut() {
		cardTab().get().findViewById(R.id.login_button).performClick();
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		// When logged out, the button goes straight to LoginActivity without any confirmation
		// dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void mainScreenLogsOutAfterFifteenMinutesAway() {
		UserManager.INSTANCE.saveLoginInfo("t", "1000001", "P1000001");
		ActivityController<NewMainActivity> main = cardTab();
		main.pause();
		// 901000 ms is fifteen minutes (900000 ms) plus one second, just past the limit the test
		// name gives.
		GlobleDataManager.lastResumeTime = System.currentTimeMillis() - 901000L;
		main.resume();
		assertFalse(UserManager.INSTANCE.isLogin());
		// On resume the main screen shows a dialog as well as logging out.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Log in", ((Button) main.get().findViewById(R.id.login_button)).getText().toString());
	}

	@Test
	public void cardPageStaysSignedInWithinFifteenMinutes() {
		UserManager.INSTANCE.saveLoginInfo("t", "1000001", "P1000001");
		ActivityController<CommonEmbeddedWebViewActivity> page = pageOf(CommonEmbeddedWebViewActivity.EmbeddedWebItem.CURRENT_BILL);
		page.pause();
		// 899000 ms is one second short of fifteen minutes, so the session survives the resume.
		GlobleDataManager.lastResumeTime = System.currentTimeMillis() - 899000L;
		page.resume();
		assertTrue(UserManager.INSTANCE.isLogin());
	}

	@Test
	public void cardPageLogsOutAfterFifteenMinutesAway() {
		UserManager.INSTANCE.saveLoginInfo("t", "1000001", "P1000001");
		ActivityController<CommonEmbeddedWebViewActivity> page = pageOf(CommonEmbeddedWebViewActivity.EmbeddedWebItem.CURRENT_BILL);
		page.pause();
		GlobleDataManager.lastResumeTime = System.currentTimeMillis() - 901000L;
		page.resume();
		assertFalse(UserManager.INSTANCE.isLogin());
		// The dialog shows the session_timeout string. Its confirm button starts NewMainActivity.
		assertEquals(getString(R.string.session_timeout), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		assertEquals(NewMainActivity.class.getName(), next().getComponent().getClassName());
	}

	private static ActivityController<CommonEmbeddedWebViewActivity> pageOf(CommonEmbeddedWebViewActivity.EmbeddedWebItem item) {
		// An explicit-component Intent with the item extra, as a menu would start the page.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonEmbeddedWebViewActivity.class)
				.putExtra("ENUM_EMBEDDED_WEB_ITEM", item);
		return Robolectric.buildActivity(CommonEmbeddedWebViewActivity.class, intent).setup();
	}

	private static String getString(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
