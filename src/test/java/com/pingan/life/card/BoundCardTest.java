/*
 * Exercises card binding, the card settings page and payment-password changes against the local
 * app server. It checks both the screens and the server's stored records, read through Data. Each
 * test makes a fresh customer with newCustomer, whose array holds the client number at 0 and the
 * card number at 2, and signs them in before opening a screen. newCustomer's flag decides whether
 * the customer already has a bound card with the given payment password. Server replies are
 * awaited with waitFor or awaitStarted, which poll the main looper until a toast, a finish or a
 * started activity shows the reply was handled.
 */
package com.pingan.life.card;

import static com.pingan.life.card.CardScreens.cardTab;
import static com.pingan.life.card.CardScreens.key;
import static com.pingan.life.card.CardScreens.newCustomer;
import static com.pingan.life.card.CardScreens.next;
import static com.pingan.life.card.CardScreens.open;
import static com.pingan.life.card.CardScreens.tapTile;
import static com.pingan.life.card.CardScreens.type;
import static com.pingan.life.card.CardScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import org.robolectric.RuntimeEnvironment;
import com.pingan.life.activity.BindCardActivity;
import com.pingan.life.activity.BindCardSecondActivity;
import com.pingan.life.activity.BindCardSettingActivity;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.ModifyPaidNoActivity;
import com.pingan.life.manager.UserManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;
import standin.CardEndpoints;
import standin.Data;

/** The bound card: finding it from the tab, binding one in two steps, unbinding, the payment password. */
@RunWith(AppTestRunner.class)
public class BoundCardTest {
	/**
	 * The stored form of payment password 123456. Bound customers are seeded with it, and the
	 * server's record is compared against it after a change.
	 */
	private static final String PAY_123456 = CardEndpoints.sha1("123456");

	@BeforeClass
	public static void server() {
		// Started once for the class; binding, unbinding and password changes all go through this
		// server.
		AppServer.start();
	}

	/** Signs the customer in and taps the bound-card tile of the card tab. */
	private static void tapBoundCard(String[] customer) {
		UserManager.INSTANCE.saveLoginInfo("t", customer[0], customer[1]);
		tapTile(cardTab().get(), R.id.instant_check);
	}

