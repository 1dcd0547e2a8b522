/*
 * Drives the main screen under Robolectric and checks where its home-tab controls lead: the ad
 * image, the two announcement titles, the service tiles, and the ad page's handling of links. Each
 * test builds a fresh main screen through Screens and clicks a view. It then takes the next
 * started Intent and checks its target class and extras. AppServer is started once for the class,
 * before any test runs. Screens.waitUntil covers replies that arrive later.
 */
package com.pingan.life.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.ActivityDetailActivity;
import com.pingan.life.activity.AdvertActivity;
import com.pingan.life.activity.BillPaymentActivity;
import com.pingan.life.activity.CreditCardApplyActivity;
import com.pingan.life.activity.CreditCardMallActivity;
import com.pingan.life.activity.MobileRechargeActivity;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.activity.movie.MovieActivity;
import com.pingan.life.activity.xiuqiu.ThrowXiuQiuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.AppServer;

/** The home tab: its ad, its two announcements and its service tiles; the ad's web page. */
@RunWith(AppTestRunner.class)
public class HomeTabTest {

	/**
	 * Runs once, before any test of the class; the addresses asserted below come from
	 * AppServer.url.
	 */
	@BeforeClass
	public static void server() {
		AppServer.start();
	}

	@Test
	public void theAdAndTheAnnouncementsOpenTheirPages() {
		NewMainActivity main = Screens.main();
		assertEquals("新春刷卡优惠活动上线", Screens.textOf(main, R.id.first_title_tv));
		assertEquals("周末刷卡送好礼，报名进行中", Screens.textOf(main, R.id.second_title_tv));
		// Clicking the ad image before it has a click listener would start nothing, so the test
		// waits for the listener first.
		Screens.waitUntil(() -> main.findViewById(R.id.img).hasOnClickListeners());

		main.findViewById(R.id.img).performClick();
		// Screens.open takes the Intent the click started and builds AdvertActivity from it, so
		// the web view below belongs to the page the click asked for.
		AdvertActivity advert = Screens.open(AdvertActivity.class);
		WebView web = (WebView) advert.findViewById(R.id.id_webview);
		// The shadow records the last URL handed to the WebView, which lets the test check the
		// page's address without loading it.
		assertEquals(AppServer.url("page/ad_spring"), shadowOf(web).getLastLoadedUrl());
		assertEquals("详情", ((android.widget.TextView) advert.findViewById(R.id.iv_title)).getText().toString());

		// Each announcement click starts a screen without opening it, and Screens.started takes
		// those Intents one at a time, so the checks must follow the click order.
		main.findViewById(R.id.first_title).performClick();
		assertEquals(AppServer.url("page/notice_spring"), Screens.started(AdvertActivity.class).getStringExtra("banner"));
		main.findViewById(R.id.second_title).performClick();
		// The second announcement leads to a merchant's detail screen rather than a web page, and
		// it carries the merchant id and the city.
		Intent activity = Screens.started(ActivityDetailActivity.class);
		assertEquals("m07", activity.getStringExtra("PREFERENTIAL_ID"));
		assertEquals("上海", activity.getStringExtra("STRING_CITY"));
	}

	@Test
	public void eachServiceTileOpensItsService() {
		NewMainActivity main = Screens.main();
		// The infos control switches the main screen's pager to page index 2 instead of starting a
		// screen.
		main.findViewById(R.id.home_infos).performClick();
		assertEquals(2, ((ViewPager) main.findViewById(R.id.tab_pager)).getCurrentItem());
		// The tiles and services arrays pair by index: tile i must start services[i], so both
		// arrays must keep the same length and order.
		int[] tiles = { R.id.home_bus, R.id.push_message, R.id.diary, R.id.my_implement, R.id.online_payment,
				R.id.btn_online_assurance };
		Class<?>[] services = { MovieActivity.class, CreditCardMallActivity.class, MobileRechargeActivity.class,
				ThrowXiuQiuActivity.class, CreditCardApplyActivity.class, BillPaymentActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			main.findViewById(tiles[i]).performClick();
			// asSubclass turns Class<?> into the Class<? extends Activity> that Screens.started
			// takes; started fails when no screen was started or when a different class was
			// started.
			Screens.started(services[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void theAdPageClosesOnItsCallbackSendsSmsAndSwallowsTheBankPages() {
		// Builds the ad page directly, with the same "banner" extra the first announcement sends,
		// so no main screen is needed.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertActivity.class).putExtra("banner",
				AppServer.url("page/ad_movie"));
		AdvertActivity advert = org.robolectric.Robolectric.buildActivity(AdvertActivity.class, intent).setup().get();
		WebView web = (WebView) advert.findViewById(R.id.id_webview);
		// Calling shouldOverrideUrlLoading directly tests how each link is routed without any page
		// navigation.
		WebViewClient client = shadowOf(web).getWebViewClient();

		// The bank link is claimed (the call returns true), but no Intent is taken from the queue
		// for it, unlike the sms links.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://m.bank.example/xinyongka/"));
		assertTrue(client.shouldOverrideUrlLoading(web, "sms:95511?body=hello"));
		// For "sms:95511?body=hello", the "sms:" scheme becomes "smsto:95511" on an ACTION_SENDTO
		// Intent, and the body parameter becomes the sms_body extra.
		Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:95511", sms.getData().toString());
		assertEquals("hello", sms.getStringExtra("sms_body"));
		// a number alone, or with other parameters than the body, gives an empty message to it
		for (String link : new String[] { "sms:95511", "sms:95511?subject=x" }) {
			assertTrue(client.shouldOverrideUrlLoading(web, link));
			sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals("smsto:95511", sms.getData().toString());
			assertEquals("", sms.getStringExtra("sms_body"));
		}
		// This is checked beforehand so that the later assertion shows the callback link itself
		// finishes the screen.
		assertTrue(!advert.isFinishing());
		assertTrue(client.shouldOverrideUrlLoading(web, "pinganlife://app.callback"));
		assertTrue(advert.isFinishing());
	}
}
