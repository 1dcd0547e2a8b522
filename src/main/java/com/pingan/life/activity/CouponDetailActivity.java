/*
 * Coupon detail page. process reads the coupon, shop and city ids, wires the back button, the
 * share overlay and the WeChat and Weibo share buttons, then sends request 10201 behind a loading
 * popup. response parses the reply and, on success, fills the coupon picture, texts,
 * supported-area row, use button and recommendations, and builds the share text. The static show
 * and hide methods toggle the overlay and share panel with the slide animations created in
 * process.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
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
import com.pingan.life.bean.CouponDetailBean;
import com.pingan.life.bean.CouponDetailBean.CouponDetailBody;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.StringUtil;
import com.pingan.life.view.YouMayInterestPreferentialInfoLayout;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;

/**
 * 卡券详细信息
 * 
 */
public class CouponDetailActivity extends BaseActivity implements HttpDataHandler {
	/**
	 * 卡券ID
	 */
	private String preferentialId;

	/**
	 * 商店id
	 */
	private String shopId;
	/**
	 * City from the intent, passed on to the recommendation list.
	 */
	String city;

	/**
	 * Both animations are created in process, so the panel methods work only after process has
	 * run.
	 */
	TranslateAnimation showAnimation;
	TranslateAnimation hideAnimation;

	/**
	 * 分享内容
	 */
	String shareContent;

	View overlayView;
	View detailPanel;

	/**
	 * 显示遮罩和分享面板
	 */
	static void showSharePanel(CouponDetailActivity activity) {
		activity.overlayView.setVisibility(View.VISIBLE);
		activity.detailPanel.setVisibility(View.VISIBLE);
		activity.detailPanel.startAnimation(activity.showAnimation);
	}

