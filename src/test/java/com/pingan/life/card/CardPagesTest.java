/*
 * Checks that each card-tab tile and each row of its sub-menus starts the expected screen, and
 * that the screen's web view loads the expected bank page, with the session token appended when a
 * user is signed in. A tile tap records a started Intent; open() takes that Intent, checks its
 * target class and builds that activity from it; loaded() then reads the URL that Robolectric's
 * shadow WebView last loaded. AppServer is started once for the class, and each test begins signed
 * in with token "tk1" unless it logs out itself. StandinBrowser drives sign-in forms and link taps
 * inside web views to check how the pages treat custom-scheme links, outside sites and sms links.
 */
package com.pingan.life.card;

import static com.pingan.life.card.CardScreens.cardTab;
import static com.pingan.life.card.CardScreens.next;
import static com.pingan.life.card.CardScreens.open;
import static com.pingan.life.card.CardScreens.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.StandinBrowser;
import com.pingan.life.activity.BillPaymentActivity;
import com.pingan.life.activity.CommonEmbeddedWebViewActivity;
import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;
import com.pingan.life.activity.CreditCardActivationActivity;
import com.pingan.life.activity.CreditCardApplyActivity;
import com.pingan.life.activity.CreditCardApplyQueryActivity;
import com.pingan.life.activity.CreditCardMallActivity;
import com.pingan.life.activity.InstallmentFinanceActivity;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.MobileRechargeActivity;
import com.pingan.life.activity.MovieTicketsPurchaseRecordActivity;
import com.pingan.life.activity.MyAccountActivity;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.activity.OnlinePaymentActivity;
import com.pingan.life.activity.TransactionQueryActivity;
import com.pingan.life.manager.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** The card tab's web pages and the menus that lead to them. */
@RunWith(AppTestRunner.class)
public class CardPagesTest {
	/**
	 * Shared prefix of the card pages' URLs. Tests append a menuType value and then either the
	 * full query or just "&", so a prefix check ties a row to its page without pinning the rest of
	 * the query.
	 */
	private static final String BANK = "https://m.bank.example/xinyongka/index.screen?menuType=";

	@BeforeClass
	public static void server() {
		// Started once for the whole class rather than once per test.
		AppServer.start();
	}

	@Before
	public void signedIn() {
		// Token "tk1" is the value every signed-in URL below ends with, as in "...&token=tk1".
		UserManager.INSTANCE.saveLoginInfo("tk1", "1000001", "P1000001");
	}

	private static String loaded(Activity page, int webViewId) {
		// The caller passes the view id because screens differ: the embedded web screen uses
		// R.id.webview, while the titled pages and top-up use R.id.wv.
		return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
	}

	/** The page a menu row opens, as the embedded web screen loads it. */
	private static String rowPage(Activity menu, int row) {
		// The click only records an Intent. open() then takes it and fails unless it targets
		// CommonEmbeddedWebViewActivity. Each call uses up one started Intent, so several rows of
		// one menu can be checked in turn.
		menu.findViewById(row).performClick();
		return loaded(open(CommonEmbeddedWebViewActivity.class), R.id.webview);
	}

	@Test
	public void currentBillAndQuickRepaymentOpenTheirPagesWithTheToken() {
		NewMainActivity main = cardTab().get();
		// The same main screen is tapped twice. open() used up the first Intent, so the second
		// open() sees the quick-repayment one.
		tapTile(main, R.id.current_bill);
		// The URL is built as BANK + menuType + "&cid=democlient&identifier=callback&token=" +
		// token. For example, currentBill gives
		// "...menuType=currentBill&cid=democlient&identifier=callback&token=tk1".
		assertEquals(BANK + "currentBill&cid=democlient&identifier=callback&token=tk1",
				loaded(open(CommonEmbeddedWebViewActivity.class), R.id.webview));
		tapTile(main, R.id.quick_repayment);
		assertEquals(BANK + "speedPay&cid=democlient&identifier=callback&token=tk1",
				loaded(open(CommonEmbeddedWebViewActivity.class), R.id.webview));
	}

