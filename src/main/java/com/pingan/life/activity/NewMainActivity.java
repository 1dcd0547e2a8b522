/*
 * Hosts the four main tabs in a ViewPager (home, credit card, nearby offers, more) with a sliding
 * indicator a quarter of the screen wide. onCreate builds the pager and views. process then asks
 * for location and, when online, checks for a new version, while requestUserInfo fetches profile
 * data; both replies arrive in response, keyed by tag 1 or 2. onActivityResult chains the avatar
 * flow: an image from request 643 or 644 is resized into the avatar path, cropped under request
 * 645, then shown and uploaded. onPause and onResume share GlobleDataManager.lastResumeTime to log
 * the user out after a long absence, and back presses are counted in a static field for a
 * press-twice exit.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.common.view.CustomDialog;
import com.pingan.life.R;
import com.pingan.life.adapter.FragAdapter;
import com.pingan.life.bean.UserInfoBean;
import com.pingan.life.bean.VersionUpdateBean;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.cropImage.CropImageActivity;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.GlobleDataManager;
import com.pingan.life.manager.SharedPreferencesManager;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.BitmapUtil;
import com.pingan.life.util.MediaUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.VersionUtil;
import com.pingan.life.xiuqiu.client.XiuQiuMsgService;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;

public class NewMainActivity extends AbsBaseActivity implements HttpDataHandler {

	/**
	 * Tab indices in pager order. currentTab holds the tab the indicator currently sits under and
	 * is the start point of its next slide.
	 */
	private final int homeTab = 0;
	private final int creditCardTab = 1;
	private final int nearTab = 2;
	int currentTab = 0;

	/**
	 * Static so the static helpers and nearPreferential can reach them without an instance.
	 * onDestroy clears viewPager, so null means there is no live main screen.
	 */
	static ViewPager viewPager;
	static int screenWidth;

	View indicatorView;
	Button loginButton;

	private TextView tabTitle1;
	private TextView tabTitle2;
	private TextView tabTitle3;
	private TextView tabTitle4;
	
	private Fragment currentFragment;
	private WebView mWebView;

	MyCreditCardFragment creditCardFragment = new MyCreditCardFragment();

	/**
	 * X offset of a tab's left edge: index times a quarter of the screen width. For example, 1080
	 * px and index 2 give 270 + 270 = 540. The quarter is rounded down first, so widths not
	 * divisible by 4 leave a few pixels at the right.
	 */
	private static int getTabOffset(int index) {
		int width = screenWidth / 4;
		int offset = 0;
		for (int i = 0; i < index; i++) {
			offset += width;
		}
		return offset;
	}

	// Common message header fields for requests
	static List<BasicNameValuePair> buildRequestParams() {
		// Built fresh on each call so reqTime is the current time in milliseconds; custString is
		// sent empty.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("msgVersion", "1.0"));
		list.add(new BasicNameValuePair("reqAppId", "YOUR_REQ_APP_ID"));
		list.add(new BasicNameValuePair("custString", ""));
		list.add(new BasicNameValuePair("reqTime", String.valueOf(System.currentTimeMillis())));
		return list;
	}

	// Slides the tab indicator from the current tab to the given one
	static void startIndicatorAnimation(NewMainActivity activity, int index) {
		// Slides horizontally only, from currentTab's offset to the target's, so currentTab must
		// still hold the old tab when this runs. fillAfter keeps the indicator at the end position
		// after the 300 ms run.
		TranslateAnimation animation = new TranslateAnimation(getTabOffset(activity.currentTab),
				getTabOffset(index), 0.0F, 0.0F);
		animation.setDuration(300L);
		animation.setFillAfter(true);
		activity.indicatorView.startAnimation(animation);
	}

	private FragAdapter pagerAdapter;
	private boolean needAutoLogout = true;

	/**
	 * Opens the crop screen on the given file under request 645, which onActivityResult handles to
	 * show and upload the result. BOOL_USE_SQUARE_IMAGE is put twice; the later put replaces the
	 * earlier, so true is what arrives.
	 */
	private void startCropImage(String path) {
		Intent intent = new Intent(this, CropImageActivity.class);
		intent.putExtra("BOOL_USE_SQUARE_IMAGE", false);
		intent.putExtra("STRING_IMAGE_PATH", path);
		intent.putExtra("BOOL_USE_SQUARE_IMAGE", true);
		startActivityForResult(intent, 645);
	}

	static void showHintToast(NewMainActivity activity) {
		Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.logout_success),
				Toast.LENGTH_SHORT).show();
	}

	static void resetBackPressCount() {
		backPressCount = 0;
	}

	/**
	 * Switches the pager to the nearby-offers tab (index 2) from anywhere. It does nothing once
	 * onDestroy has cleared the pager.
	 */
	public static void nearPreferential() {
		if (viewPager != null) {
			viewPager.setCurrentItem(2);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes fragment requests (their index in the upper bits) on to the fragment.
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// 641: refreshes the nickname and avatar from the server.
		case 641:
			requestUserInfo();
			break;
		// 643: resizes the file already at the avatar path in place; cropping starts only if the
		// resize reports it is not too large.
		case 643:
			if (resultCode == RESULT_OK) {
				String avatarFilePath = MoreFragment.avatarFilePath;
				boolean fileNotTooLarge = MediaUtil.resizeAndCopyImageFile(
						avatarFilePath, avatarFilePath, true);
				if (fileNotTooLarge) {
					startCropImage(avatarFilePath);
				}
			}
			break;
		// 644: the result carries a content Uri whose data is copied into the avatar path,
		// followed by the same size check and crop.
		case 644:
			if (resultCode == RESULT_OK && data != null) {
				Uri photoUri = data.getData();
				if (photoUri != null) {
					String avatarFilePath = MoreFragment.avatarFilePath;
					boolean fileNotTooLarge = MediaUtil
							.saveUriToFileAndResizeIfNeeded(
									getContentResolver(), photoUri,
									avatarFilePath);
					if (fileNotTooLarge) {
						startCropImage(avatarFilePath);
					}
				}
			}
			break;
		// 645: cropping finished. A bitmap too large for memory is skipped so the upload still
		// runs, and the upload needs a non-empty client number.
		case 645:
			if (resultCode == RESULT_OK) {
				try {
					Bitmap bitmap = BitmapUtil
							.loadImage(MoreFragment.avatarFilePath);
					MoreFragment.getAvatar().setImageBitmap(bitmap);
				} catch (OutOfMemoryError e) {
				}

				String clientNO = UserManager.INSTANCE.getClientNo();
				if (clientNO == null || clientNO.length() == 0) {
					return;
				}
				AvatarUploadTask2 uploadTask = new AvatarUploadTask2(this, clientNO, MoreFragment.avatarFilePath);
				uploadTask.execute();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Counts back presses that no fragment consumed. It is static, so it outlives a single
	 * instance and resetBackPressCount can clear it.
	 */
	static int backPressCount = 0;

	@Override
	public void onBackPressed() {
		boolean consumed = false;
		backPressCount++;
		
		// The page fragment gets the first chance; if it consumes the press, the count restarts
		// from zero.
		if(currentFragment != null && currentFragment instanceof BaseNaviFragment){
			consumed = ((BaseNaviFragment)currentFragment).onBackPressed();
		}
		
		if (!consumed) {
			// Second unconsumed press: stops the message service, then finishes and exits the app.
			if (backPressCount >= 2) {
				Intent service = new Intent(NewMainActivity.this, XiuQiuMsgService.class);
				stopService(service);
				
				super.onBackPressed();
				finish();
				exitApp();
			} else {
				Toast.makeText(this, R.string.tap_again_to_exit, Toast.LENGTH_SHORT).show();
				// First press: shows the hint and runs ExitTimerTask after 5 seconds. The wrapper
				// cancels the timer after that single run, so its thread ends.
				final Timer timer = new Timer();
				final TimerTask task = new ExitTimerTask(this);
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						task.run();
						timer.cancel();
					}
				}, 5000L);
			}
		} else{
			backPressCount = 0;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Measured before any view uses it: the indicator width and getTabOffset both divide it by
		// four.
		screenWidth = metrics.widthPixels;

		loginButton = (Button) findViewById(R.id.login_button);
		viewPager = (ViewPager) findViewById(R.id.tab_pager);
		tabTitle1 = (TextView) findViewById(R.id.tab_title1);
		tabTitle2 = (TextView) findViewById(R.id.tab_title2);
		tabTitle3 = (TextView) findViewById(R.id.tab_title3);
		tabTitle4 = (TextView) findViewById(R.id.tab_title4);
		
		MainTabClickListener tabClickHandler = new MainTabClickListener(this);
		tabTitle1.setOnClickListener(tabClickHandler);
		tabTitle2.setOnClickListener(tabClickHandler);
		tabTitle3.setOnClickListener(tabClickHandler);
		tabTitle4.setOnClickListener(tabClickHandler);

		indicatorView = findViewById(R.id.indicator);
		// The indicator is one tab wide and 8 px high.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				screenWidth / 4, 8);
		indicatorView.setLayoutParams(params);

		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new NewHomeFragment());
		fragments.add(creditCardFragment);
		fragments.add(new NearPreferentialFragment());
		fragments.add(new MoreFragment());
		pagerAdapter = new FragAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// With four pages, a limit of 3 keeps every fragment alive while switching tabs.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(new ViewPagerPageChangeListener(this, (byte) 0));
		
		loginButton.setOnClickListener(new LogoutClickListener(this));

		RelativeLayout indicatorLayout = (RelativeLayout) this.findViewById(R.id.tab_indicator_layout);
		// The hint overlay shows only while the stored flag is false. The flag is set true right
		// after, so the overlay appears on the first launch only.
		if (SharedPreferencesManager.INSTANCE.getIsIndicatorShown()) {
			indicatorLayout.setVisibility(View.GONE);
		} else {
			indicatorLayout.setVisibility(View.VISIBLE);
		}
		indicatorLayout.setOnClickListener(new HideViewClickListener(this, indicatorLayout));
		SharedPreferencesManager.INSTANCE.setIsIndicatorShown(true);

		// Created from the application context with JavaScript, DOM storage, geolocation and zoom
		// enabled. The smallest initial scale combined with a wide viewport shows the page zoomed
		// out.
		mWebView = new WebView(this.getApplicationContext());
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);

		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setGeolocationEnabled(true);
		mWebView.getSettings().setBuiltInZoomControls(true);

		mWebView.setInitialScale(1);

		mWebView.requestFocus();
		mWebView.setScrollbarFadingEnabled(true);

		mWebView.loadUrl("https://m.sample.example/xinyongka/index.screen?"
				+ "menuType=settledBill&cid=sampleapp&identifier=callback");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent == null)
			return;

		intent.getBooleanExtra("BOOL_GO_TO_MOVIE", false);
		intent.getBooleanExtra("BOOL_GO_TO_HOME", false);
	}

	@Override
	protected void onPause() {
		// Records when the screen left the foreground; onResume compares against this time to
		// decide on auto logout.
		GlobleDataManager.lastResumeTime = System.currentTimeMillis();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Destroys the WebView before the activity goes away.
		if (mWebView != null) {
			mWebView.destroy();
			mWebView = null;
		}
		// Clears the static pager only if it still belongs to this instance, so a newer main
		// screen keeps its pager.
		if (viewPager == findViewById(R.id.tab_pager)) {
			viewPager = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Sets only the logout label; onResume, which follows in the lifecycle, also sets the
		// login label for a logged-out user.
		if (UserManager.INSTANCE.isLogin()) {
			loginButton.setText(R.string.index_logout);
		}

	}

	// 如果mian页面onResume时间异常，清楚用户状态，如果在登录状态的，增加弹出框，告知账户注销，重新登录
	@Override
	protected void onResume() {
		// Auto logout applies only when returning from the home screen after a recorded pause more
		// than 900000 ms (15 minutes) old. A zero timestamp means there has been no pause since
		// the last resume.
		long nowTime = System.currentTimeMillis();
		if (BaseActivity.isResumeFromeHome() && GlobleDataManager.lastResumeTime != 0
				&& (nowTime - GlobleDataManager.lastResumeTime) > 900000L) {
			// The dialog is decided before logOut, so isLogin still reflects the old state.
			// setNeedAutoLogout(false) suppresses only the dialog, not the logout.
			if (needAutoLogout && UserManager.INSTANCE.isLogin()) {
				final CustomDialog reLoginDialog = new CustomDialog(this, R.layout.layout_confirm_dialog,
						R.style.dialog, false);
				reLoginDialog.setConfirmButtonText(getString(R.string.confirm));
				reLoginDialog.setMessage(getString(R.string.auto_logout_hint));
				reLoginDialog.setConfirmListener(new LogoutConfirmListener(this, reLoginDialog));
				reLoginDialog.setCanceledOnTouchOutside(false);
				reLoginDialog.setCancelable(false);
				reLoginDialog.show();
			}

			UserManager.INSTANCE.logOut();
		}

		// Reset on every resume so the same pause is never counted twice.
		GlobleDataManager.lastResumeTime = 0;
		super.onResume();

		if (UserManager.INSTANCE.isLogin()) {
			loginButton.setText(R.string.index_logout);
		} else {
			loginButton.setText(R.string.index_login);
		}
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.main_content_frame;
	}

	@Override
	protected void initPageView() {
	}

	@Override
	protected void initPageViewListener() {
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		
		// Starts a location request. The version check runs only when a network is available,
		// sending the local version name and platForm "1" under tag 1.
		BaiduLocationManager.INSTANCE.getLocation(new NoOpLocationListener(
				this));
		
		if (CommonHelper.isNetworkAvailable(this)) {
			String url = UrlUtils.getUrlFromMap(this,
					"url_update_version");
			Map<String, String> params = new HashMap<String, String>();
			params.put("version", VersionUtil.getLocalVersionName(this));
			params.put("platForm", "1");
			CommonNetHelper netHelper = new CommonNetHelper(this);
			netHelper.requestNetData(params, url, 1, null, this, true);
		}
		
	}

	/**
	 * Skips the request when there is no client number; otherwise asks for the user's profile
	 * under tag 2.
	 */
	public void requestUserInfo() {
		String clientNo;
		clientNo = UserManager.INSTANCE.getClientNo();
		if (clientNo == null || clientNo.length() == 0) {
			return;
		}
		CommonNetHelper netHelper = new CommonNetHelper(this);
		HashMap<String, String> params = RequestUtil.getCommonMap();
		params.put("clientId", clientNo);

		String url = UrlUtils.getUrlFromMap(this,
				"url_query_user_image");
		netHelper.requestNetData(params, url, 2, null, this, true);
	}

	@Override
	public void response(int statusCode, Object response, int failedFlag,
			int requestTag) {

		// Version reply: needs status 0 and a non-null body. Any exception while parsing or
		// building the dialog is swallowed, so a bad reply shows nothing.
		if (requestTag == 1) {

			if (statusCode != 0) {
				return;
			}

			if (response == null) {
				return;
			}

			try {
				String jsonString = new String((byte[]) response);
				VersionUpdateBean bean = JsonUtil.fromJson(jsonString,
						VersionUpdateBean.class);
				if (bean.isSuccess() && bean.getBody() != null) {

					final String reminder = bean.getMessage();
					final String url = bean.getUrl();
					String isForce = bean.getIsForce();

					// Code "00" means a dialog is due. With isForce "0" it has a single download
					// button, cannot be dismissed by touching outside, and cancelling it runs
					// ExitOnCancelListener. Any other isForce gives two buttons: download now or
					// later.
					boolean showUpdateDialog = "00".equals(bean.getCode());
					boolean canClose = "0".equals(isForce);// 是否强制更新
					if (showUpdateDialog && canClose) {
						final CustomDialog cd = new CustomDialog(this,
								R.layout.layout_confirm_dialog,
								R.style.dialog, false);
						cd.setConfirmButtonText(getString(R.string.download_now));
						cd.setMessage(reminder);
						cd.setConfirmListener(new UpdateDialogClickListener(this, cd, url));
						cd.setCanceledOnTouchOutside(false);
						cd.setOnCancelListener(new ExitOnCancelListener(this));
						cd.show();
					} else if (showUpdateDialog) {
						dialogTools
								.showTwoButtonAlertDialog(
										reminder,
										this,
										getString(R.string.download_now),
										getString(R.string.handle_it_later),
										new OpenUrlClickListener(this, url), new NoOpClickListener(this));
					}

				}
			} catch (Exception ex) {
			}

		} else if (requestTag == 2) {
			// Profile reply: on success, copies the nickname and avatar into UserManager. A
			// missing body or malformed JSON changes nothing.
			if (statusCode != 0 || response == null) {
				return;
			}
			String jsonString = new String((byte[]) response);
			try {
				UserInfoBean bean = JsonUtil.fromJson(jsonString, UserInfoBean.class);
				if (!bean.isSuccess()) {
					return;
				}

				UserInfoBean.UserInfoBody body = bean.body;
				if(body != null){
					UserManager.INSTANCE.setUserName(body.nickName);
					UserManager.INSTANCE.setAvatar(body.img);
				}
			} catch (JsonSyntaxException e) {
			}
		}
	}

	/**
	 * Empty, so calls to it have no effect on this screen.
	 */
	@Override
	public void showDialog() {
	}

	/**
	 * Shows a one-button network warning and, if the top container holds a HomeFragment, stops its
	 * loading indicator.
	 */
	@Override
	public void showNetWarningInfo() {
		dialogTools.showOneButtonAlertDialog(
				getString(R.string.NetWarningInfo), this, false);
		Fragment f = getSupportFragmentManager().findFragmentById(R.id.top_fragment_container);
		
		if (f instanceof HomeFragment) {
			((HomeFragment) f).dismissPage1Loading();
		}
	}

	/**
	 * Turns the auto-logout dialog in onResume on or off; the logout itself still happens either
	 * way.
	 */
	public void setNeedAutoLogout(boolean needAutoLogout) {
		this.needAutoLogout = needAutoLogout;
	}

}
