/*
 * Shows the detail page for one activity. process reads the id, city and optional thumbnail URL
 * from the intent, wires the header, comment, praise and share controls, and requests the detail
 * data while a loading popup is shown. response dismisses that popup, then fills the page, share
 * text and share image from the reply. It also handles sign-up replies and user-info replies,
 * telling them apart by the parseMethod code. The share popup, the praise request and the sign-up
 * flow are static helpers that take the activity and use its fields, so those fields must already
 * be set by process.
 */
package com.pingan.life.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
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
import com.pingan.life.bean.ActivityDetailBean;
import com.pingan.life.bean.ApplyNowBean;
import com.pingan.life.bean.UserInfoBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.Utils;
import com.pingan.life.view.YouMayInterestPreferentialInfoLayout;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;

/**
 * 活动的详情
 */
public class ActivityDetailActivity extends BaseActivity implements View.OnClickListener,
HttpDataHandler{
	private Button commentButton;
	private Button userCommentButton;
	
	/**
	 * 分享弹窗用到的动画
	 */
	TranslateAnimation bottomInAnim;
	TranslateAnimation bottomOutAnim;
	View popupContainer;
	View popupView;
	
	/**
	 * Set from the PREFERENTIAL_ID extra. It is sent with the detail, praise and sign-up requests
	 * and with the comment screens.
	 */
	String activityId;
	/**
	 * Null until a detail reply succeeds, and reset to null when that reply fails or cannot be
	 * parsed, so the comment writer may receive null.
	 */
	String shareContent;
	String cityName;
	String shareTitle;
	
	/**
	 * The activity id is appended to this prefix to form the share link passed to the comment
	 * writer.
	 */
	String shareUrlPrefix="http://m.bank.example/xinyongka/youhui/index.html?v=3&st=youhui_info&id=";
	/** 点赞*/
	Button praiseButton;
	/**活动缩略图的url*/
	private String picUrl;
	Bitmap cachedUserImage;

	private final int defaultType = 3;

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_detail;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Forwards every result to the Weibo singleton so that its single-sign-on flow can finish
		// after returning from the external login screen.
		SinaWeiboShare.getInstance().onSsoResult(requestCode, resultCode, intent);
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		activityId = getIntent().getStringExtra("PREFERENTIAL_ID");
		cityName = getIntent().getStringExtra("STRING_CITY");
		picUrl = getIntent().getStringExtra("ACTIVITY_SMALL_PIC");
		TextView tvTitle = (TextView) findViewById(R.id.iv_title);
		tvTitle.setText(R.string.title_detail);
		View tvBack = findViewById(R.id.iv_back);
		tvBack.setVisibility(View.VISIBLE);
		tvBack.setOnClickListener(new FinishClickListener(this));
		
		ImageView shareButton=(ImageView)findViewById(R.id.iv_share);
		shareButton.setImageResource(R.drawable.share_action_selector_2);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(new DetailSecondaryClickListener(this));
		
		commentButton=(Button)findViewById(R.id.id_btn_want_comment);
		userCommentButton=(Button)findViewById(R.id.id_btn_show_comment);
		commentButton.setOnClickListener(this);
		userCommentButton.setOnClickListener(this);
		
		bottomInAnim=AnimUtil.getBottomInAnim();
		bottomOutAnim=AnimUtil.getBottomOutAnim();
		popupContainer = findViewById(R.id.popup_container);
		// The popup starts hidden; only showSharePopup makes it visible.
		popupContainer.setVisibility(View.GONE);
		popupContainer.setOnClickListener(new DetailHelperClickListener(this));
		popupView = findViewById(R.id.fl_popup);
		popupView.setVisibility(View.GONE);
		findViewById(R.id.id_share_close).setOnClickListener(new DetailAltHelperClickListener(this));
		
		// Weibo is initialised before its share listener is registered below, and before any of
		// the share buttons can be pressed.
		SinaWeiboShare.getInstance().initWeibo(this, "YOUR_WEIBO_APP_KEY"
				, "http://redirect.example/callback",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog");
		
        WXShare.getInstance().setWXShareListener(new WxShareListener(this));
        SinaWeiboShare.getInstance().setWeiboShareListener(new SinaWeiboShareListener(this));
        
        findViewById(R.id.id_bt_wechat_friend).setOnClickListener(new WxShareClickListener(this));
        findViewById(R.id.id_bt_wechat_moment).setOnClickListener(new WxTimelineShareClickListener(this));
        findViewById(R.id.id_bt_sina_weibo).setOnClickListener(new WeiboShareClickListener(this));
        
		praiseButton=(Button)findViewById(R.id.id_btn_like);
		// Restores the praised look for an id that was already praised. The button is only
		// disabled after the detail reply arrives.
		if(Utils.isPraised(activityId)){
			praiseButton.setBackgroundResource(R.drawable.already_praised);
		}

		CommonNetHelper netHelper = new CommonNetHelper(this);
		HashMap<String,String> paramsMap = RequestUtil.getCommonMap();
		paramsMap.put("id", activityId);
		String url = UrlUtils.getUrlFromMap(this,"url_query_huodong_detail");
		// Tags the request with 10101, which is the parseMethod value response uses to pick the
		// detail branch. The loading popup shown next is dismissed at the start of response.
		netHelper.requestNetData(paramsMap, url, 10101, null, this, false);
		showLoadingPopupWindow();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.id_btn_want_comment:
			// An empty user name decides the path. A logged-in user without a name first fetches
			// profile data, and requestUserInfo's reply opens the writer. A user who is not logged
			// in goes to the login page. A user with a name opens the writer at once.
			if(UserManager.INSTANCE.getUserName().equals("")) {
				if(UserManager.INSTANCE.isLogin()) {
					requestUserInfo();
				}
				else {
					startActivity(LoginActivity.class);
				}
			}
			else {
				startWriteComment();
			}
			break;
		case R.id.id_btn_show_comment:
			Intent intent=new Intent(this,UserCommentActivity.class);
			intent.putExtra("activityId", activityId);
			startActivity(intent);
			break;
		}
	}
	
	/**
	 * 跳转到写点评页面并进行相应的初始化
	 */
	private void startWriteComment(){
		Intent intent = new Intent(ActivityDetailActivity.this, WriteCommentActivity.class);
		intent.putExtra("shareContent", shareContent);
		intent.putExtra("picUrl", picUrl);
		intent.putExtra("url", shareUrlPrefix+activityId);
		intent.putExtra("shareTitle", shareTitle);
		intent.putExtra("activityId", activityId);
		startActivity(intent);
	}

	/**
	 * 提交点赞
	 */
	static void sendPraise(ActivityDetailActivity activity) {
		CommonNetHelper netHelper = new CommonNetHelper(activity);
		HashMap<String, String> paramsMap = RequestUtil.getCommonMap();
		paramsMap.put("id", activity.activityId);
		paramsMap.put("opType", "2");
		netHelper.requestNetData(paramsMap, UrlUtils.getUrlFromMap(activity, "url_query_praise_browse"), 10103, null,
				activity, false);
	}

	/**
	 * 立即报名，未登录时先跳转登录
	 */
	static void applyNow(ActivityDetailActivity activity) {
		if (!UserManager.INSTANCE.isLogin()) {
			Toast.makeText(activity, R.string.you_are_not_login, Toast.LENGTH_SHORT).show();
			activity.startActivity(LoginActivity.class);
		} else {
			activity.showLoadingPopupWindow();
			String clientNo = UserManager.INSTANCE.getClientNo();
			CommonNetHelper netHelper = new CommonNetHelper(activity);
			HashMap<String, String> paramsMap = RequestUtil.getCommonMap();
			paramsMap.put("id", activity.activityId);
			paramsMap.put("clientNo", clientNo);
			netHelper.requestNetData(paramsMap, UrlUtils.getUrlFromMap(activity, "url_apply_now"), 10102, null, activity,
					false);
		}
	}

	/**
	 * 显示分享弹窗
	 */
	static void showSharePopup(ActivityDetailActivity activity) {
		activity.popupContainer.setVisibility(View.VISIBLE);
		activity.popupView.setVisibility(View.VISIBLE);
		activity.popupView.startAnimation(activity.bottomInAnim);
	}

	/**
	 * 隐藏分享弹窗
	 */
	static void hideSharePopup(ActivityDetailActivity activity) {
		activity.popupContainer.setVisibility(View.GONE);
		activity.popupView.setVisibility(View.GONE);
		activity.popupView.startAnimation(activity.bottomOutAnim);
	}

	/**
	 * 数值超过10000时按10000为单位换算并追加单位，解析失败则原样返回
	 */
	public String getPraise(String praise) {
		try {
			double praiseCount = Double.valueOf(praise);
			if (praiseCount > 10000.0) {
				String formatted = String.valueOf(Utils.formatDoubleToString(praiseCount / 10000.0, "#0.0"));
				praise = formatted + LifeApplication.getInstance().getString(R.string.wan);
			}
		} catch (Exception e) {
		}
		return praise;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the draft comment held on the application singleton, so the next detail page
		// starts with no draft.
		LifeApplication.getInstance().commentContent="";
	}

	/**
	 * Quietly does nothing when there is no client number. Otherwise the reply is tagged 3 and
	 * handled by response, which stores the nickname and avatar and opens the writer.
	 */
	public void requestUserInfo() {
	  String clientNo = UserManager.INSTANCE.getClientNo();

	  if (clientNo == null || clientNo.length() == 0) {
		  return;
	  }
	  CommonNetHelper netHelper = new CommonNetHelper(ActivityDetailActivity.this);
	  HashMap<String, String> paramsMap = RequestUtil.getCommonMap();
	  paramsMap.put("clientId", clientNo);
	  String urlStr = UrlUtils.getUrlFromMap(ActivityDetailActivity.this, "url_query_user_image");
	  netHelper.requestNetData(paramsMap, urlStr, 3, null, ActivityDetailActivity.this, true);
	}

  	@Override
	public void response(int flag, Object statusCode, int requestCode, int parseMethod) {
		// Runs for every reply, including those that never showed the popup. The payload is
		// decoded with the platform default charset.
		dismissLoadingPopupWindow();
		String jsonData = new String((byte[]) statusCode);
		LogsPrinter.debugInfo(TAG, "jsonData = "+jsonData);
		if(parseMethod == 10101){
			try {
				ActivityDetailBean detailBean = JsonUtil.fromJson(jsonData, ActivityDetailBean.class);
				if(detailBean.isSuccess()){
					ActivityDetailBean.ActivityDetailBody detailBody = detailBean.body;
					TextView tvTitle = (TextView) findViewById(R.id.activity_detail_title);
					tvTitle.setText(detailBody.shop.title);

					TextView tvDuration = (TextView) findViewById(R.id.activity_duration);
					tvDuration.setText(getString(R.string.format_duration,detailBody.shop.pubDate));

//					计算高度
					FrameLayout imgLayout = (FrameLayout) findViewById(R.id.img_layout);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLayout.getLayoutParams();
					if(params == null) {
						params = new LinearLayout.LayoutParams(
								android.view.ViewGroup.LayoutParams.MATCH_PARENT,
								android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
					}
					int width = LifeApplication.getScreenWidth();
					width -= LifeApplication.dip2Px(30.0F);
					params.width = width;
					// Keeps a 650:300 aspect ratio for the image frame. For example, a width of
					// 990 px gives a height of 990*300/650 = 456 after integer division.
					params.height = params.width * 300 / 650;
					imgLayout.setLayoutParams(params);

					ImageView imgView = (ImageView) findViewById(R.id.activity_detail_image);
					inflateImage(detailBody.shop.pic,imgView,R.drawable.bg_add_preferential_item);

					//浏览数
					TextView popularity = (TextView) findViewById(R.id.tv_popularity);
					//设置数据
					popularity.setText(detailBody.shop.getBrowse());
					
					//报名人数
					TextView signNum = (TextView) findViewById(R.id.id_sign_num);
					if(detailBody.shop.isCanSign()) {
						signNum.setVisibility(View.VISIBLE);
						signNum.setText(getString(R.string.format_activity_sign_num,
								detailBody.shop.getSignNum()));
					}else{
						signNum.setVisibility(View.GONE);
					}
					
					//点赞数
					final TextView priaseNum = (TextView) findViewById(R.id.id_praise_num);
					priaseNum.setText(getString(R.string.format_like,detailBody.shop.getPraise()));
					// A previously praised activity has its button disabled, although the click
					// listener is still attached.
					if(Utils.isPraised(activityId)){
						praiseButton.setEnabled(false);
					}
					praiseButton.setOnClickListener(new PraiseClickListener(this, detailBody, priaseNum));

					//活动时间
					SpannableString formatday = new SpannableString(getString(R.string.format_day));
					// Only the label prefix is coloured dark grey; the appended date range keeps
					// the default text colour.
					formatday.setSpan(new ActivityDetailActivity.ColorSpan(Color.rgb(51,51,51)), 0, formatday.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					SpannableStringBuilder builder = new SpannableStringBuilder();
					builder.append(formatday);
					builder.append(getString(R.string.format_activity_time,
							new Object[] { detailBody.shop.startDate, detailBody.shop.endDate }));

					TextView tvTime = (TextView) findViewById(R.id.activity_time);
					tvTime.setText(builder);
					//优惠内容
					String strInfo = detailBody.shop.content;
					final TextView offerContent = (TextView) findViewById(R.id.offer_content);
					// Content starts clamped to two lines. Text shorter than 25 characters, or
					// missing, hides the see-more link, because two lines are assumed to be
					// enough.
					offerContent.setMaxLines(2);
					offerContent.setText(detailBody.shop.content);
					final TextView seeMore=(TextView)findViewById(R.id.see_more);
					if(null==strInfo||strInfo.length()<25){
						seeMore.setVisibility(View.GONE);
					}
					seeMore.setOnClickListener(new ExpandTextClickListener(this, offerContent, seeMore));

					String desc = detailBody.shop.desc;
					//详情内容
					final TextView tvInfo = (TextView) findViewById(R.id.activity_info);
					tvInfo.setMaxLines(2);
					tvInfo.setText(desc);
					final TextView seeMoreAlt=(TextView)findViewById(R.id.see_more_alt);
					// Uses the same 25-character rule as the offer content, applied to the
					// description.
					if(null==desc||desc.length()<25){
						seeMoreAlt.setVisibility(View.GONE);
					}
					seeMoreAlt.setOnClickListener(new ExpandTextAltClickListener(this, tvInfo, seeMoreAlt));

					Button applyNow = (Button) findViewById(R.id.id_btn_apply_now);
					applyNow.setOnClickListener(new DetailActionClickListener(this));
					// Sign-up is offered only when the activity allows it, matching the visibility
					// of the sign-up count above.
					if(detailBody.shop.isCanSign()) {
						applyNow.setVisibility(View.VISIBLE);
					}else{
						applyNow.setVisibility(View.GONE);
					}

					//参与门店
					View itemView = findViewById(R.id.id_item_participate_shop);
					if(detailBody.hasAttendShop()) {
						itemView.setVisibility(View.VISIBLE);
						itemView.setOnClickListener(new ShopIntentClickListener(this, detailBody));
					}
					else {
						itemView.setVisibility(View.GONE);
					}

					//为您推荐
					YouMayInterestPreferentialInfoLayout youMayInterestView = (YouMayInterestPreferentialInfoLayout) findViewById(R.id.layout_may_intereset_activity);
					youMayInterestView.setData(detailBody.commendList, detailBody.shop.id, cityName);

					findViewById(R.id.id_bottom_option).setVisibility(View.VISIBLE);
					shareContent=getString(R.string.detail_share_content);
					// The share title combines the activity title and content through a format
					// string.
					shareTitle=getString(R.string.detail_share_title,
							new Object[]{detailBean.body.shop.title, detailBean.body.shop.content});
					//上个页面传来了图片则优先使用，否则用详情页的图片
					if(null==picUrl){
						picUrl=detailBean.body.shop.pic;
					}
					cachedUserImage=getCachedUserImage(picUrl);
					
					String strContent=detailBean.body.shop.content;
					if(!TextUtils.isEmpty(strContent)){
						// The content is appended only when it is non-empty, so the share text
						// never ends with an empty suffix.
						shareContent+=("，具体活动内容："+strContent);
					}
				}
				else{
					// Clearing the share text stops a stale value from an earlier reply being
					// shared.
					shareContent=null;
					Toast.makeText(this, detailBean.getRspDescription(), Toast.LENGTH_SHORT).show();
				}
			} catch (JsonSyntaxException e) {
				shareContent=null;
				Toast.makeText(this, R.string.server_data_format_error, Toast.LENGTH_SHORT).show();
			}
		}else if(parseMethod == 10102){
			try {
				ApplyNowBean applyNowBean = JsonUtil.fromJson(jsonData, ApplyNowBean.class);
				Toast.makeText(this, applyNowBean.getRspDescription(), Toast.LENGTH_SHORT).show();
			} catch (JsonSyntaxException e) {
				Toast.makeText(this, R.string.server_data_format_error, Toast.LENGTH_SHORT).show();
			}
		}else if (parseMethod == 3) {
			try {
				UserInfoBean bean = JsonUtil.fromJson(jsonData, UserInfoBean.class);
				// An unsuccessful reply ends the flow without opening any screen.
				if (!bean.isSuccess()) {
					return;
				}
				UserInfoBean.UserInfoBody body = bean.body;
				// A success with no body means the user has no profile yet, so the name-setting
				// screen opens instead of the writer. A parse error leads to the same screen.
				if (body!=null) {
//					Have sent name and avatar
					UserManager.INSTANCE.setUserName(body.nickName);
					UserManager.INSTANCE.setAvatar(body.img);
					startWriteComment();
				} else {
					startActivity(SetNameActivity.class);
				}
			} catch (JsonSyntaxException e) {
				startActivity(SetNameActivity.class);
			}
		}
	}

	/**
	 * Overrides updateDrawState without calling super, so the span only sets the colour and adds
	 * none of ClickableSpan's default underline or link colour. Its click handler does nothing.
	 */
	public static class ColorSpan extends ClickableSpan {
	    private int color;

	    public ColorSpan(int color) {
	        this.color = color;
	    }

	    @Override
	    public void onClick(View widget) {}

	    @Override
	    public void updateDrawState(TextPaint ds) {
	        ds.setColor(this.color);
	    }
	}
}