	@Test
	public void titledPagesOfTheTab() {
		NewMainActivity main = cardTab().get();
		tapTile(main, R.id.my_account);
		Activity page = open(MyAccountActivity.class);
		// Each titled page is checked for its window title as well as its URL.
		assertEquals("My account", page.getTitle().toString());
		assertEquals(BANK + "accountInfo&cid=democlient&identifier=callback&token=tk1", loaded(page, R.id.wv));

		tapTile(main, R.id.activation);
		page = open(CreditCardActivationActivity.class);
		assertEquals("Card activation", page.getTitle().toString());
		// This page is on another host, and its "#index" fragment stays after the query, so the
		// parameters go before the fragment.
		assertEquals("https://wap-ebank.bank.example/weixin/modules/activationOnLine/index.html"
				+ "?cid=democlient&identifier=callback&token=tk1#index", loaded(page, R.id.wv));

		tapTile(main, R.id.search_for_application);
		page = open(CreditCardApplyQueryActivity.class);
		assertEquals("Application status", page.getTitle().toString());
		assertEquals("https://wap-ebank.bank.example/weixin/modules/queryApp/index.html"
				+ "?cid=democlient&identifier=callback&token=tk1#queryf", loaded(page, R.id.wv));

		tapTile(main, R.id.layout_credit_apply);
		page = open(CreditCardApplyActivity.class);
		assertEquals("Apply for a card", page.getTitle().toString());
		// Same parameters as the pages above, but with no fragment after them.
		assertEquals("https://wap-ebank.bank.example/weixin/modules/online_apply_card/index.html"
				+ "?cid=democlient&identifier=callback&token=tk1", loaded(page, R.id.wv));
	}

	@Test
	public void installmentMenu() {
		tapTile(cardTab().get(), R.id.credit_card_installment);
		InstallmentFinanceActivity menu = open(InstallmentFinanceActivity.class);
		// The trailing "&" in each prefix stops a longer menuType from matching a shorter expected
		// one.
		assertTrue(rowPage(menu, R.id.report_button).startsWith(BANK + "billInstall&"));
		assertTrue(rowPage(menu, R.id.singlesum_button).startsWith(BANK + "singleSum&"));
		assertTrue(rowPage(menu, R.id.query_button).startsWith(BANK + "queryStageOrders&"));
		menu.findViewById(R.id.title_back).performClick();
		// The menu's back control finishes the activity.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void onlinePaymentMenu() {
		tapTile(cardTab().get(), R.id.online_payment);
		OnlinePaymentActivity menu = open(OnlinePaymentActivity.class);
		assertTrue(rowPage(menu, R.id.set_payment).startsWith(BANK + "paymentSet&"));
		assertTrue(rowPage(menu, R.id.query_payment).startsWith(BANK + "paymentInquire&"));
	}

	@Test
	public void billPaymentMenu() {
		tapTile(cardTab().get(), R.id.bill_installment);
		BillPaymentActivity menu = open(BillPaymentActivity.class);
		assertTrue(rowPage(menu, R.id.button_billing_query_current_bill).startsWith(BANK + "currentBill&"));
		assertTrue(rowPage(menu, R.id.button_billing_query_settled_bill).startsWith(BANK + "settledBill&"));
		assertTrue(rowPage(menu, R.id.button_billing_query_unsettled_bill).startsWith(BANK + "unSettledBill&"));
		assertTrue(rowPage(menu, R.id.button_bill_payment_quick_repayment).startsWith(BANK + "speedPay&"));
		assertTrue(rowPage(menu, R.id.button_bill_payment_auto_refund).startsWith(BANK + "autoRefund&"));
	}

