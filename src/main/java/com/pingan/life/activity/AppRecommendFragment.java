/*
 * Shows a paged list of recommended apps and starts app downloads through a chain of HTTP calls
 * that share one session id. onActivityCreated sends an init request with device details. A
 * successful init reply stores sid and immediately requests the list, whose pages are appended to
 * apps and shown through the adapter. A download reply supplies a file path and a download id; the
 * code then sends a callback request and opens the path in a viewer. Every reply comes back
 * through response, which routes it by requestType, and a minute-tick receiver restarts the whole
 * chain once an hour has passed since the last init.
 */
package com.pingan.life.activity;

import android.content.BroadcastReceiver;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.bean.AppRemmendBean;
import com.pingan.life.parse.AppRemmendParser;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommendFragment extends BaseNaviFragment implements HttpDataHandler{

	/**
	 * Inflated layout; findView and findListView look views up inside it, so it must be set before
	 * either is used.
	 */
	private View rootView;
	private final int initType = 1;
	private final int listType = 2;
	/**
	 * Incremented before each tracked request and compared with the reply id in response, so only
	 * the newest reply is processed. It starts at 20000 and only grows, so it never equals the
	 * fixed id 0 that requestAppCallback sends.
	 */
	private int requestId = 20000;
	/**
	 * Kind of the request last sent (initType, listType or TYPE_DOWNLOAD). response reads it to
	 * decide how to parse the reply, so it always describes the latest request.
	 */
	private int requestType = 0;
	private CommonNetHelper netHelper;
	private DialogTools dialogTools;
	/**
	 * Holds LOAD_STATE_INIT or LOAD_STATE_MORE; requestAppList shows the footer spinner for MORE
	 * and the modeless dialog otherwise.
	 */
	int loadState;
	
	// 获取数据
	int pageIndex = 1;
	int totalPages = 0;
	int pageSize = 15;
	// 上下拉
	boolean canLoad = true;
	// 最后刷新时间
	long lastRefreshNanos = -1;
	/**
	 * Rows accumulated across pages; only TimeTickReceiver clears it, so each list reply appends
	 * to what is already shown.
	 */
	ArrayList<AppRemmendBean.AppRemmendDetailBean> apps = new ArrayList<AppRemmendBean.AppRemmendDetailBean>();
	AppRemmendBean bean;
	@Override
	protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.act_apprecommend, null);
		setTitle(R.string.app_title);
		// The list view must be found before initFooterView adds the footer and before the
		// listeners are attached.
		findListView();
		initFooterView();
		listView.setOnScrollListener(new AppRecommendScrollListener2(this));
		listView.setOnItemClickListener(new AppRecommendItemClickListener2(this));
		return rootView;
	}

	private ListView listView;
	// Footer视图
	private AnimationDrawable loadingAnim;

	void findListView(){
		listView = (ListView) rootView.findViewById(R.id.listview);
	}
	void initFooterView(){
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View footer = inflater.inflate(R.layout.template_custom_load_more, null);
		loadingAnim = (AnimationDrawable) footer.findViewById(R.id.loading_img).getBackground();
		listView.addFooterView(footer);
		hideFooterLoading();
	}
	AppRecommendAdapter2 adapter;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		showLoadingPopupWindow();
		// netHelper is created here, so requestAppInit cannot run before onActivityCreated. The
		// dialogTools it also needs comes from onAttach, which runs earlier.
		netHelper = new CommonNetHelper(this);
		// 开始加载数据
		loadState = LOAD_STATE_INIT;
		requestAppInit();
	}

	final int LOAD_STATE_INIT = 2;
	final int LOAD_STATE_MORE = 1;
	
	/**
	 * Registered on the host activity in onAttach, so the tick can restart loading for as long as
	 * the fragment stays attached.
	 */
	AppRecommendFragment.TimeTickReceiver timeTickReceiver = new AppRecommendFragment.TimeTickReceiver(this);
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		if(activity != null){
			// 建立信息提示框工具
			dialogTools = new DialogTools(activity);
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_TIME_TICK);
			// ACTION_TIME_TICK arrives once a minute and can only be received by a receiver
			// registered in code.
			activity.registerReceiver(timeTickReceiver, filter);
		}
	}
	@Override
	public void onDetach() {
		Activity activity = getActivity();
		if(activity != null){
			// Unregisters from the activity read before super.onDetach(), which matches the
			// registration made in onAttach.
			activity.unregisterReceiver(timeTickReceiver);
		}
		super.onDetach();
	}
	/**
	 * 第一次加载数据
	 */
	final void requestAppInit() {
		// 检测网络状态
		if(!CommonHelper.isNetworkAvailable(getActivity())){
			// 无网络连接
			dismissLoadingPopupWindow();
			// Returning here sends nothing and leaves requestType and lastRefreshNanos unchanged.
			dialogTools.showOneButtonAlertDialog(getString(R.string.no_network), getActivity(), false);
			return;
		}
		// 显示风火轮
		dialogTools.showModelessLoadingDialog();
		// Bumped before sending, so the reply to this init is the only one response will accept.
		requestId++;

		//获取手机识别码、sdk、version、屏幕分辨率
		String imsi = ((TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		final HashMap<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("imei", CommonHelper.getDeviceId(getActivity()));
		requestMap.put("imsi", imsi);
		requestMap.put("sdk", String.valueOf(Build.VERSION.SDK));
		WindowManager wm = (WindowManager)getActivity().getApplication().getSystemService(Context.WINDOW_SERVICE);
		Display screen = wm.getDefaultDisplay();
		// Sent as width*height in pixels; for example, a 720 by 1280 display gives 720*1280.
		requestMap.put("screen", screen.getWidth() + "*" + screen.getHeight());
		requestMap.put("terminal", "android-phone");
		requestMap.put("versionname", "1.0.0");
		requestMap.put("buildversion", "1.0.0");
		requestMap.put("versioncode", "100");
		requestMap.put("phonename", "");
		requestMap.put("channel", "");
		
		// 设置请求类型
		requestType = initType;
		// Stamped when the request is sent, not when it succeeds, so the hourly refresh counts
		// from this moment.
		lastRefreshNanos = System.nanoTime();
		netHelper.requestNetData(
				requestMap,
				UrlUtils.getUrlFromMap(getActivity().getApplicationContext(), "url_appremmend_init"),
				requestId,
				"url_appremmend_init.txt",
				getActivity(), 
				true);
	}
	/**
	 * Session id taken from a successful init reply; the list, download and callback requests all
	 * send it.
	 */
	private String sid;
	/**
	 * 请求api推荐列表
	 */
	public void requestAppList(){
		
		// 检测网络状态
		if(!CommonHelper.isNetworkAvailable(getActivity())){
			// 无网络连接
			dialogTools.showOneButtonAlertDialog(getString(R.string.no_network), getActivity(), false);
			return;
		}
		if(loadState == LOAD_STATE_MORE){
			// 显示Footer
			loadingAnim.start();
			findView(R.id.footer_view).setVisibility(View.VISIBLE);
		}else{
			dialogTools.showModelessLoadingDialog();
		}
		requestId++;
		final HashMap<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("sid", sid);
		requestMap.put("sort", "download");
		requestMap.put("load", "cate_finance_pingan");
		// pageIndex and pageSize are sent as they stand, and a list reply may replace pageSize
		// with the server's pagesize.
		requestMap.put("page", String.valueOf(pageIndex));
		requestMap.put("pageSize", String.valueOf(pageSize));
		// 设置请求类型
		requestType = listType;
		netHelper.requestNetData(
				requestMap,
				UrlUtils.getUrlFromMap(getActivity().getApplicationContext(), "url_appremmend_list"),
				requestId,
				"url_appremmend_list.txt",
				getActivity(), 
				true);
	}
	
	private String appId;
	private String downloadId;
	/**
	 * TYPE_INIT and TYPE_LIST have the same values as initType and listType (1 and 2); response
	 * uses TYPE_DOWNLOAD to recognise download replies.
	 */
	public static final int TYPE_INIT = 1;
	public static final int TYPE_LIST = 2;
	public static final int TYPE_DOWNLOAD = 3;
	/**
	 * 请求api下载地址
	 */
	public void requestAppDownload(){
		
		// 检测网络状态
		if(!CommonHelper.isNetworkAvailable(getActivity())){
			// 无网络连接
			dialogTools.showOneButtonAlertDialog(getString(R.string.no_network), getActivity(), false);
			return;
		}
		
		// 显示风火轮
		dialogTools.showModelessLoadingDialog();
		requestId++;
		
		final HashMap<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("sid", sid);
		requestMap.put("appid", appId);
		
		requestType = TYPE_DOWNLOAD;
		netHelper.requestNetData(
				requestMap,
				UrlUtils.getUrlFromMap(getActivity().getApplicationContext(), "url_appremmend_download"),
				requestId,
				"url_appremmend_download.txt",
				getActivity(), 
				true);
	}
	
	/**
	 * 请求APP下载回调
	 */
	public void requestAppCallback(){
		
		// 检测网络状态
		if(!CommonHelper.isNetworkAvailable(getActivity())){
			// 无网络连接
			dialogTools.showOneButtonAlertDialog(getString(R.string.no_network), getActivity(), false);
			return;
		}

		final HashMap<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("sid", sid);
		requestMap.put("appid", appId);
		requestMap.put("downloadid", downloadId);
		// This request goes out with id 0 and changes neither requestType nor requestId. Its reply
		// therefore never matches requestId, and response only clears the loading UI for it.
		netHelper.requestNetData(
				requestMap,
				UrlUtils.getUrlFromMap(getActivity().getApplicationContext(), "url_appremmend_download_callback"),
				0,
				"url_appremmend_download_callback.txt",
				getActivity(), 
				true);
	}
	/**
	 * 隐藏Footer视图动画
	 */
	private void hideFooterLoading(){
		loadingAnim.stop();
		findView(R.id.footer_view).setVisibility(View.GONE);
	}
	
	private View findView(int id){
		return rootView.findViewById(id);
	}
	@Override
	public void response(int requestCode, Object result, int code, final int responseRequestId) {
		// The loading UI is cleared for every reply before the id check, including stale replies
		// and the callback's reply.
		dismissLoadingPopupWindow();
		dialogTools.dismissLoadingdialog();
		hideFooterLoading();
		// Replies to superseded requests stop here, so they cannot overwrite the state of a newer
		// request.
		if(requestId == responseRequestId){
			// 检测响应..
			if(result == null){
				dialogTools.showOneButtonAlertDialog(getString(R.string.no_network), getActivity(), false);
			}else if(requestType == initType){
				byte[] data = (byte[])result;
				String str = new String(data);
				Log.i("VC", "init = " + str);
				try {
					JSONObject obj = new JSONObject(str);
					String error = obj.optString("error");
					// Only error "0" with a sid that is neither empty nor the text null goes on to
					// the list request. Any other init reply ends the chain without a message.
					if("0".equals(error)){//初始化sid成功
						sid = obj.optString("sid");
						if((!TextUtils.isEmpty(sid)) && (!TextUtils.equals("null", sid))){
							//当初始化sid成功之后，应该立马去请求应用列表
							requestAppList();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if(requestType == listType){
				byte[] data = (byte[])result;
				String str = new String(data);
				Log.i("VC", "list = " + str);
				bean = (AppRemmendBean)new AppRemmendParser().parse(str);
				if(bean != null){
					// An empty or missing page adds nothing and leaves canLoad as it was; with no apps
					// held, the empty text shows.
					if(bean.apps != null && bean.apps.size() > 0){
						apps.addAll(bean.apps);
						canLoad = true;
					}
					if("0".equals(bean.error)){
						// Page total and page size are parsed only when non-empty; an empty value
						// keeps the previous number.
						if(!"".equals(bean.pagetotal)){
							totalPages = Integer.parseInt(bean.pagetotal);
						}
						if(!"".equals(bean.pagesize)){
							pageSize = Integer.parseInt(bean.pagesize);
						}
						
						if(apps.size() > 0){
							if(adapter == null){
								adapter = new AppRecommendAdapter2(this);
								listView.setAdapter(adapter);
							}
							adapter.notifyDataSetChanged();
							listView.setVisibility(View.VISIBLE);
							findView(R.id.layout_text).setVisibility(View.GONE);
						}else{
							listView.setVisibility(View.GONE);
							findView(R.id.layout_text).setVisibility(View.VISIBLE);
							
						}
						
					}else{
						listView.setVisibility(View.GONE);
						findView(R.id.layout_text).setVisibility(View.VISIBLE);
						
					}
				}
			}else if(requestType == TYPE_DOWNLOAD){
				//处理请求app下载返回回来的数据
				byte[] data = (byte[])result;
				String str = new String(data);
				try {
					JSONObject obj = new JSONObject(str);
					String error = obj.optString("error");
					if("0".equals(error)){//获得app下载地址成功
						JSONObject dataObj = obj.optJSONObject("data");
						if(dataObj != null){
							String url = dataObj.optString("filepath");
							// downloadId must be stored before requestAppCallback runs, because
							// that request sends it.
							downloadId = dataObj.optString("downloadid");
							//请求app下载回调接口
							requestAppCallback();
							// The file path is opened with ACTION_VIEW only when it is non-empty
							// and not the text null. The callback has already been sent either
							// way.
							if((!TextUtils.isEmpty(url)) && (!TextUtils.equals("null", url))){
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_VIEW);  
								intent.setData(Uri.parse(url));  
								startActivity(intent); 
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 距上次刷新超过一小时后重新加载应用列表
	 */
	public static class TimeTickReceiver extends BroadcastReceiver{
	
		final AppRecommendFragment fragment;
		public TimeTickReceiver(AppRecommendFragment fragment){
			this.fragment = fragment;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if(Intent.ACTION_TIME_TICK.equals(intent.getAction())){
				// 1000L * 1000000L * 3600 is 3,600,000,000,000 nanoseconds, which is one hour. For
				// example, with lastRefreshNanos at 0 the reload fires on the first tick at or
				// after 3.6e12.
				if(System.nanoTime() - fragment.lastRefreshNanos >= 1000L * 1000000L * 3600){
					// Paging state returns to its starting values and apps is emptied, so the list
					// request that follows the init reply starts again from page 1 with size 15.
					fragment.pageIndex = 1;
					fragment.totalPages = 0;
					fragment.pageSize = 15;
					fragment.apps.clear();
					// adapter stays null until the first list reply that has rows.
					if(fragment.adapter != null){
						fragment.adapter.notifyDataSetChanged();
					}
					fragment.loadState = fragment.LOAD_STATE_INIT;
					fragment.requestAppInit();
				}
			}
		}
	}
}
