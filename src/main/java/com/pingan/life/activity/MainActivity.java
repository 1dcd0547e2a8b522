/*
 * Hosts the main screen, a sliding menu over a content container whose fragment is chosen from
 * intent flags and swapped by switchContent. On creation it also shows a first-run indicator
 * overlay and starts a location request. When the network is up, it asks the server whether a
 * newer version exists, and response turns the reply into an optional or forced update dialog.
 * onPause and onResume share GlobleDataManager.lastResumeTime to log the user out after more than
 * fifteen minutes away. Leaving the app takes two back presses, counted in a static counter,
 * unless the current fragment consumes them.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.slidingmenu.SlidingMenu;
import com.pingan.common.slidingmenu.app.SlidingFragmentActivity;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.common.view.CustomDialog;
import com.pingan.life.R;
import com.pingan.life.bean.VersionUpdateBean;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.GlobleDataManager;
import com.pingan.life.manager.SharedPreferencesManager;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.VersionUtil;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends SlidingFragmentActivity implements HttpDataHandler{

	/**
	 * Fragment shown in main_fragment_container; it is asked first on back presses when it is a
	 * BaseNaviFragment.
	 */
	private Fragment currentFragment;

	/** 点击返回键次数 */
	static int backPressCount = 0;
	
	private final int defaultMode = 1;

	static void resetBackPressCount() {
		backPressCount = 0;
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected void initPageView() {

	}

	@Override
	protected void initPageViewListener() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override 
	protected void process(Bundle savedInstanceState) {
		// 设置侧滑菜单的背后视图
		if (findViewById(R.id.menu_fragment_container) == null) {
			setBehindContentView(R.layout.menu_frame);
			getSlidingMenu().setSlidingEnabled(true);
			getSlidingMenu().setTouchModeAbove(defaultMode);
		}
		else {  
			setBehindContentView(new View(this));
			getSlidingMenu().setSlidingEnabled(false); 
			getSlidingMenu().setTouchModeAbove(2);
		}
		
		
		Intent intent = getIntent();
		boolean goToMovie = intent.getBooleanExtra("BOOL_GO_TO_MOVIE", false);
		boolean goToHome = intent.getBooleanExtra("BOOL_GO_TO_HOME", false);
		
		// BOOL_GO_TO_MOVIE skips fragment creation. Otherwise BOOL_GO_TO_HOME forces a fresh
		// HomeFragment, and without it an existing currentFragment is reused. With the movie flag
		// on a fresh activity, currentFragment stays null and no transaction runs.
		if (!goToMovie) {
			if (goToHome) {
				currentFragment = new HomeFragment();
			} else {
				if (currentFragment == null) {
					currentFragment = new HomeFragment();
				}
			}
		}

		if (currentFragment != null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.main_fragment_container, currentFragment)
					.commit();
		}
		// 侧滑菜单设置
		SlidingMenu sm = getSlidingMenu();
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindScrollScale(0.25f);
		sm.setFadeDegree(0.25f);

	
		RelativeLayout indicatorLayout = (RelativeLayout) findViewById(R.id.indicatory_notes);
		boolean isIndicatorShown = SharedPreferencesManager.INSTANCE.getIsIndicatorShown();
		// The overlay shows only while the stored flag is false, and sliding is blocked while it
		// covers the screen. The flag is written as true right after, so a later launch skips it.
		if (isIndicatorShown) {
			indicatorLayout.setVisibility(View.GONE);
		} else {
			indicatorLayout.setVisibility(View.VISIBLE);
			getSlidingMenu().setSlidingEnabled(false);
		}
		indicatorLayout.setOnClickListener(new MainActivityDismissListener(
				this, indicatorLayout));
		SharedPreferencesManager.INSTANCE.setIsIndicatorShown(true);
		
		getSlidingMenu().setOnOpenListener(new MainActivitySlidingOpenListener(this));
		
		BaiduLocationManager.INSTANCE
		.getLocation(new MainActivityLocationListener(this));
		
		// Only sent when a network is available; without one, no update check happens this launch.
		if (CommonHelper.isNetworkAvailable(this)){
			String url = UrlUtils.getUrlFromMap(this, "url_update_version");
			Map<String, String> uploadParams = new HashMap<String, String>();
			uploadParams.put("version", VersionUtil.getLocalVersionName(this));
			uploadParams.put("platForm", "1");
			new CommonNetHelper(this).requestNetData(uploadParams, url, 1, null, this, true);
		}
		

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Clears the views the menu was told to ignore before the new intent may swap the content.
		if (getSlidingMenu() != null) {
			getSlidingMenu().clearIgnoredViews();
		}
		
		if (intent != null) {
			boolean goToMovie = intent.getBooleanExtra("BOOL_GO_TO_MOVIE", false);
			boolean goToHome = intent.getBooleanExtra("BOOL_GO_TO_HOME", false);
			// Unlike process, a new intent switches only when home is requested and movie is not;
			// otherwise the current fragment stays.
			if (!goToMovie && goToHome) {
				switchContent(new HomeFragment());
			}
		}
	}
	
	/** 隐藏SlidingMenu容器 **/
	public void hideMenu() {
		getSlidingMenu().showContent();
	}

	/** 显示SlidingMenu容器 **/
	@Override
	public void showMenu() {
		getSlidingMenu().showMenu();
	}

	@Override
	public void onBackPressed() {
		// For example, the first press sets the count to 1 and shows the toast, and a second press
		// before the reset reaches 2 and leaves through super. A fragment that handles the press
		// zeroes the count instead.
		backPressCount++;
		if (currentFragment != null && currentFragment instanceof BaseNaviFragment) {
			if (((BaseNaviFragment) currentFragment).onBackPressed()) {
				backPressCount = 0;
				return;
			}
		}
		if (backPressCount >= 2) {
			super.onBackPressed();
		} else {
			Toast.makeText(this, R.string.back_toast,
					Toast.LENGTH_SHORT).show();
			// A new Timer per press runs MainActivityExitResetTask after 5000 ms on the timer's
			// own thread, then is cancelled so that thread ends.
			final Timer timer = new Timer();
			// 定时5秒重置 首次点击返回键 后backPressCount的计数。
			final TimerTask task = new MainActivityExitResetTask(this);
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					task.run();
					timer.cancel();
				}
			}, 5000);
		}

	}

	/**
	 * 切换界面
	 * 
	 * @param fragment
	 *            切换所到的Fragment实例
	 */
	public void switchContent(Fragment fragment) {
		// Records the new fragment first so back handling sees it. MainActivityShowContentRunnable
		// is then posted 50 ms later through a Handler bound to the calling thread's looper.
		currentFragment = fragment;
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_fragment_container, fragment).commit();
		new Handler()
				.postDelayed(new MainActivityShowContentRunnable(this), 50);
	}
	
	/**
	 * Screens can clear this to suppress the timeout dialog; logOut after a timeout runs either
	 * way.
	 */
	private boolean needAutoLogout = true;
	
	public void setNeedAutoLogout(boolean need) {
		needAutoLogout = need;
	}
	
	 @Override
		protected void onResume() {
			// 从后台回来且离开超过15分钟时自动注销
	        long currentTime = System.currentTimeMillis();
			// The timeout is 15*60*1000 = 900000 ms, and 0 means no pause was recorded. isLogin is
			// checked before logOut, so the dialog appears only for a user who was logged in.
			if(BaseActivity.isResumeFromeHome() && GlobleDataManager.lastResumeTime!=0 && (currentTime - GlobleDataManager.lastResumeTime) > 15*60*1000){
				
				if (needAutoLogout && UserManager.INSTANCE.isLogin()) {
					final CustomDialog confirmDialog = new CustomDialog(this,
							R.layout.custom_exchange_gift_dialog,
							R.style.MyDialog, false);
					confirmDialog
							.setConfirmButtonText(getString(R.string.confirm));
					confirmDialog.setMessage(getString(R.string.login_after_timeout));
					
					confirmDialog.setConfirmListener(new MainActivityHomeSwitchListener(this, confirmDialog));
					confirmDialog.setCanceledOnTouchOutside(false);
					confirmDialog.setCancelable(false);
					confirmDialog.show();
				}

				UserManager.INSTANCE.logOut();
				
			}
			// Reset on every resume, so one pause can trigger at most one timeout check.
			GlobleDataManager.lastResumeTime = 0;
			super.onResume();
		}
	 
	 @Override
	protected void onPause() {
		 // Records when the activity left the foreground, for the next onResume check.
		 GlobleDataManager.lastResumeTime = System.currentTimeMillis();
		super.onPause();
	}

		@Override
		public void response(int requestCode, Object result, int extraStatus,int resultCallbackCode) {
			// Everything sits in one try, so a malformed reply or a missing field ends handling
			// silently.
			try{
				 // Acts only when resultCallbackCode is 1 and requestCode is 0.
				 if(1 == resultCallbackCode ){
					 if(requestCode == 0){
						 if(result != null){
							 // The body bytes are decoded with the platform default charset.
							 VersionUpdateBean versionUpdateBean = JsonUtil.fromJson(new String((byte[])result), VersionUpdateBean.class);
							 if(versionUpdateBean.isSuccess()){
								 if(versionUpdateBean.getBody() != null){
										//需要更新
									String message = versionUpdateBean.getMessage();
									String down_url = versionUpdateBean.getUrl();
									String isForce = versionUpdateBean.getIsForce();
									// Code "00" means an update exists, and isForce "0" makes it
									// mandatory. A mandatory update gets a one-button dialog that
									// outside touches cannot dismiss. An optional one gets a
									// two-button dialog whose second button uses
									// MainActivityNoOpClickListener.
									boolean needUpdate = "00".equals(versionUpdateBean.getCode());
									boolean isMastUpdate = "0".equals(isForce);
									if(needUpdate && isMastUpdate){
										CustomDialog dialog = new CustomDialog(
												this,
												R.layout.custom_exchange_gift_dialog,
												R.style.MyDialog, false);
										dialog.setConfirmButtonText(getString(R.string.update_rights));
										dialog.setMessage(message);
										dialog.setConfirmListener(new MainActivityOpenUrlDialogListener(this, dialog, down_url));
										dialog.setCanceledOnTouchOutside(false);
										dialog.setOnCancelListener(new MainActivityCancelListener(this));
										dialog.show();
									}else if(needUpdate){
										dialogTools.showTwoButtonAlertDialog(
												 message,
												 MainActivity.this,
												 getString(R.string.update_rights),
												 getString(R.string.update_no_rights),
												 new MainActivityOpenUrlClickListener(this, down_url),
												 new MainActivityNoOpClickListener(this));
									}
								 }
							 }
						 }
						
					 }
				 }
			}catch(Exception e){
				
			}
		}
		
		@Override
		public void showDialog() {
			
		}

		@Override
		public void showNetWarningInfo() {
			dialogTools.showOneButtonAlertDialog(getString(R.string.network_connet_faile), this, false);
			// Looks up the visible fragment through the manager, not the field, and stops
			// HomeFragment's first-page loading indicator after the failure.
			Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
			if(currentFragment != null && currentFragment instanceof HomeFragment)
				((HomeFragment)currentFragment).dismissPage1Loading();
			
		}

}
