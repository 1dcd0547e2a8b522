/*
 * Lists the merchants taking part in one promotion, named by the PREFERENTIAL_ID extra, in a
 * pull-to-refresh list. The list can be narrowed by distance, merchant type, sort order and a
 * search keyword. process wires up the title bar, the three drop-down filter lists with their
 * shared mask, and the list, then picks a default order and loads page 1. loadPage builds one
 * request from the current filters and the device location. response merges the reply: page 1
 * replaces the rows, later pages append, and the footer shows only while the server reports more.
 */
package com.pingan.life.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.adapter.DistanceAdapter;
import com.pingan.life.adapter.MerchantAdapter;
import com.pingan.life.adapter.MerchantTypeAdapter;
import com.pingan.life.adapter.OrderAdapter;
import com.pingan.life.bean.MerchantsBean;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.CityHelper;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.StringUtil;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AttendActivityShopActivity extends BaseActivity implements HttpDataHandler {

	/**
	 * Sent as the id parameter of every page request.
	 */
	private String preferentialId;
	/**
	 * Current filter selections; loadPage reads all three when it builds a request.
	 */
	PreferentialMerchantActivity.DistanceSort distanceSort;
	PreferentialMerchantActivity.OrderSort orderSort;
	HomePage2Fragment.MerchantType merchantType;

	/**
	 * Incremented by loadPage before each request; response drops any reply with a smaller id.
	 */
	private int requestId = 46414;
	/**
	 * Taken from the server's reply, not from the page loadPage was asked to fetch.
	 */
	int currentPage = 1;

	XListView listView;

	/**
	 * Shared by the three drop-down lists. Each show method sets its visibility, so it follows
	 * whichever list was last shown or hidden.
	 */
	View maskView;
	ListView distanceList;
	ListView orderList;
	ListView typeList;

	Button searchButton;

	Button distanceButton;
	Button orderButton;
	Button typeButton;

	private LinearLayout searchLayout;
	private ImageView searchIcon;
	private TextView titleText;

	/**
	 * Compared with the edit box by isSearchKeywordChanged, and copied back into the box when
	 * search mode opens.
	 */
	String searchKeyword = "";

	/**
	 * Backing list held by merchantAdapter; response edits it in place and then notifies the
	 * adapter.
	 */
	List<MerchantsBean.Merchant> merchants;
	private MerchantAdapter merchantAdapter;
	String city;

	@Override
	protected int initPageLayoutID() {
		return R.layout.act_attend_activity_shop;
	}

	TranslateAnimation typeInAnim, typeOutAnim;
	TranslateAnimation distanceInAnim, distanceOutAnim;
	TranslateAnimation orderInAnim, orderOutAnim;
	EditText searchEdit;

	private TranslateAnimation rightInAnim;

	private TranslateAnimation rightOutAnim;

	private Button cancelButton;

	@Override
	protected void process(Bundle savedInstanceState) {
		rightInAnim = AnimUtil.getRightInAnim();
		rightOutAnim = AnimUtil.getRightOutAnim();

		typeInAnim = AnimUtil.getTopInAnim();
		typeOutAnim = AnimUtil.getTopOutAnim();
		distanceInAnim = AnimUtil.getTopInAnim();
		distanceOutAnim = AnimUtil.getTopOutAnim();
		orderInAnim = AnimUtil.getTopInAnim();
		orderOutAnim = AnimUtil.getTopOutAnim();
		if (getIntent() != null) {
			preferentialId = getIntent().getExtras().getString("PREFERENTIAL_ID");
		}

		ImageView closeImg = (ImageView) findViewById(R.id.img_close);
		closeImg.setOnClickListener(new AttendActivityShopCloseListener(this));
		
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText .setText(R.string.attend_attend_shop);
		
		searchIcon = (ImageView) findViewById(R.id.img_search_icon);
		searchIcon.setOnClickListener(new AttendActivityShopSearchModeListener(this));

		searchLayout = (LinearLayout) findViewById(R.id.layout_search);
		searchEdit = (EditText) findViewById(R.id.edit_search);
		searchEdit.addTextChangedListener(new AttendActivityShopSearchTextWatcher(this));

		searchButton = (Button) findViewById(R.id.btn_search);
		searchButton.setOnClickListener(new AttendActivityShopSearchConfirmListener(this));

		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new AttendActivityShopSearchCancelListener(this));
		
		// titleMode starts as null, so this first call always applies NORMAL.
		setTitleMode(AttendActivityTitleMode.NORMAL);

		distanceButton = (Button) findViewById(R.id.btn_distance);
		distanceButton.setOnClickListener(new AttendActivityShopDistancePopupListener(this));

		typeButton = (Button) findViewById(R.id.btn_type);
		typeButton.setOnClickListener(new AttendActivityShopTypePopupListener(this));

		orderButton = (Button) findViewById(R.id.btn_order);
		orderButton.setOnClickListener(new AttendActivityShopOrderPopupListener(this));

		distanceButton.setText(PreferentialMerchantActivity.DistanceSort.WHOLE_CITY.getStrId());
		typeButton.setText(R.string.all_types);
		orderButton.setText(PreferentialMerchantActivity.OrderSort.DEFAULT_ORDER.getStrId());

		listView = (XListView) findViewById(R.id.listview);
		listView.setHintTextColor(Color.WHITE);
		listView.setTimeTextColor(Color.LTGRAY);
		listView.showHeader(true);
		listView.showFooter(false);
		listView.setCallback(new AttendActivityShopXListCallback(this));
		merchants = new ArrayList<MerchantsBean.Merchant>();
		merchantAdapter = new MerchantAdapter(this, merchants);
		listView.setAdapter(merchantAdapter);
		listView.setOnItemClickListener(new AttendActivityShopItemClickListener(this));

		initTypeList();
		initDistanceList();

		orderList = (ListView) findViewById(R.id.list_order);
		// 初始化数据
		OrderAdapter orderAdapter = new OrderAdapter(this, PreferentialMerchantActivity.OrderSort.values());
		orderList.setAdapter(orderAdapter);
		orderList.setOnItemClickListener(new AttendActivityShopOrderItemClickListener(this));
		// 初始化数据
		distanceSort = PreferentialMerchantActivity.DistanceSort.WHOLE_CITY;
		// The defaults are assigned after the lists are built, and the location check below may
		// replace the order default.
		orderSort = PreferentialMerchantActivity.OrderSort.DEFAULT_ORDER;
		merchantType = HomePage2Fragment.MerchantType.ALL;
		// 初始化文字
		distanceButton.setText(distanceSort.getStrId());
		typeButton.setText(R.string.all_types);
		orderButton.setText(orderSort.getStrId());

		// 加载所在地信息
		city = getIntent().getStringExtra("STRING_CITY");
		// With no STRING_CITY extra, the city falls back to CityHelper.DEFAULT_CITY.
		if (StringUtil.isEmpty(city)) {
			city = CityHelper.DEFAULT_CITY;
		}
		String originCity = city;
		String currentCity = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
		// When the requested city is the city the device is located in, results sort by NEAREST;
		// otherwise they sort by DEFAULT_ORDER. For example, if both hold the same formatted city
		// name, the result is NEAREST.
		if (currentCity != null && originCity != null && originCity.equals(currentCity)) {
			orderSort = PreferentialMerchantActivity.OrderSort.NEAREST;
			orderButton.setText(orderSort.getStrId());
		} else {
			orderSort = PreferentialMerchantActivity.OrderSort.DEFAULT_ORDER;
			orderButton.setText(orderSort.getStrId());
		}
		loadFirstPage();
	}

	/**
	 * 第一页加载
	 */
	final void loadFirstPage() {
		showLoadingPopupWindow();
		// currentPage is reset before the request, and the reply then overwrites it with the
		// server's page.
		currentPage = 1;
		loadPage(1);
	}

	/**
	 * 加载数据
	 */
	final void loadPage(int page) {
		// 参数设置
		CommonNetHelper netHelper = new CommonNetHelper(this);

		// A new CommonNetHelper is made for each request above, and each one reports back to
		// response; the common map gains the filter keys below.
		HashMap<String, String> commonMap = RequestUtil.getCommonMap();

		// ALL sends an empty favorableType; any other type sends the text of its string resource.
		String typeParam = merchantType == HomePage2Fragment.MerchantType.ALL ? "" : getString(merchantType.getStrId());

		commonMap.put("city", city);
		commonMap.put("id", this.preferentialId);
		commonMap.put("distance", distanceSort.getValue());
		commonMap.put("favorableType", typeParam);
		commonMap.put("orderBy", orderSort.getValue());
		// The live edit box text is sent, not searchKeyword.
		commonMap.put("search", searchEdit.getText().toString());
		commonMap.put("currentPage", String.valueOf(page)/* 当前页 */);
		commonMap.put("pageSize", "20"/* 每页的数量 */);

		// 百度地图

		GeoPoint geoPoint = BaiduLocationManager.INSTANCE.getGeoPoint();
		// Location is optional: without a fix, the coordinate keys are left out. E6 values are
		// divided by 1e6, so 31230416 becomes 31.230416; longitude goes in latAndLng_x and
		// latitude in latAndLng_y.
		if (geoPoint != null) {
			String latString = String.valueOf(geoPoint.getLatitudeE6() / 1e6);
			commonMap.put("latAndLng_x", String.valueOf(geoPoint.getLongitudeE6() / 1e6));
			commonMap.put("latAndLng_y", latString);
		}

		// Bumped before sending, so this request's id is the newest one response will accept.
		requestId++;
		netHelper.requestNetData(commonMap, UrlUtils.getUrlFromMap(this, "url_query_attend_shop_list"), requestId, null, this,
				false);
	}

	private void initTypeList() {
		typeList = (ListView) findViewById(R.id.list_type);

		HomePage2Fragment.MerchantType[] types = HomePage2Fragment.MerchantType.values();

		List<HomePage2Fragment.MerchantType> reqTypes = new ArrayList<HomePage2Fragment.MerchantType>();
		// Types flagged by isAdd() and the HOT type are left out. reqTypes is also given to the
		// click listener, so a clicked position maps into this filtered list, not into values().
		for (HomePage2Fragment.MerchantType type : types) {
			if (!type.isAdd() /* 不是添加的 */&& !(type == HomePage2Fragment.MerchantType.HOT))
				reqTypes.add(type);
		}
		// 数据填充
		MerchantTypeAdapter adapter = new MerchantTypeAdapter(this, reqTypes);
		typeList.setAdapter(adapter);
		typeList.setOnItemClickListener(new AttendActivityShopTypeItemClickListener(this,reqTypes));
	}

	private void initDistanceList() {
		maskView = findViewById(R.id.layout_mask);
		maskView.setVisibility(View.GONE);
		maskView.setOnClickListener(new AttendActivityShopResetClickListener(this));

		distanceList = (ListView) findViewById(R.id.list_distance);
		PreferentialMerchantActivity.DistanceSort[] sorts = PreferentialMerchantActivity.DistanceSort.values();
		List<PreferentialMerchantActivity.DistanceSort> sortDistances = new ArrayList<PreferentialMerchantActivity.DistanceSort>();
		for (PreferentialMerchantActivity.DistanceSort sort : sorts) {
			// METERS_5000 is not offered. The filtered list, not values(), goes to the click
			// listener so that positions match the rows shown.
			if (sort != PreferentialMerchantActivity.DistanceSort.METERS_5000) {
				sortDistances.add(sort);
			}
		}

		DistanceAdapter adapter = new DistanceAdapter(this, sortDistances);
		distanceList.setAdapter(adapter);
		distanceList.setOnItemClickListener(new AttendActivityShopDistanceItemClickListener(this,sortDistances));
	}

	/**
	 * 显示或隐藏距离列表
	 */
	void showDistanceList(boolean show) {
		// Showing selects the button and reveals the mask. The slide animation runs only when
		// visibility actually changes, so repeated calls with the same value start no animation.
		distanceButton.setSelected(show);
		maskView.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			if (distanceList.getVisibility() != View.VISIBLE) {
				distanceList.setVisibility(View.VISIBLE);
				distanceList.startAnimation(distanceInAnim);
			}
		} else if (distanceList.getVisibility() != View.GONE) {
			distanceList.setVisibility(View.GONE);
			distanceList.startAnimation(distanceOutAnim);
		}
	}

	/**
	 * 显示或隐藏类型列表
	 */
	void showTypeList(boolean show) {
		// Same pattern as showDistanceList, with typeInAnim and typeOutAnim.
		typeButton.setSelected(show);
		maskView.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			if (typeList.getVisibility() != View.VISIBLE) {
				typeList.setVisibility(View.VISIBLE);
				typeList.startAnimation(typeInAnim);
			}
		} else if (typeList.getVisibility() != View.GONE) {
			typeList.setVisibility(View.GONE);
			typeList.startAnimation(typeOutAnim);
		}
	}

	/**
	 * 显示或隐藏排序列表
	 */
	void showOrderList(boolean show) {
		// Same pattern as showDistanceList, with orderInAnim and orderOutAnim.
		orderButton.setSelected(show);
		maskView.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			if (orderList.getVisibility() != View.VISIBLE) {
				orderList.setVisibility(View.VISIBLE);
				orderList.startAnimation(orderInAnim);
			}
		} else if (orderList.getVisibility() != View.GONE) {
			orderList.setVisibility(View.GONE);
			orderList.startAnimation(orderOutAnim);
		}
	}

	/**
	 * 搜索框内容是否与上次搜索关键字不同
	 */
	boolean isSearchKeywordChanged() {
		// True when the edit box text differs from searchKeyword; for example, "" against "coffee"
		// gives true.
		return !searchKeyword.equals(searchEdit.getText().toString());
	}

	@Override
	public void response(int requestCode, Object result, int code, int responseRequestId) {
		dismissLoadingPopupWindow();
		// 判断请求的是否是最后一条请求
		if (responseRequestId < requestId) {
			// A reply with an id below requestId belongs to an older request. Only the pull header
			// and footer are stopped, and the rows stay as they are.
			listView.headerFinished(false);
			listView.footerFinished();
			return;
		}
		byte[] data = (byte[]) result;
		String str = new String(data);
		try {
			MerchantsBean bean = JsonUtil.fromJson(str, MerchantsBean.class);
			// On success, the server's page number becomes currentPage and page 1 clears the old
			// rows, so a refresh replaces the list while later pages append to it.
			if (bean.isSuccess()) {
				// 页码
				currentPage = bean.getCurrentPage();
				if (bean.getCurrentPage() == 1) {
					merchants.clear();
				}
				List<MerchantsBean.Merchant> merchantList = bean.getList();
				// An empty page shows an error toast but keeps any rows already loaded.
				if (merchantList == null || merchantList.isEmpty()) {
					Toast.makeText(this, R.string.prompt_response_error, Toast.LENGTH_SHORT).show();
				} else {
					merchants.addAll(merchantList);
				}
				listView.headerFinished(true);
				// The load-more footer stays visible only while the reply reports more pages.
				if (bean.hasMore()) {
					listView.showFooter(true);
				} else {
					listView.showFooter(false);
				}
			} else {
				// A failure reply, like unparseable JSON below, empties the list and stops the
				// header without success.
				merchants.clear();
				listView.headerFinished(false);
				
				// 显示错误
				Toast.makeText(this, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
			}
		} catch (JsonSyntaxException e) {
			// 解析错误
			merchants.clear();
			listView.headerFinished(false);

			Toast.makeText(this, R.string.err_parse_error, Toast.LENGTH_SHORT).show();
		}
		// Reached after success, failure and parse errors alike, so the adapter and the footer are
		// updated in every case.
		merchantAdapter.notifyDataSetChanged();
		listView.footerFinished();
	}
	
	private AttendActivityTitleMode titleMode;
	public void setTitleMode(AttendActivityTitleMode mode){
		// A repeated mode does nothing, so the slide animation is not replayed. Entering search
		// mode refills the edit box with searchKeyword.
		if(titleMode != mode){
			this.titleMode = mode;
			if(mode == AttendActivityTitleMode.NORMAL){
				titleText .setVisibility(View.VISIBLE);
				searchIcon.setVisibility(View.VISIBLE);
				searchLayout.setVisibility(View.GONE);
				searchLayout.startAnimation(rightOutAnim);
			}else{
				titleText.setVisibility(View.GONE);
				searchIcon.setVisibility(View.GONE);
				searchLayout.setVisibility(View.VISIBLE);
				searchLayout.startAnimation(rightInAnim);
				searchEdit.setText(searchKeyword);
			}
		}
	}
}