	/**
	 * 隐藏遮罩和分享面板
	 */
	static void hideSharePanel(CouponDetailActivity activity) {
		// Hides both views first, then starts the slide-out animation on the panel.
		activity.overlayView.setVisibility(View.GONE);
		activity.detailPanel.setVisibility(View.GONE);
		activity.detailPanel.startAnimation(activity.hideAnimation);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.page_coupon_detail;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to the Weibo single sign-on flow after the normal handling.
		SinaWeiboShare.getInstance().onSsoResult(requestCode, resultCode, data);
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		preferentialId = getIntent().getStringExtra("PREFERENTIAL_ID");
		shopId = getIntent().getStringExtra("SHOP_ID");
		city = getIntent().getStringExtra("STRING_CITY");
		// Without a coupon id, nothing can be requested, so the page closes; shopId and city may
		// be empty.
		if (StringUtil.isEmpty(preferentialId)) {
			finish();
			return;
		} else {
			((TextView) findViewById(R.id.tv_title)).setText(R.string.coupon_detail);
			View leftButton = findViewById(R.id.title_back_button);
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setOnClickListener(new CouponDetailFinishListener(this));
		}

		showAnimation = AnimUtil.getBottomInAnim();
		hideAnimation = AnimUtil.getBottomOutAnim();

		overlayView = findViewById(R.id.v_overlay);
		overlayView.setVisibility(View.GONE);
		overlayView.setOnClickListener(new CouponDetailUpdateClickListener(this));
		detailPanel = findViewById(R.id.ll_share);
		detailPanel.setVisibility(View.GONE);

		findViewById(R.id.btn_cancel_share).setOnClickListener(new CouponDetailRefreshListener(this));
		SinaWeiboShare.getInstance().initWeibo(this, "YOUR_WEIBO_APP_KEY",
				"http://creditcard.example/life",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog");
		WXShare.getInstance().setWXShareListener(new CouponDetailWXShareListener(this));
		SinaWeiboShare.getInstance().setWeiboShareListener(new CouponDetailWeiboShareListener(this));

		findViewById(R.id.iv_wx_share).setOnClickListener(new CouponDetailWXShareTextListener(this));

		findViewById(R.id.iv_wx_share_friend).setOnClickListener(new CouponDetailWXShareTextFriendsListener(this));

		findViewById(R.id.iv_sina_share).setOnClickListener(new CouponDetailSinaShareListener(this));

		// The popup is dismissed as the first step of response.
		showLoadingPopupWindow();

		CommonNetHelper commonNetHelper = new CommonNetHelper(this);
		HashMap<String, String> map = RequestUtil.getCommonMap();

		map.put("id", this.preferentialId);
		map.put("shopId", this.shopId);
		// The id 10201 is what response checks to pick this reply.
		commonNetHelper.requestNetData(map, UrlUtils.getUrlFromMap(this, "url_query_ticket_shop_detail"), 10201, null,
				this, false);
	}

	@Override
	public void response(int httpStatus, Object result, int responseLength, int requestId) {
		dismissLoadingPopupWindow();

		// The result is read as raw bytes and turned into text with the platform default charset.
		String resultStr = new String((byte[]) result);
		LogsPrinter.debugInfo(TAG, "response = " + resultStr);

		if (requestId == 10201) {
			try {
				CouponDetailBean bean = JsonUtil.fromJson(resultStr, CouponDetailBean.class);

				if (bean.isSuccess()) {
					CouponDetailBody body = bean.body;

					ImageView shareImage = (ImageView) findViewById(R.id.title_right_button);
					shareImage.setImageResource(R.drawable.share);
					shareImage.setVisibility(View.VISIBLE);
					// The share button appears only after a successful load.
					shareImage.setOnClickListener(new CouponDetailRefreshClickListener(this));

					((TextView) findViewById(R.id.tv_coupon_browse)).setText(body.coupon.getBrowse());

					FrameLayout flContainer = (FrameLayout) findViewById(R.id.fl_coupon_pic_container);

					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flContainer.getLayoutParams();
					if (params == null) {
						params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					}

					params.leftMargin = LifeApplication.dip2Px(15f);
					params.rightMargin = LifeApplication.dip2Px(15f);
					// The width is the screen width minus 15dp on each side, and the height keeps
					// a 650:390 ratio. With a 1080px screen and 15dp = 45px, the width is 990 and
					// the height is 990*390/650 = 594. Multiplying before dividing keeps the
					// integer result exact here.
					params.width = LifeApplication.getScreenWidth() - params.leftMargin - params.rightMargin;
					params.height = params.width * 390 / 650;

					flContainer.setLayoutParams(params);

					ImageView couponPic = (ImageView) findViewById(R.id.iv_coupon_pic);
					inflateImage(body.coupon.pic, couponPic, R.drawable.bg_common);

					((TextView) findViewById(R.id.tv_coupon_main_title)).setText(body.coupon.title);
					((TextView) findViewById(R.id.tv_coupon_detail)).setText(getString(R.string.coupon_detail_info, body.coupon.desc));
					((TextView) findViewById(R.id.tv_coupon_date)).setText(getString(R.string.coupon_detail_valid_date, body.coupon.startDate, body.coupon.endDate));

					// The supported-area row shows only when the count of other shops is above
					// zero.
					int otherShop = Integer.parseInt(body.otherShop);
					((LinearLayout) findViewById(R.id.ll_coupon_supported_area)).setVisibility(otherShop > 0 ? View.VISIBLE : View.GONE);
					TextView btnUse = ((TextView) findViewById(R.id.btn_coupon_detail));
					btnUse.setText(R.string.coupon_to_use);
					btnUse.setOnClickListener(new CouponDetailUseCouponListener(this, body));

					((YouMayInterestPreferentialInfoLayout) findViewById(R.id.rl_like_layout)).setData(body.commendList, shopId, city);

					// The scroll view stays hidden until a successful reply has filled it.
					findViewById(R.id.sv_coupon).setVisibility(View.VISIBLE);

					// Share text is set only on success; the failure paths clear it.
					shareContent = getString(R.string.share_coupon_info, bean.body.coupon.title, bean.body.coupon.desc);
				} else {
					shareContent = null;

					Toast.makeText(this, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
				}
			} catch (JsonSyntaxException e) {
				// Malformed JSON clears the share text just as a failed reply does, and then shows
				// a generic error.
				shareContent = null;

				Toast.makeText(this, R.string.response_exception, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
