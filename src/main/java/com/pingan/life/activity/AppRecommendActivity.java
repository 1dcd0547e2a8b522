/*
 * Shows a paged list of recommended apps fetched from a server, and starts downloads from it.
 * `process` registers a minute-tick receiver and sends an init request. A successful init reply
 * stores `sid`, which triggers a list request. Each list reply appends to `apps` and refreshes the
 * adapter. Every tracked request first increments `requestId` and sets `requestType`, and
 * `response` uses both to drop stale replies and pick a branch. A download reply reports the
 * download back to the server and opens the returned file path. The receiver resets paging and
 * reloads once the last init is an hour old.
 */
package com.pingan.life.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.bean.AppRemmendBean;
import com.pingan.life.bean.AppRemmendBean.AppRemmendDetailBean;
import com.pingan.life.parse.AppRemmendParser;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommendActivity extends BaseActivity implements HttpDataHandler {

	private CommonNetHelper netHelper;
	/**
	 * Selects the loading indicator in `requestAppList`: 1 shows the animated list footer, any
	 * other value shows the modeless dialog.
	 */
	int loadingStyle;
	private DialogTools dialogTools;
	
	private String sid;
	private String appId;
	private String downloadId;
	
	/**
	 * Hold the same values as `TYPE_INIT` and `TYPE_LIST`, so `response` matches `requestType`
	 * whichever of the two forms set it.
	 */
	private final int typeInit = 1;
	private final int typeList = 2;
	public static final int TYPE_INIT = 1;
	public static final int TYPE_LIST = 2;
	public static final int TYPE_DOWNLOAD = 3;
	
	/**
	 * Starts at 20000 and only grows. `response` acts only on a reply whose `threadId` equals the
	 * current value.
	 */
	private int requestId = 20000;
	private int requestType = 0;
	
	// paging state
	int page = 1;
	int pageTotal = 0;
	int pageSize = 15;
	boolean hasMore = true;
	
	// time of the last init request, used for the hourly refresh
	long lastRequestTime = -1;
	
	AppRecommendAdapter adapter;
	/**
	 * Accumulates items across pages. Only the time-tick receiver clears it.
	 */
	ArrayList<AppRemmendDetailBean> apps = new ArrayList<AppRemmendDetailBean>();
	AppRemmendBean bean;
	
	/** ListView control */
	private ListView listView;
	private AnimationDrawable loadingAnimation2;
	
	TimeTickReceiver timeTickReceiver = new TimeTickReceiver(this);

	@Override
	protected int initPageLayoutID() {
		return R.layout.app_recommend_activity;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		
		dialogTools = new DialogTools(this);
		
		// `ACTION_TIME_TICK` arrives once a minute and can only be received by a receiver
		// registered in code like this. `onDestroy` unregisters it.
		IntentFilter intent = new IntentFilter(Intent.ACTION_TIME_TICK);
		registerReceiver(timeTickReceiver, intent);
		
		showLoadingPopupWindow();
		netHelper = new CommonNetHelper(this);
		
		// Value 2 makes the first list page show the modeless dialog rather than the footer.
		loadingStyle = 2;
		requestAppInit();
		
		listView = (ListView) findViewById(R.id.listview);
		View v = getLayoutInflater().inflate(R.layout.loading_footer, null);
		loadingAnimation2 = (AnimationDrawable) v.findViewById(R.id.loadingAnimatioin).getBackground();
		// The footer is added as non-selectable, so taps on it are not treated as item clicks. It
		// stays hidden until a list request with `loadingStyle` 1 shows it.
		listView.addFooterView(v, null, false);
		hideLoadingFooter();
		
		listView.setOnScrollListener(new AppRecommendScrollListener(this));
		
		findViewById(R.id.app_return).setOnClickListener(
				new AppRecommendFinishClickListener(this));
		
		listView.setOnItemClickListener(new AppRecommendItemClickListener(this));
		
	}
	
	private void hideLoadingFooter() {
		loadingAnimation2.stop();
		findViewById(R.id.footerLoading).setVisibility(View.GONE);
	}
	
	final void requestAppInit() {
		
		if (!CommonHelper.isNetworkAvailable(AppRecommendActivity.this)) {
			dialogTools.showOneButtonAlertDialog(AppRecommendActivity.this
					.getString(R.string.no_net), AppRecommendActivity.this,
					false);
			return;
		}
		dialogTools.showModelessLoadingDialog();
		// Incrementing here makes the reply to any earlier in-flight request stale, so `response`
		// ignores it.
		requestId++;
		String imsi = ((TelephonyManager)AppRecommendActivity.this.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("imei", CommonHelper.getDeviceId(this));
		params.put("imsi", imsi);
		params.put("sdk", String.valueOf(Build.VERSION.SDK));
		Display display = ((WindowManager) this.getApplication().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		// Sent as width*height, for example "480*800".
		params.put("screen", new StringBuilder(
				String.valueOf(display.getWidth())).append("*").append(
				display.getHeight()).toString());
		params.put("terminal", "android-phone");
		params.put("versionname", "1.0.0");
		params.put("buildversion", "1.0.0");
		params.put("versioncode", "100");
		params.put("phonename", "");
		params.put("channel", "");
		requestType = typeInit;
		// Monotonic timestamp that the receiver compares against to decide when an hour has
		// passed. It is set only when an init is actually sent, not when the network check returns
		// early.
		lastRequestTime = System.nanoTime();
		netHelper.requestNetData(params, UrlUtils.getUrlFromMap(
				getApplicationContext(), "url_appremmend_init"),
				requestId, "url_appremmend_init.txt", this,
				true);
	}
	
	/**
	 * Reports a finished download using `sid`, `appId` and the `downloadId` taken from the
	 * download reply. It passes 0 instead of `requestId` and leaves `requestType` unchanged. If 0
	 * comes back as `threadId`, `response` returns early, because `requestId` is at least 20000.
	 */
	public void requestAppCallback() {
		if (!CommonHelper.isNetworkAvailable(this)) {
			dialogTools.showOneButtonAlertDialog(this.getString(R.string.no_net), this, false);
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sid", sid);
		params.put("appid", appId);
		params.put("downloadid", downloadId);
		netHelper.requestNetData(params, UrlUtils.getUrlFromMap(
				getApplicationContext(), "url_appremmend_download_callback"),
				0, "url_appremmend_download_callback.txt", this, true);
	}
	
	public void requestAppDownload() {
		if (!CommonHelper.isNetworkAvailable(this)) {
			dialogTools.showOneButtonAlertDialog(this.getString(R.string.no_net), this, false);
			return;
		}
		dialogTools.showModelessLoadingDialog();
		requestId ++;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sid", sid);
		params.put("appid", appId);
		// Uses the public constant, so `response` handles this request in its `TYPE_DOWNLOAD`
		// branch.
		requestType = TYPE_DOWNLOAD;
		netHelper.requestNetData(params, UrlUtils.getUrlFromMap(
				getApplicationContext(), "url_appremmend_download"),
				requestId, "url_appremmend_download.txt", this, true);
	}
	
	public void requestAppList() {
		if(!CommonHelper.isNetworkAvailable(AppRecommendActivity.this)){
			dialogTools.showOneButtonAlertDialog(AppRecommendActivity.this.getString(R.string.no_net), AppRecommendActivity.this, false);
			return;
		}
		if (loadingStyle == 1) {
			loadingAnimation2.start();
			findViewById(R.id.footerLoading).setVisibility(View.VISIBLE);
		} else {
			dialogTools.showModelessLoadingDialog();
		}
		requestId ++;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sid", sid);
		params.put("sort", "download");
		params.put("load", "cate_finance_pingan");
		// The page number is sent as it stands. This method never changes `page`.
		params.put("page", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSize));
		requestType = typeList;
		netHelper.requestNetData(params, UrlUtils.getUrlFromMap(
				getApplicationContext(), "url_appremmend_list"),
				requestId, "url_appremmend_list.txt", this, true);
		
	}

	@Override
	public void response(int resultCode, Object result, int taskid, int threadId) {
		// All loading indicators are hidden before the staleness check, so even a discarded reply
		// clears them.
		this.dismissLoadingPopupWindow();
		dialogTools.dismissLoadingdialog();
		hideLoadingFooter();
		// ignore responses to outdated requests
		if (requestId != threadId) {
			return;
		}
		// A null result is treated as no network and reported with the same message.
		if (result == null) {
			dialogTools.showOneButtonAlertDialog(this.getString(R.string.no_net), this, false);
		} else if (requestType == typeInit) {
			byte[] object = (byte[]) result;
			String tmpResult = new String(object);
			Log.i("VC", "init = " + tmpResult);
			try {
				JSONObject jo = new JSONObject(tmpResult);
				String error = jo.optString("error");
				if ("0".equals(error)) {
					sid = jo.optString("sid");
					// `optString` can yield the text "null" for a JSON null, so that value is
					// rejected along with the empty string.
					if (!TextUtils.isEmpty(sid) && !TextUtils.equals("null", sid)) {
						requestAppList();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (requestType == typeList) {
			byte[] object = (byte[]) result;
			String tmpResult = new String(object);
			Log.i("VC", "list = " + tmpResult);
			AppRemmendParser detailsParser = new AppRemmendParser();
			bean = (AppRemmendBean) detailsParser.parse(tmpResult);
			if (bean != null) {
				// New items are appended even when the reply's error code is not "0".
				if (bean.apps != null && bean.apps.size() > 0) {
					apps.addAll(bean.apps);
				}
				hasMore = true;
				if ("0".equals(bean.error)) {
					// Only an empty string is skipped. Any other non-numeric text makes `parseInt`
					// throw `NumberFormatException`.
					if (!"".equals(bean.pagetotal)) {
						pageTotal = Integer.parseInt(bean.pagetotal);
					}
					if (!"".equals(bean.pagesize)) {
						pageSize = Integer.parseInt(bean.pagesize);
					}
					
					if (this.apps.size() > 0) {
						// The adapter is created and attached once. Later pages only need
						// `notifyDataSetChanged`.
						if(adapter == null){
							adapter = new AppRecommendAdapter(AppRecommendActivity.this);
							listView.setAdapter(adapter);
						}
						adapter.notifyDataSetChanged();
						listView.setVisibility(View.VISIBLE);
						findViewById(R.id.empty_view).setVisibility(View.GONE);
					} else {
						listView.setVisibility(View.GONE);
						findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
					}
				} else {
					listView.setVisibility(View.GONE);
					findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
				}
			}
		} else if (requestType == TYPE_DOWNLOAD) {
			byte[] object = (byte[]) result;
			String tmpResult = new String(object);
			try {
				JSONObject jo = new JSONObject(tmpResult);
				String error = jo.optString("error");
				if ("0".equals(error)) {
					JSONObject tmpJO = jo.optJSONObject("data");
					if (tmpJO != null) {
						String filepath = tmpJO.optString("filepath");
						// Stored before `requestAppCallback`, which sends this value as
						// "downloadid".
						downloadId = tmpJO.optString("downloadid");
						// report the download, then open the file path in a viewer
						requestAppCallback();
						// Accepts the path only if it is non-empty and not the text "null". It is
						// then opened with `ACTION_VIEW`, letting the system choose a handler for
						// the URI.
						if (!TextUtils.isEmpty(filepath) && !TextUtils.equals("null", filepath)) {
							Intent intent = new Intent();
			                intent.setAction(android.content.Intent.ACTION_VIEW);   
			                Uri content_url = Uri.parse(filepath);   
			                intent.setData(content_url);
			                startActivity(intent);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * A static nested class that reaches the activity through an explicit reference and changes
	 * its fields directly.
	 */
	public static class TimeTickReceiver extends BroadcastReceiver {
		final AppRecommendActivity activity;
		public TimeTickReceiver(AppRecommendActivity activity) {
			super();
			this.activity = activity;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
				// 3600000000000 ns = 3600 s = one hour. The tick fires each minute, so a reload
				// starts within about a minute of that mark.
				if (System.nanoTime() - activity.lastRequestTime >= 3600000000000L) {
					// reload everything once the last init is an hour old
					activity.page = 1;
					activity.pageTotal = 0;
					activity.pageSize = 15;
					// Clearing the shared list and notifying the adapter empties the visible list
					// before the new init reply arrives.
					activity.apps.clear();
					if (activity.adapter != null) {
						activity.adapter.notifyDataSetChanged();
					}
					activity.loadingStyle = 2;
					activity.requestAppInit();
				}
			}
		}
		
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(timeTickReceiver);
		super.onDestroy();
	}
	
	

}
