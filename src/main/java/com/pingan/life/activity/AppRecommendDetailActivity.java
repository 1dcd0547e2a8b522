/*
 * Shows the details of a single app whose `appid`, and optionally `sid`, come from the launching
 * intent's extras. With a `sid` it requests details at once. Without one it sends an init request
 * first, and a successful init reply stores `sid` and then requests details. As in the list
 * screen, `requestId` and `requestType` let `response` drop stale replies and choose between the
 * init and detail branches. A detail reply fills the screenshot gallery, icon, name, size,
 * version, download count and HTML description. A minute-tick receiver, registered only when
 * `appid` is present, clears these views and reloads once the last detail request is an hour old.
 */
package com.pingan.life.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.common.view.MyGallery;
import com.pingan.life.R;
import com.pingan.life.bean.AppRemmendDetailsBean;
import com.pingan.life.parse.AppRemmendDetailsParser;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommendDetailActivity extends BaseActivity implements HttpDataHandler {
	
	private String sid;
	private String appId;
	private CommonNetHelper netHelper;
	/**
	 * Starts at 20000 and is incremented before each request. `response` ignores any reply whose
	 * `threadId` differs from it.
	 */
	int requestId = 20000;
	private int requestType = 0;
	
	public static final int TYPE_INIT = 1;
	public static final int TYPE_DETAIL = 2;
	
	/** 图片集合 */
	private MyGallery gallery;
	AppDetailImageAdapter adapter;
	
	/**
	 * Three screenshot addresses taken from the detail reply. Any entry can be null, and the
	 * receiver sets the whole array to null on refresh.
	 */
	String [] screens;
	AppRemmendDetailsBean details;
	
	boolean initialized = false;
	
	long lastRequestTime = -1;
	/**
	 * The last factor is a long, so the product is computed as a long and equals 3600000000000 ns,
	 * one hour.
	 */
	final private long timeoutNanos = 1 * 60 * 60 * 1000 * 1000000l;
	
	TimeTickReceiver timeTickReceiver = new TimeTickReceiver(this);

	@Override
	protected int initPageLayoutID() {
		return R.layout.app_recommend_detail_activity;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		
		TextView homeText = (TextView) findViewById(R.id.tti_title);
		homeText.setText(R.string.activity_app_recommend_detail);
		View titleReturn = findViewById(R.id.tti_return);
		titleReturn.setVisibility(View.VISIBLE);
		titleReturn.setOnClickListener(new AppDetailFinishClickListener(this));
		
		gallery = (MyGallery) findViewById(R.id.gallery);
		netHelper = new CommonNetHelper(AppRecommendDetailActivity.this);
		
		findViewById(R.id.app_detail_more).setOnClickListener(new AppDetailExpandClickListener(this));
		findViewById(R.id.app_detail_less).setOnClickListener(new AppDetailCollapseClickListener(this));
		findViewById(R.id.app_install).setOnClickListener(new AppDetailOpenFileClickListener(this));
		
		if (getIntent() != null) {
			// Both values are read from the intent extras. `sid` may be empty, which only changes
			// which request is sent first.
			sid = getIntent().getExtras().getString("sid");
			appId = getIntent().getExtras().getString("appid");
			// With no `appid`, no request is sent and the receiver is not registered. `onDestroy`
			// checks the same condition before unregistering.
			if (!TextUtils.isEmpty(appId)) {
				if (!TextUtils.isEmpty(sid)) {
					requestAppDetails();
				} else {
					requestAppInit();
				}
				IntentFilter intent = new IntentFilter(Intent.ACTION_TIME_TICK);
				registerReceiver(timeTickReceiver, intent);
			}
		}
		
	}
	
	/**
	 * 请求详情
	 */
	public void requestAppDetails() {
		if(!CommonHelper.isNetworkAvailable(AppRecommendDetailActivity.this)){
			dialogTools.showOneButtonAlertDialog(AppRecommendDetailActivity.this
					.getString(R.string.no_net), AppRecommendDetailActivity.this,
					false);
			return;
		}
		dialogTools.showModelessLoadingDialog();
		requestId ++;
		new HashMap<String, String>();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sid", sid);
		params.put("appid", appId);
		// The hourly timer is measured from the last detail request. An init request does not
		// update it.
		lastRequestTime = System.nanoTime();
		requestType = TYPE_DETAIL;
		netHelper.requestNetData(params, UrlUtils.getUrlFromMap(
				getApplicationContext(), "url_appremmend_detals"),
				requestId, "url_appremmend_detals.txt", this, true);
		
	}
	
	public void requestAppInit() {
		if(!CommonHelper.isNetworkAvailable(AppRecommendDetailActivity.this)){
			dialogTools.showOneButtonAlertDialog(AppRecommendDetailActivity.this
					.getString(R.string.no_net), AppRecommendDetailActivity.this,
					false);
			return;
		}
		dialogTools.showModelessLoadingDialog();
		requestId ++;
		String imsi = ((TelephonyManager)AppRecommendDetailActivity.this.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		new HashMap<String, String>();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("imei", CommonHelper.getDeviceId(getApplicationContext()));
		params.put("imsi", imsi);
		params.put("sdk", String.valueOf(Build.VERSION.SDK));
		Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		params.put("screen", new StringBuilder(
				String.valueOf(width)).append("*").append(
				height).toString());
		params.put("terminal", "android-phone");
		params.put("versionname", "1.0.0");
		params.put("buildversion", "1.0.0");
		params.put("versioncode", "100");
		params.put("phonename", "");
		params.put("channel", "");
		// Marks the request so that a successful init reply continues with `requestAppDetails`
		// using the new `sid`.
		requestType = TYPE_INIT;
		netHelper.requestNetData(params, UrlUtils.getUrlFromMap(
				getApplicationContext(), "url_appremmend_init"),
				requestId, "url_appremmend_init.txt", this, true);
	}

	@Override
	public void response(int resultCode, Object result, int taskid, int threadId) {
		// 关闭加载动画
		dialogTools.dismissLoadingdialog();
		//  数据解析
		if (requestId != threadId) {
			return;
		}
		if (result == null) {
			dialogTools.showOneButtonAlertDialog(this.getString(R.string.no_net), this, false);
		} else if (requestType == TYPE_INIT) {
			byte[] object = (byte[]) result;
			String tmpResult = new String(object);
			try {
				JSONObject jo = new JSONObject(tmpResult);
				String error = jo.optString("error");
				if ("0".equals(error)) {
					// 初始化成功
					sid = jo.optString("sid");
					// Rejects both an empty `sid` and the text "null" that `optString` can return
					// for a JSON null.
					if (!TextUtils.isEmpty(sid) && !TextUtils.equals("null", sid)) {
						requestAppDetails();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (requestType == TYPE_DETAIL) {
			// 详情
			byte[] object = (byte[]) result;
			String tmpResult = new String(object);
			AppRemmendDetailsParser detailsParser = new AppRemmendDetailsParser();
			details = (AppRemmendDetailsBean) detailsParser.parse(tmpResult);
			if (details != null && "0".equals(details.error)) {
				// Always three slots, one per screenshot field, whether or not each field is set.
				screens = new String[3];
				screens[0] = details.screen1;
				screens[1] = details.screen2;
				screens[2] = details.screen3;
				
				// The adapter is created once, but it is re-attached to the gallery on every
				// detail reply so the gallery rebuilds from the new `screens`.
				if (adapter == null) {
					adapter = new AppDetailImageAdapter(AppRecommendDetailActivity.this, AppRecommendDetailActivity.this);
				}
				gallery.setAdapter(adapter);
				
				View img = this.findViewById(R.id.app_icon);
				inflateImage(details.appicon, (ImageView) img, R.drawable.loading_photo_no_bg);
				
				TextView title = (TextView) this.findViewById(R.id.app_name);
				title.setText(details.appname);
				
				if (!TextUtils.isEmpty(details.filesize)) {
					TextView tmp = (TextView) this.findViewById(R.id.app_size);
					StringBuilder sizeBuilder = new StringBuilder("软件大小 : ");
					String human = "";
					// `filesize` is a byte count. 2621440 gives 2.5 MB, 1536 gives 1.5 KB, and 500
					// gives 500.0 B. Non-numeric text makes `parseInt` throw.
					int file = Integer.parseInt(details.filesize);
					if (file >= 1048576) {
						human = new StringBuilder(String.valueOf(String.format("%.1f", (file * 1.0 / 1048576)))).append("MB").toString();
					} else if (file >= 1024) {
						human = new StringBuilder(String.valueOf(String.format("%.1f", (file * 1.0 / 1024)))).append("KB").toString();
					} else {
						human = new StringBuilder(String.valueOf(String.format("%.1f", (file * 1.0)))).append("B").toString();
					}
					tmp.setText(sizeBuilder.append(human).toString());
				}
				
				TextView version = (TextView) findViewById(R.id.app_version);
				version.setText("版本 : " + details.versionname);
				
				TextView downloadnum = (TextView) findViewById(R.id.app_downlaod);
				downloadnum.setText("下载 : " + details.downloadnum + "次");
				
				TextView desc = (TextView) findViewById(R.id.app_desc);
				// Turns each backslash-percent pair into a plain percent sign before the text is
				// rendered as HTML.
				String descStr = details.appdesc.replace("\\%", "%");
				desc.setText(Html.fromHtml(descStr));
				
			} else {
				// Both a parse that returns null and a non-zero error code show the no-network
				// message.
				dialogTools.showOneButtonAlertDialog(this.getString(R.string.no_net), this, false);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters only when `appid` is non-empty, matching the condition under which `process`
		// registered the receiver.
		if (!TextUtils.isEmpty(appId)) {
			unregisterReceiver(timeTickReceiver);
		}
		super.onDestroy();
	}

	public static class TimeTickReceiver extends BroadcastReceiver {
		final AppRecommendDetailActivity activity;
		public TimeTickReceiver(AppRecommendDetailActivity activity) {
			super();
			this.activity = activity;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
				// Same one-hour threshold of 3600000000000 ns as `timeoutNanos`, checked on each
				// minute tick.
				if (System.nanoTime() - activity.lastRequestTime >= 3600000000000L) {
					// 定时刷新
					activity.screens = null;
					if (activity.adapter != null) {
						activity.adapter.notifyDataSetChanged();
					}
					// Resets the icon background to the placeholder and blanks every text field so
					// stale details are not shown during the reload.
					activity.findViewById(R.id.app_icon).setBackgroundResource(R.drawable.loading_photo_no_bg);
					((TextView) activity.findViewById(R.id.app_name)).setText("");
					((TextView) activity.findViewById(R.id.app_size)).setText("");
					((TextView) activity.findViewById(R.id.app_version)).setText("");
					((TextView) activity.findViewById(R.id.app_downlaod)).setText("");
					((TextView) activity.findViewById(R.id.app_desc)).setText("");
					
					// Starts again from init, so the reload obtains a new `sid` before the detail
					// request.
					activity.requestAppInit();
				}
			}
		}
		
	}

}
