/*
 * Tests coupon pages reached from shop pages against AppServer. coupon() taps the offer on shop
 * m01, checks the started intent's coupon and shop ids, and builds CouponDetailActivity from that
 * intent. The tests check the coupon's fields, and the shops where it can be used in the located
 * city and in another city. They also check the empty-result toast and that Weibo sharing starts
 * sign-in from the coupon page.
 */
package com.pingan.life.merchants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.CouponDetailActivity;
import com.pingan.life.activity.OtherShopCanUseCouponActivity;
import com.pingan.life.activity.ShopDetailActivity;
import com.sina.weibo.sdk.WeiboSDK;
import com.weibo.sdk.android.sso.SsoHandler;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** A coupon taken by a shop: its page, the shops where it can be used, and sharing it on Weibo. */
@RunWith(AppTestRunner.class)
public class CouponTest {

	@BeforeClass
	public static void server() {
		// Runs once for the class, before any shop or coupon page is opened.
		AppServer.start();
	}

	private static CouponDetailActivity coupon() {
		ShopDetailActivity shop = Screens.fromNearbyTab("m01", ShopDetailActivity.class, R.id.shop_title);
		// The coupon button sits inside the merchant_other block of the shop page, hence the
		// nested lookup.
		shop.findViewById(R.id.merchant_other).findViewById(R.id.get).performClick();
		Intent intent = Screens.started(CouponDetailActivity.class);
		assertEquals("c01", intent.getStringExtra("PREFERENTIAL_ID"));
		assertEquals("m01", intent.getStringExtra("SHOP_ID"));
		// Built from the captured intent, so the page gets exactly the ids asserted just above.
		CouponDetailActivity coupon = org.robolectric.Robolectric.buildActivity(CouponDetailActivity.class, intent)
				.setup().get();
		Screens.textOf(coupon, R.id.tv_coupon_main_title);
		return coupon;
	}

	@Test
	public void theCouponShowsItsOfferAndTheShopsWhereItCanBeUsed() {
		CouponDetailActivity coupon = coupon();
		assertEquals("小笼包立减10元券", Screens.textOf(coupon, R.id.tv_coupon_main_title));
		assertEquals("1.3万 views", Screens.textOf(coupon, R.id.tv_coupon_browse));
		assertEquals("Valid from 2014-01-01 to 2014-12-31", Screens.textOf(coupon, R.id.tv_coupon_date));
		assertEquals(View.VISIBLE, coupon.findViewById(R.id.ll_coupon_supported_area).getVisibility());

		coupon.findViewById(R.id.btn_coupon_detail).performClick();
		OtherShopCanUseCouponActivity shops = Screens.open(OtherShopCanUseCouponActivity.class);
		// The coupon page names the default city, which is the located one: nearest first.
		assertEquals("m13,m01,m02", Screens.ids(Screens.listOf(shops, R.id.common_merchant_list_listview)));
	}

	@Test
	public void aCouponOfAnotherCityListsTheShopsOfThatCity() {
		// The shop page is opened for m09 with the city set to 北京, so the coupon's shop list must
		// hold only that city's shops, m09 and m11.
		Intent list = new Intent().putExtra("PREFERENTIAL_ID", "m09").putExtra("STRING_CITY", "北京");
		ShopDetailActivity shop = Screens.open(ShopDetailActivity.class, list);
		Screens.textOf(shop, R.id.shop_title);
		shop.findViewById(R.id.merchant_other).findViewById(R.id.get).performClick();
		CouponDetailActivity coupon = Screens.open(CouponDetailActivity.class);
		Screens.textOf(coupon, R.id.tv_coupon_main_title);
		coupon.findViewById(R.id.btn_coupon_detail).performClick();
		OtherShopCanUseCouponActivity shops = Screens.open(OtherShopCanUseCouponActivity.class);
		assertEquals("m09,m11", Screens.ids(Screens.listOf(shops, R.id.common_merchant_list_listview)));
	}

	@Test
	public void aCouponNoShopOfTheCityTakesSaysSo() {
		// Coupon c02 with the city 北京 opens the list directly; no shop there takes it, so the list
		// must stay empty and a toast must appear.
		Intent intent = new Intent().putExtra("PREFERENTIAL_ID", "c02").putExtra("STRING_CITY", "北京");
		OtherShopCanUseCouponActivity shops = Screens.open(OtherShopCanUseCouponActivity.class, intent);
		Screens.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("No data found", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Screens.rows((ListView) shops.findViewById(R.id.common_merchant_list_listview)));
	}

	@Test
	public void sharingOnWeiboSignsInFromTheCouponPage() {
		// Weibo must be installed before the page opens so the share button can start its sign-in.
		Screens.install(WeiboSDK.WEIBO_PACKAGE, 1);
		CouponDetailActivity coupon = coupon();
		// The title's right button opens the share bar; choosing Sina must hide it again and start
		// Weibo sign-in for a result.
		coupon.findViewById(R.id.title_right_button).performClick();
		assertEquals(View.VISIBLE, coupon.findViewById(R.id.ll_share).getVisibility());
		coupon.findViewById(R.id.iv_sina_share).performClick();
		assertEquals(View.GONE, coupon.findViewById(R.id.ll_share).getVisibility());
		Intent signIn = shadowOf(coupon).getNextStartedActivityForResult().intent;
		assertNotNull(signIn);
		assertEquals(SsoHandler.ACTION_SSO, signIn.getAction());
	}
}