	/** The started activity, once the server's reply has made the screen start one. */
	private static Intent awaitStarted() {
		// A lambda cannot assign a local, so a one-slot array carries the intent out. next()
		// consumes each started intent, so the one that ended the wait has to be kept rather than
		// fetched again.
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = next()) != null);
		return started[0];
	}

	/**
	 * Validation errors are shown as alert dialogs, not toasts; this reads the latest one's
	 * message.
	 */
	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * The payment password the server holds on the customer's card record, in its hashed form.
	 */
	private static String payPassword(String clientNo) {
		return Data.str(Data.find("cards", "clientNo", clientNo), "payPassword");
	}

	@Test
	public void boundCardTileAsksALoggedOutUserToLogIn() {
		// With no one signed in, the tile shows a toast and starts the login screen instead of
		// reaching the server.
		UserManager.INSTANCE.logOut();
		tapTile(cardTab().get(), R.id.instant_check);
		assertEquals("Please log in", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void bindACardInTwoSteps() {
		// A customer with no bound card, so the server's reply to the tile leads to the bind
		// screen.
		String[] customer = newCustomer(false, null);
		tapBoundCard(customer);
		Intent started = awaitStarted();
		assertEquals(BindCardActivity.class.getName(), started.getComponent().getClassName());

		BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class, started).setup().get();
		EditText cardNo = (EditText) bind.findViewById(R.id.edittext_card_number);
		EditText query = (EditText) bind.findViewById(R.id.edittext_password);
		// type enters text through the screen's own keyboard. One extra digit and then Delete
		// checks that the key removes the last character, leaving exactly the card number.
		type(bind, R.id.custome_keyboard, cardNo, customer[2] + "7");
		key(bind.findViewById(R.id.custome_keyboard), "Delete").performClick();
		type(bind, R.id.custome_keyboard, query, "246810");
		assertEquals(customer[2], cardNo.getText().toString());
		// The query password field masks what is typed.
		assertTrue(query.getTransformationMethod() instanceof PasswordTransformationMethod);
		// Done hides the custom keyboard before the form is submitted.
		key(bind.findViewById(R.id.custome_keyboard), "Done").performClick();
		assertEquals(View.GONE, bind.findViewById(R.id.custome_keyboard).getVisibility());
		bind.findViewById(R.id.btnsubmit).performClick();

		// The server's reply starts step two, passing the client id as PAY followed by the client
		// number.
		started = awaitStarted();
		assertEquals(BindCardSecondActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("PAY" + customer[0], started.getStringExtra("STRING_BIND_CARD_CLIENT_ID"));
		BindCardSecondActivity second = Robolectric.buildActivity(BindCardSecondActivity.class, started).setup().get();
		// Step two takes the new payment password twice through its numeric keyboard.
		type(second, R.id.numeric_keyboard, (EditText) second.findViewById(R.id.bind_card_password_input), "123456");
		type(second, R.id.numeric_keyboard, (EditText) second.findViewById(R.id.bind_card_confirm_password_input), "123456");
		second.findViewById(R.id.confirm_btn).performClick();
		waitFor(second::isFinishing);
		assertEquals("The card is bound and its payment password is set", ShadowToast.getTextOfLatestToast());
		// Step two finishes with result code 813, and the server now stores the hash of 123456.
		assertEquals(813, shadowOf(second).getResultCode());
		assertEquals(PAY_123456, payPassword(customer[0]));

		// Handing that result back to the first screen makes it finish too, so neither step stays
		// open.
		shadowOf(bind).receiveResult(started, 813, null);
		assertTrue(bind.isFinishing());
	}

	@Test
	public void boundCardOpensItsSettingsAndUnbinds() {
		// An already bound customer, so the tile opens the settings page instead.
		String[] customer = newCustomer(true, PAY_123456);
		tapBoundCard(customer);
		Intent started = awaitStarted();
		assertEquals(BindCardSettingActivity.class.getName(), started.getComponent().getClassName());
		BindCardSettingActivity settings = Robolectric.buildActivity(BindCardSettingActivity.class, started).setup().get();
		// The card number is masked as its first six digits, six stars, then the rest from index
		// 12. A 16-digit number therefore shows 6 digits, hides 6 and shows 4.
		assertEquals(customer[2].substring(0, 6) + "******" + customer[2].substring(12),
				((TextView) settings.findViewById(R.id.card_number)).getText().toString());

		settings.findViewById(R.id.activity_paid_setting_delete_bind_layout).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The delete row only asks for confirmation; the unbind is sent when the positive button
		// is clicked.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.confirm_delete), alert());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(settings::isFinishing);
		assertEquals("The card is unbound", ShadowToast.getTextOfLatestToast());
		// After unbinding, the customer's card record is gone from the server's data.
		assertNull(Data.find("cards", "clientNo", customer[0]));
	}

	@Test
	public void changeThePaymentPassword() {
		String[] customer = newCustomer(true, PAY_123456);
		UserManager.INSTANCE.saveLoginInfo("t", customer[0], customer[1]);
		// The settings page is built without an intent. Its reset row starts the change screen,
		// which open builds from the started intent after checking its class.
		BindCardSettingActivity settings = Robolectric.buildActivity(BindCardSettingActivity.class).setup().get();
		settings.findViewById(R.id.activity_paid_setting_reset_password_layout).performClick();
		ModifyPaidNoActivity modify = open(ModifyPaidNoActivity.class);
		type(modify, R.id.keyboard, (EditText) modify.findViewById(R.id.oldpasswd_edit), "123456");
		type(modify, R.id.keyboard, (EditText) modify.findViewById(R.id.newpasswd_edit), "654321");
		type(modify, R.id.keyboard, (EditText) modify.findViewById(R.id.confirmpasswd_edit), "654321");
		modify.findViewById(R.id.confirm_btn).performClick();
		waitFor(modify::isFinishing);
		assertEquals("The payment password is changed", ShadowToast.getTextOfLatestToast());
		// The server now stores the hash of the new password.
		assertEquals(CardEndpoints.sha1("654321"), payPassword(customer[0]));
	}

	@Test
	public void wrongOldPaymentPasswordIsRefused() {
		String[] customer = newCustomer(true, PAY_123456);
		UserManager.INSTANCE.saveLoginInfo("t", customer[0], customer[1]);
		ModifyPaidNoActivity modify = Robolectric.buildActivity(ModifyPaidNoActivity.class).setup().get();
		// With a wrong old password the server refuses by toast; the screen stays open and the
		// stored hash is unchanged.
		type(modify, R.id.keyboard, (EditText) modify.findViewById(R.id.oldpasswd_edit), "111111");
		type(modify, R.id.keyboard, (EditText) modify.findViewById(R.id.newpasswd_edit), "654321");
		type(modify, R.id.keyboard, (EditText) modify.findViewById(R.id.confirmpasswd_edit), "654321");
		modify.findViewById(R.id.confirm_btn).performClick();
		waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(modify.isFinishing());
		assertEquals(PAY_123456, payPassword(customer[0]));
	}

	@Test
	public void paymentPasswordRules() {
		ModifyPaidNoActivity modify = Robolectric.buildActivity(ModifyPaidNoActivity.class).setup().get();
		EditText old = (EditText) modify.findViewById(R.id.oldpasswd_edit);
		// Five digits are rejected before anything else is checked, and the alert is read straight
		// after the click with no wait.
		type(modify, R.id.keyboard, old, "12345");
		modify.findViewById(R.id.confirm_btn).performClick();
		assertEquals("The old password must be six digits", alert());
		// Typing 6 after the five digits makes the old password six digits, so the next click gets
		// past that rule to the mismatch check.
		type(modify, R.id.keyboard, old, "6");
		type(modify, R.id.keyboard, (EditText) modify.findViewById(R.id.newpasswd_edit), "111111");
		type(modify, R.id.keyboard, (EditText) modify.findViewById(R.id.confirmpasswd_edit), "111112");
		modify.findViewById(R.id.confirm_btn).performClick();
		assertEquals("The two new passwords differ", alert());

		// Step two is built directly with placeholder extras; only the alert about mismatched
		// passwords is checked here.
		BindCardSecondActivity second = Robolectric.buildActivity(BindCardSecondActivity.class, new Intent()
				.putExtra("STRING_BIND_CARD_KEY", "k").putExtra("STRING_BIND_CARD_CLIENT_ID", "c")).setup().get();
		type(second, R.id.numeric_keyboard, (EditText) second.findViewById(R.id.bind_card_password_input), "123456");
		type(second, R.id.numeric_keyboard, (EditText) second.findViewById(R.id.bind_card_confirm_password_input), "123457");
		second.findViewById(R.id.confirm_btn).performClick();
		assertEquals("The two passwords differ", alert());
	}

	@Test
	public void bindFormRules() {
		BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class).setup().get();
		// Each click on the agreement image toggles acceptance. The first click leaves it
		// unaccepted, so submit is refused; the second accepts it again before the length check.
		bind.findViewById(R.id.imageView_bind_card_agreement).performClick();
		bind.findViewById(R.id.btnsubmit).performClick();
		assertEquals("Please accept the card binding agreement", alert());
		bind.findViewById(R.id.imageView_bind_card_agreement).performClick();
		// Fifteen digits, one short of the 16 to 19 the form requires.
		type(bind, R.id.custome_keyboard, (EditText) bind.findViewById(R.id.edittext_card_number), "622155881234000");
		bind.findViewById(R.id.btnsubmit).performClick();
		assertEquals("Enter a card number of 16 to 19 digits", alert());
	}

	@Test
	public void bindReplyErrorIsShown() {
		// The customer already has a bound card, so binding again is refused by the server.
		String[] customer = newCustomer(true, PAY_123456);
		UserManager.INSTANCE.saveLoginInfo("t", customer[0], customer[1]);
		BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class).setup().get();
		type(bind, R.id.custome_keyboard, (EditText) bind.findViewById(R.id.edittext_card_number), customer[2]);
		type(bind, R.id.custome_keyboard, (EditText) bind.findViewById(R.id.edittext_password), "246810");
		bind.findViewById(R.id.btnsubmit).performClick();
		waitFor(() -> "A card is bound already".equals(ShadowToast.getTextOfLatestToast()));
		// No next screen was started after the refusal.
		assertNull(next());
	}
}