	@Test
	public void transactionQueryMenu() {
		tapTile(cardTab().get(), R.id.transaction_query);
		TransactionQueryActivity menu = open(TransactionQueryActivity.class);
		assertTrue(rowPage(menu, R.id.point_repayment).startsWith(BANK + "queryPayLis&"));
		// The planner row starts MovieTicketsPurchaseRecordActivity directly instead of a web
		// page, so only the target class is checked.
		menu.findViewById(R.id.planner).performClick();
		assertEquals(MovieTicketsPurchaseRecordActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void movieRecordsAskALoggedOutUserToLogIn() {
		UserManager.INSTANCE.logOut();
		// Here the menu is built directly rather than opened from the card tab.
		TransactionQueryActivity menu = Robolectric.buildActivity(TransactionQueryActivity.class).setup().get();
		menu.findViewById(R.id.planner).performClick();
		assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
		// When logged out, the same row shows a toast and routes to LoginActivity.
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void signInInsideACardPage() throws Exception {
		UserManager.INSTANCE.logOut();
		tapTile(cardTab().get(), R.id.current_bill);
		CommonEmbeddedWebViewActivity page = open(CommonEmbeddedWebViewActivity.class);
		WebView web = (WebView) page.findViewById(R.id.webview);
		// While logged out, the page URL has no token parameter at all.
		assertEquals(BANK + "currentBill&cid=democlient&identifier=callback", shadowOf(web).getLastLoadedUrl());
		assertTrue(StandinBrowser.signIn(web, "lily", "lily2014"));
		assertTrue(UserManager.INSTANCE.isLogin());
		// After sign-in, the page loads again with the new token appended. The token is read back
		// from UserManager because sign-in issues it.
		assertEquals(BANK + "currentBill&cid=democlient&identifier=callback&token=" + UserManager.INSTANCE.getToken(),
				shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void pageClientsHandOnThePointsAppAndSite() {
		// The page is built straight from an Intent carrying the item under the
		// "ENUM_EMBEDDED_WEB_ITEM" key, without going through a menu.
		CommonEmbeddedWebViewActivity page = Robolectric.buildActivity(CommonEmbeddedWebViewActivity.class,
				new Intent().putExtra("ENUM_EMBEDDED_WEB_ITEM", EmbeddedWebItem.SETTLED_BILL)).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webview);
		// A custom-scheme link is handled by starting the activity named in the next assertion.
		assertTrue(StandinBrowser.navigate(web, "pinganlife://com.pingan.pawlt/open"));
		assertEquals("com.pingan.wanlitong.WelcomeActivity", next().getComponent().getClassName());
		assertTrue(StandinBrowser.navigate(web, "http://cp.rewards.example/any"));
		// A link to the rewards host is replaced by a fixed URL with a track parameter, whatever
		// the path ("/any" is dropped).
		assertEquals("http://cp.rewards.example/?track=0002261101103001", next().getDataString());
		assertTrue(StandinBrowser.navigate(web, "pinganlife://democlient.callback"));
		// The callback link closes the page.
		assertTrue(page.isFinishing());
	}

	@Test
	public void mallAndMobileTopUp() {
		CreditCardMallActivity mall = Robolectric.buildActivity(CreditCardMallActivity.class).setup().get();
		WebView web = (WebView) mall.findViewById(R.id.webview);
		// The mall page carries no token in its URL, even though this test runs signed in.
		assertEquals("http://m.bank.example/c2/xinyongka/huodong/meizhoutehui.html?cid=democlient&identifier=callback",
				shadowOf(web).getLastLoadedUrl());
		// An sms link becomes an ACTION_SENDTO Intent: the number goes into an smsto: URI and the
		// body into the "sms_body" extra.
		assertTrue(StandinBrowser.navigate(web, "sms:10086?body=CXYE"));
		Intent sms = next();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:10086", sms.getDataString());
		assertEquals("CXYE", sms.getStringExtra("sms_body"));
		// a number alone, or with other parameters than the body, gives an empty message to it
		for (String link : new String[] { "sms:10086", "sms:10086?subject=x" }) {
			assertTrue(StandinBrowser.navigate(web, link));
			sms = next();
			assertEquals("smsto:10086", sms.getDataString());
			assertEquals("", sms.getStringExtra("sms_body"));
		}

		Activity topUp = Robolectric.buildActivity(MobileRechargeActivity.class).setup().get();
		assertEquals("Mobile top-up", topUp.getTitle().toString());
		// The top-up page uses the token form, like the other titled pages.
		assertEquals(BANK + "sjcz&cid=democlient&identifier=callback&token=tk1", loaded(topUp, R.id.wv));
	}
}
