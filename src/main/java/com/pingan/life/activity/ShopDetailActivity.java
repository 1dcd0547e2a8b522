/*
 * Shows one shop's offer. process reads the city and offer id from the intent, wires the buttons
 * and share panel, then requests the shop detail with request id 10001. response dispatches on the
 * request id: for 10001 it fills the title, price, phone, address, praise, description and
 * related-offer views and stores the share text and picture; for 3 it stores the fetched user name
 * and avatar before opening the comment editor. When no user name is known, the write-comment
 * button goes through login or the user-info request. activityId keys every request and every
 * intent this screen starts.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.share.SinaWeiboShare;
import com.pingan.common.share.WXShare;
import com.pingan.common.tools.LogsPrinter;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.ShopDetailBean;
import com.pingan.life.bean.UserInfoBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.Utils;
import com.pingan.life.view.MerchantPreferentialInfoLayout;
import com.pingan.life.view.YouMayInterestPreferentialInfoLayout;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;

public class ShopDetailActivity extends BaseActivity implements
		View.OnClickListener, HttpDataHandler {
	private Button writeCommentButton;
	private Button viewCommentsButton;
	TranslateAnimation bottomInAnim;
	TranslateAnimation bottomOutAnim;
	View bottomPanel;

	View overlay;
	Button praiseButton;

	String activityId;
	String city;
	/**
	 * The shared link is this prefix with activityId appended; it is passed to the comment editor
	 * as its url extra.
	 */
	String shareUrlPrefix="http://m.shop.example/xinyongka/fuwu/tehuishanghu/index.html?v=3&st=tehuishanghu_info&id=";
	String shareContent;
	String shareTitle;
	private String picUrl;
	private final int requestCodeUserInfo = 3;

	/**
	 * Shortens large praise counts. A value above 10000 is divided by 10000, formatted with the
	 * "#0.0" pattern and suffixed with the myPraise string, so "25300" is formatted from 2.53. A
	 * value of exactly 10000 or less is returned unchanged. So is any text that fails to parse,
	 * null included, because the exception is swallowed.
	 */
	public String getPraise(String praise){
		try {
			double parseInt = Double.valueOf(praise);
			if(parseInt>10000){
				
				String formatDoubleToString = String.valueOf(Utils.formatDoubleToString(parseInt/10000,"#0.0"));
				praise = formatDoubleToString+LifeApplication.getInstance().getString(R.string.myPraise);
			}
		} catch (Exception e) {
		}
		return praise;
	}

	/**
	 * Bitmap looked up from the cache by the shop picture URL after a successful detail response.
	 */
	Bitmap userImage;

	/**
	 * Passes the share fields set by the detail response; before that response arrives they are
	 * still null.
	 */
	private void openWriteComment() {
		Intent intent = new Intent(this, WriteCommentActivity.class);
		intent.putExtra("shareContent", shareContent);
		intent.putExtra("picUrl", picUrl);
		intent.putExtra("url", shareUrlPrefix+activityId);
		intent.putExtra("shareTitle", shareTitle);
		intent.putExtra("activityId", activityId);
		startActivity(intent);
	}

	// Sends the praise/browse request with opType "2" for this shop
	static void requestPraiseBrowse(ShopDetailActivity activity) {
		// Uses request id 10002. response has no branch for it, so its reply only dismisses the
		// loading popup and is logged.
		CommonNetHelper helper = new CommonNetHelper(activity);
		HashMap<String, String> params = RequestUtil.getCommonMap();
		params.put("id", activity.activityId);
		params.put("opType", "2");
		helper.requestNetData(params,
				UrlUtils.getUrlFromMap(activity, "url_query_praise_browse"),
				10002, null, activity, false);
	}

	/**
	 * Shows the dimming overlay and the bottom share panel, then plays the slide-in animation on
	 * the panel.
	 */
	static void showSharePanel(ShopDetailActivity activity) {
		activity.overlay.setVisibility(View.VISIBLE);
		activity.bottomPanel.setVisibility(View.VISIBLE);
		activity.bottomPanel.startAnimation(activity.bottomInAnim);
	}

	/**
	 * Hides the overlay and the panel and starts the bottom-out animation on the panel.
	 */
	static void hideSharePanel(ShopDetailActivity activity) {
		activity.overlay.setVisibility(View.GONE);
		activity.bottomPanel.setVisibility(View.GONE);
		activity.bottomPanel.startAnimation(activity.bottomOutAnim);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.layout_shop_detail;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to the Weibo share helper so that a single sign-on flow started
		// from this screen can complete.
		SinaWeiboShare.getInstance().onSsoResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_view_comments:
			Intent intent = new Intent(this, UserCommentActivity.class);
			intent.putExtra("activityId", activityId);
			startActivity(intent);
			break;

		case R.id.write_comment_btn:
			// An empty stored user name means no nickname yet. A logged-in user triggers the
			// user-info request, whose reply opens the editor or the set-name screen; anyone else
			// is sent to the login screen.
			if (UserManager.INSTANCE.getUserName().equals("")) {
				if (UserManager.INSTANCE.isLogin()) {
					requestUserInfo();
				}else {
					startActivity(LoginActivity.class);
				}
			} else {
				openWriteComment();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the draft text that WriteCommentActivity.onResume puts back into its editor, so
		// the draft is not shown for the next shop opened.
		LifeApplication.getInstance().commentContent = "";
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// city is only passed on to the related-offer layouts. activityId keys every request, the
		// praised checks and the comment intents.
		city = getIntent().getStringExtra("STRING_CITY");
		activityId = getIntent().getStringExtra("PREFERENTIAL_ID");
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.back_btn).setOnClickListener(
				new ShopDetailFinishClickListener(this));
		writeCommentButton = ((Button) findViewById(R.id.write_comment_btn));
		viewCommentsButton = ((Button) findViewById(R.id.detail_view_comments));
		writeCommentButton.setOnClickListener(this);
		viewCommentsButton.setOnClickListener(this);
		bottomInAnim = AnimUtil.getBottomInAnim();
		bottomOutAnim = AnimUtil.getBottomOutAnim();

		overlay = findViewById(R.id.overlay);
		overlay.setVisibility(View.GONE);
		overlay.setOnClickListener(new ShopDetailReloadClickListener(this));

		bottomPanel = findViewById(R.id.bottom_panel);
		bottomPanel.setVisibility(View.GONE);

		SinaWeiboShare.getInstance().initWeibo(this, "YOUR_WEIBO_APP_KEY",
				"http://creditcard.example/life",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog");
		WXShare.getInstance().setWXShareListener(
				new WxShareResultListener(this));
		SinaWeiboShare.getInstance().setWeiboShareListener(
				new WeiboShareResultListener(this));
		
		findViewById(R.id.weibo_share_etc).setOnClickListener(new ShopDetailRefreshListener(this));
		findViewById(R.id.wx_share_etc).setOnClickListener(new WxShareSendListener(this));
		findViewById(R.id.wx_share_timeline_etc).setOnClickListener(new WxTimelineShareListener(this));
		findViewById(R.id.weibo_share_etc2).setOnClickListener(new WeiboShareClickListener2(this));
		
		praiseButton = (Button) findViewById(R.id.share_detail);
		// An offer already recorded as praised gets the share_btn background here. The button
		// itself is disabled only once the detail response arrives.
		if (Utils.isPraised(activityId)) {
			praiseButton.setBackgroundResource(R.drawable.share_btn);
		}
		CommonNetHelper helper = new CommonNetHelper(this);
		// The loading popup shown here is dismissed at the start of response, whatever the request
		// id.
		showLoadingPopupWindow();
		HashMap<String, String> params = RequestUtil.getCommonMap();
		params.put("id", activityId);
		helper.requestNetData(params,
				UrlUtils.getUrlFromMap(this, "url_query_shop_detail"),
				10001, null, this, false);
	}

	public void requestUserInfo() {
		String result = UserManager.INSTANCE.getClientNo();
		if (result == null || result.length() == 0) {
			return;
		}
		CommonNetHelper helper = new CommonNetHelper(this);
		HashMap<String, String> params = RequestUtil.getCommonMap();
		params.put("clientId", result);
		helper.requestNetData(params,
				UrlUtils.getUrlFromMap(this, "url_query_user_image"),
				3, null, this, true);
	}

	@Override
	public void response(int status, Object response, int what, int requestId) {
		dismissLoadingPopupWindow();
		// The reply is expected as a byte array and is decoded with the platform default charset.
		String jsonData = new String((byte[]) response);
		LogsPrinter.debugInfo(TAG, "jsonData = " + jsonData);
		if (requestId == 10001) {
			try {
				ShopDetailBean result = JsonUtil.fromJson(jsonData,
						ShopDetailBean.class);
				// On a non-success reply or a JSON syntax error, shareContent is reset to null and
				// a toast is shown instead of the details.
				if (result.isSuccess()) {
					ShopDetailBean.ShopDetailBody body = result.body;
					((TextView) findViewById(R.id.app_title))
							.setText(body.shop.favorableType);
					((TextView) findViewById(R.id.shop_title))
							.setText(body.shop.title);
					ImageView shopTopImage = (ImageView) findViewById(R.id.shop_top_img);
					inflateImage(body.shop.pic, shopTopImage,
							R.drawable.shop_pic);
					TextView priceView = (TextView) findViewById(R.id.shop_price);
					// Integer.valueOf only tests the text. Whole numbers such as "88" use the
					// price format; anything else, such as "88.5", uses the alternate format. Both
					// formats receive the raw string.
					try {
						Integer.valueOf(body.shop.price);
						priceView.setText(getString(R.string.price,
								body.shop.price));
					} catch (NumberFormatException e) {
						priceView.setText(getString(R.string.alternate_price,
								body.shop.price));
					}

					TextView shopPhoneView = (TextView) findViewById(R.id.shop_phone_content);
					shopPhoneView.setText(getString(R.string.shop_phone,
							body.shop.phone));
					shopPhoneView
							.setOnClickListener(new PhoneClickListener(
									ShopDetailActivity.this, shopPhoneView));
					TextView shopAddressView = (TextView) findViewById(R.id.shpo_address_content);
					shopAddressView.setText(getString(R.string.shop_address,
							body.shop.address));
					// Any exception while reading the coordinates leaves the address without a
					// click handler, so no map can be opened from it.
					try {
						double latitude = body.shop.getLat();
						double loginate = body.shop.getLng();
						shopAddressView
								.setOnClickListener(new OpenShopMapClickListener(
										ShopDetailActivity.this, latitude,
										loginate, body));
					} catch (Exception e) {
						shopAddressView.setOnClickListener(null);
					}

					((TextView) findViewById(R.id.shop_browse)).setText(body.shop.getBrowse());

					TextView myPraise = (TextView) findViewById(R.id.shop_praise);
					myPraise.setText(getString(R.string.set_praise_text,body.shop.getPraise()));
					
					// Disabling blocks a second praise of an offer already recorded as praised.
					// PraiseClickListener2 also receives the praise text view and the body.
					if (Utils.isPraised(activityId)) {
						praiseButton.setEnabled(false);
					}
					praiseButton
							.setOnClickListener(new PraiseClickListener2(
									ShopDetailActivity.this, body, myPraise));
					String desc = body.coupon.desc;
					TextView shopDescription = (TextView) findViewById(R.id.preferential_description);
					// The description is collapsed to two lines. The more button stays visible
					// only for descriptions of 25 characters or more, for example a 30-character
					// text; null or shorter text hides it.
					shopDescription.setMaxLines(2);
					shopDescription.setText(desc);
					final TextView moreButton = ((TextView) findViewById(R.id.button_more));
					if (desc == null || desc.length() < 25) {
						moreButton.setVisibility(View.GONE);
					}

					moreButton
							.setOnClickListener(new ExpandTextClickListener2(
									ShopDetailActivity.this, shopDescription,
									moreButton));

					LinearLayout shopOtherAndAboutContainer = (LinearLayout) findViewById(R.id.shop_other_and_about_container);
					// The container shows when either list exists. Each link shows only for its
					// own list, and the divider only when both lists exist.
					if (body.hasOtherShop() || body.hasAboutShop()) {
						shopOtherAndAboutContainer.setVisibility(View.VISIBLE);
						TextView otherShopView = (TextView) findViewById(R.id.shop_other);
						otherShopView.setOnClickListener(new OtherShopOpenClickListener(
								ShopDetailActivity.this));
						otherShopView
								.setVisibility(body.hasOtherShop() ? View.VISIBLE
										: View.GONE);

						TextView aboutShopView = (TextView) findViewById(R.id.shop_about);
						aboutShopView.setOnClickListener(new NearbyShopOpenClickListener(
								ShopDetailActivity.this));
						aboutShopView
								.setVisibility(body.hasAboutShop() ? View.VISIBLE
										: View.GONE);

						ImageView shopPartitionView = (ImageView) findViewById(R.id.shop_partition);
						shopPartitionView
								.setVisibility(body.hasOtherShop()
										&& body.hasAboutShop() ? View.VISIBLE
										: View.GONE);
					} else {
						shopOtherAndAboutContainer.setVisibility(View.GONE);
					}

					((YouMayInterestPreferentialInfoLayout) findViewById(R.id.other_preferential))
							.setData(body.commendList, body.shop.id, city);
					((MerchantPreferentialInfoLayout) findViewById(R.id.merchant_other)).setData(
							body.coupon, body.shop.id, city, body);

					// Once the details are shown, the common option button becomes a refresh
					// button.
					ImageView connectView = (ImageView) findViewById(R.id.common_option_btn);
					connectView.setVisibility(View.VISIBLE);
					connectView.setImageResource(R.drawable.btn_refresh);
					connectView
							.setOnClickListener(new ShopDetailUpdateClickListener(
									ShopDetailActivity.this));
					findViewById(R.id.image_shades).setVisibility(View.VISIBLE);
					// The share text, title and picture are stored only on success;
					// openWriteComment passes them on to the editor.
					shareContent = getString(R.string.share_content);
					shareTitle = getString(R.string.wx_share_text_content,
							result.body.shop.title,result.body.coupon.desc);
					userImage = getCachedUserImage(result.body.shop.pic);
					picUrl= result.body.shop.pic;
				}else {
					shareContent = null;
					Toast.makeText(this, result.getRspDescription(), Toast.LENGTH_SHORT).show();
				}
			} catch (JsonSyntaxException e) {
				shareContent = null;
				Toast.makeText(this,R.string.parser_error, Toast.LENGTH_SHORT).show();
			}
		} else if (requestId == 3) {
			try {
				UserInfoBean bean = JsonUtil.fromJson(jsonData,UserInfoBean.class);
				// For request 3, a success with no body sends the user to set a name. A
				// non-success is dropped silently; a parse error shows a toast.
				if(bean.isSuccess()){
					if (bean.body != null) {
						// The fetched nickname and avatar are stored. A later write-comment click
						// with a non-empty name then opens the editor directly.
						UserManager.INSTANCE.setUserName(bean.body.nickName);
						UserManager.INSTANCE.setAvatar(bean.body.img);
						openWriteComment();
					} else {
						startActivity(SetNameActivity.class);
					}
				}
			} catch (JsonSyntaxException e) {
				Toast.makeText(this,R.string.parser_error, Toast.LENGTH_SHORT).show();
			}

		}
	}
}
