/*
 * Lists bank ATMs and branches for a chosen city, either as a paged list or as markers on a Baidu
 * map. process wires up the views and resolves the city: first the saved choice, then the located
 * city, otherwise it starts a location request. It then loads the city list from BankCityHelper's
 * cache or from the server. response handles the city-list reply (code 1000) and the ATM-page
 * replies (code 2000). Every ATM request in this class goes through requestAtmPage, which stamps
 * it with a request time so that only the reply to the latest request is applied. atmBeans is
 * handed to the list adapter and to the map overlays, and it is cleared and filled in place.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.Overlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.adapter.ATMBranchAdapter;
import com.pingan.life.adapter.CityAdapter;
import com.pingan.life.bean.BankATMBean;
import com.pingan.life.bean.BankATMBean.ATMBean;
import com.pingan.life.bean.BankCityBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.BankCityHelper;
import com.pingan.life.manager.CityHelper;
import com.pingan.life.manager.SharedPreferencesManager;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.FastIndexListView;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATMBranchActivity extends BaseActivity implements HttpDataHandler {
	private Button modeButton;
	Button cityButton;
	EditText searchEdit;

	/**
	 * City rows for the picker, filled from the cache or from the 1000 reply. requestAtmPage
	 * searches this list for the current city, so while it is empty no ATM request is sent.
	 */
	List<ListableItem> cityItems;
	private CityAdapter cityAdapter;
	/**
	 * Letter index for the fast-scroll bar of cityListView. process fills it from cityItems, and
	 * response clears and refills it together with cityItems.
	 */
	private Map<Integer, Integer> indexMap;
	FastIndexListView cityListView;
	View maskView;
	Button clearButton;

	/**
	 * Time stamp of the latest ATM request. A 2000 reply whose reqTime differs from it is skipped
	 * as stale. It starts empty, so any reply carrying a reqTime is skipped until a request has
	 * been sent.
	 */
	private String lastRequestTime = "";

	XListView atmListView;
	List<BankATMBean.ATMBean> atmBeans;
	private ATMBranchAdapter atmAdapter;
	/**
	 * Page number the server last reported, not the one requested; each applied 2000 reply sets
	 * it.
	 */
	int currentPage = 1;
	/**
	 * Set true by the city-only requests and false by the keyword requests.
	 */
	boolean resetSearch = false;

	/**
	 * Starts null, so the first switchViewMode call always applies its mode.
	 */
	private ViewMode viewMode;
	private LinearLayout listLayout;
	MapView mapView;
	View mapPopupView;

	TranslateAnimation inAnimation;
	TranslateAnimation outAnimation;
	TranslateAnimation inAnimation2;
	TranslateAnimation outAnimation2;

	LinearLayout searchLayout;

	/**
	 * City name prefix used to pick a city from cityItems. If it is null or empty, requestAtmPage
	 * returns without sending anything.
	 */
	String currentCity;

	/**
	 * Averages the coordinates of every bean whose lat and lng both parse, in micro-degrees
	 * (degrees times 1E6), and returns null when none parse. A bean with one bad coordinate adds
	 * to neither total, because both values are parsed before validCount rises. Example: lats
	 * "31.2" and "31.4" give 31200000 and 31400000, which average to 31300000. The totals are long
	 * because a dozen longitudes near 1.8E8 would already overflow an int.
	 */
	private static GeoPoint computeCenter(List<BankATMBean.ATMBean> atmBeans) {
		GeoPoint centerPoint = null;

		final int size = atmBeans.size();
		int validCount = 0;
		long totalLatitude = 0;
		long totalLongitude = 0;
		for (int i = 0; i < size; ++i) {
			// handle non-digits exception
			try {
				int lat = (int) (Double.valueOf(atmBeans.get(i).lat) * 1E6);
				int lng = (int) (Double.valueOf(atmBeans.get(i).lng) * 1E6);
				validCount += 1;
				totalLatitude += lat;
				totalLongitude += lng;
			} catch (NumberFormatException e) {
			} catch (NullPointerException e) {
			}
		}

		if (validCount > 0) {
			totalLatitude = totalLatitude / validCount;
			totalLongitude = totalLongitude / validCount;
			centerPoint = new GeoPoint((int) totalLatitude, (int) totalLongitude);
		}

		return centerPoint;
	}

	/**
	 * Fresh city-only search from page 1; the reply replaces the list.
	 */
	final void requestNewSearch() {
		resetSearch = true;
		requestAtmPage(CityQueryMode.CITY_NEW, 1, null);
	}

	/**
	 * Loads a further city-only page; the reply is appended to atmBeans.
	 */
	final void requestNextPage(int page) {
		resetSearch = true;
		requestAtmPage(CityQueryMode.CITY_APPEND, page, null);
	}

	/**
	 * Loads a further keyword page within the current city; the reply is appended.
	 */
	final void requestKeywordNextPage(String srhKeyword, int page) {
		resetSearch = false;
		requestAtmPage(CityQueryMode.CITY_AND_KEYWORD_APPEND, page, srhKeyword);
	}

	/**
	 * Fresh keyword search from page 1 within the current city; the reply replaces the list.
	 */
	final void requestKeywordSearch(String srhKeyword) {
		resetSearch = false;
		requestAtmPage(CityQueryMode.CITY_AND_KEYWORD, 1, srhKeyword);
	}

	/**
	 * Sends nothing if there is no network, no current city, or no city list. A path that sends
	 * nothing dismisses the loading popup, except a missing city: the location listener then
	 * searches again once a fix comes in.
	 */
	final void requestAtmPage(CityQueryMode queryType, int page, String srhKeyword) {
		if (queryType == null) {
			return;
		}

		if (!CommonHelper.isNetworkAvailable(ATMBranchActivity.this)) {
			dismissLoadingPopupWindow();
			dialogTools.showOneButtonAlertDialog(getString(R.string.no_network),
					ATMBranchActivity.this, false);
			return;
		}

		if (currentCity == null || currentCity.length() == 0) {
			return;
		}
		if (cityItems == null || cityItems.isEmpty()) {
			dismissLoadingPopupWindow();
			return;
		}

		// Takes the first CommonCity whose name starts with currentCity, so a shortened name still
		// matches; any later matches are ignored.
		for (ListableItem citem : cityItems) {
			if (citem instanceof CommonCity) {
				CommonCity city = (CommonCity) citem;

				final String cityName = city.getName();
				if (cityName != null && cityName.startsWith(currentCity)) {
					cityButton.setText(new StringBuilder(
							String.valueOf(city.getLetter())).append(" ")
							.append(city.getName()).toString());

					// Stamped here and sent as reqTime. Case 2000 of response compares the reply's
					// reqTime with this value to skip replies to superseded requests.
					lastRequestTime = String.valueOf(System.currentTimeMillis());

					CommonNetHelper netHelper = new CommonNetHelper(this);
					Map<String, String> map = RequestUtil.getCommonMap();
					// The mode's value is sent as custString and comes back in the reply, where it
					// decides whether the page replaces or extends the list.
					map.put("custString", queryType.getValue());
					map.put("reqTime", lastRequestTime);
					map.put("cityId", city.getId());
					map.put("currentPage", String.valueOf(page));
					if (srhKeyword != null && srhKeyword.length() != 0) {
						map.put("srhKeyword", srhKeyword);
					}

					// current location
					GeoPoint geoPoint = BaiduLocationManager.INSTANCE.getGeoPoint();
					// coordinate is always sent, but lng and lat only when a fix exists. They are
					// converted from micro-degrees to degrees, e.g. 121480000 becomes 121.48.
					map.put("coordinate", "Y");
					if (geoPoint != null) {
						map.put("lng", String.valueOf(geoPoint.getLongitudeE6() / 1E6));
						map.put("lat", String.valueOf(geoPoint.getLatitudeE6() / 1E6));
					}

					String url = UrlUtils.getUrlFromMap(getApplicationContext(),
							"url_searchBankATM");

					// Request code 2000 routes the reply to the ATM branch of response.
					netHelper.requestNetData(map, url, 2000, null, this, false);
					return;
				}
			}
		}
		// Reached only when no CommonCity name starts with currentCity.
		dismissLoadingPopupWindow();
	}

	/**
	 * Hides the mask and the search panel and relabels the mode button on every call. The views
	 * are rebuilt only when the mode actually changes.
	 */
	void switchViewMode(ViewMode mode) {
		maskView.setVisibility(View.GONE);
		searchLayout.setVisibility(View.GONE);
		modeButton.setText(mode.getResId());
		if (mode == viewMode) {
			return;
		}
		viewMode = mode;
		if (mode == ViewMode.LIST) {
			listLayout.setVisibility(View.VISIBLE);
			atmListView.setVisibility(View.VISIBLE);
			mapView.setVisibility(View.GONE);
		} else if (mode == ViewMode.MAP) {
			listLayout.setVisibility(View.GONE);
			atmListView.setVisibility(View.GONE);
			mapView.setVisibility(View.VISIBLE);

			// compute center GeoPoint
			GeoPoint center = computeCenter(atmBeans);
			// Centers on the mean position of the loaded ATMs; if none parse, the map keeps its
			// current center.
			if (center != null) {
				mapView.getController().setCenter(center);
			}

			// A new red-marker overlay replaces every existing overlay, including the one added in
			// process, so repeated switches to MAP do not stack markers.
			ATMBranchOverlay itemOverlay = new ATMBranchOverlay(ATMBranchActivity.this,
					getResources().getDrawable(R.drawable.ic_mark_red), mapView);
			itemOverlay.populateItems(atmBeans);
			List<Overlay> overlays = mapView.getOverlays();
			overlays.clear();
			overlays.add(itemOverlay);

			// The user's own position is drawn only when BaiduLocationManager already has a fix.
			GeoPoint currentPoint = BaiduLocationManager.INSTANCE.getGeoPoint();
			if (currentPoint != null) {
				MyLocationOverlay myLocationOverlay = new MyLocationOverlay(mapView);
				LocationData locData = new LocationData();
				locData.latitude = currentPoint.getLatitudeE6() / 1E6;
				locData.longitude = currentPoint.getLongitudeE6() / 1E6;
				myLocationOverlay.setData(locData);
				overlays.add(myLocationOverlay);
			}

			mapView.refresh();
		}
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_branch_atm;
	}

	@Override
	protected void onDestroy() {
		// Each lifecycle call is forwarded to the MapView before the base class handles it.
		mapView.destroy();

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();

		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();

		super.onResume();
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// animation
		inAnimation = AnimUtil.getTopInAnim();
		outAnimation = AnimUtil.getTopOutAnim();
		inAnimation2 = AnimUtil.getTopInAnim();
		outAnimation2 = AnimUtil.getTopOutAnim();

		// title bar
		TextView titleText = (TextView) findViewById(R.id.tv_title_bar);
		titleText.setText(R.string.branch_atm);
		View backView = findViewById(R.id.iv_title_bar_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new ATMBranchFinishListener(ATMBranchActivity.this));

		modeButton = (Button) findViewById(R.id.btn_mode);
		modeButton.setOnClickListener(new ATMBranchInputListener(this));

		listLayout = (LinearLayout) findViewById(R.id.ll_btn);

		// city button
		cityButton = (Button) findViewById(R.id.btn_city);
		// Shows a default city until requestAtmPage writes the matched city.
		cityButton.setText(CityHelper.DEFAULT_CITY_WITH_PINYIN);
		cityButton.setOnClickListener(new ATMBranchCityClickListener(this));

		// clear button
		clearButton = (Button) findViewById(R.id.btn_clear);
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(new ATMBranchSearchClickListener2(this));

		searchEdit = (EditText) findViewById(R.id.et_query);
		searchEdit.addTextChangedListener(new ATMBranchSearchTextWatcher(this));

		// city list
		cityItems = new ArrayList<ListableItem>();
		indexMap = new HashMap<Integer, Integer>();
		cityAdapter = new CityAdapter(ATMBranchActivity.this, cityItems);
		cityListView = (FastIndexListView) findViewById(R.id.lv_city);
		cityListView.setAdapter(cityAdapter);
		cityListView.setIndexMap(indexMap);
		cityListView.setVisibility(View.GONE);
		cityListView.setOnItemClickListener(new CitySelectItemClickListener(ATMBranchActivity.this));

		maskView = findViewById(R.id.view_mask);
		maskView.setVisibility(View.GONE);
		maskView.setOnClickListener(new ATMBranchHidePanelClickListener(ATMBranchActivity.this));

		searchLayout = (LinearLayout) findViewById(R.id.ll_city);
		searchLayout.setVisibility(View.GONE);

		TextView cancelText = (TextView) findViewById(R.id.tv_cancel);
		cancelText.setOnClickListener(new AtmBranchListClickListener(this));
		TextView searchText = (TextView) findViewById(R.id.tv_search);
		searchText.setOnClickListener(new AtmMapClickListener(this));

		// list
		atmBeans = new ArrayList<BankATMBean.ATMBean>();
		atmAdapter = new ATMBranchAdapter(ATMBranchActivity.this, atmBeans);
		atmListView = (XListView) findViewById(R.id.lv_list);
		// The footer stays hidden until a reply reports more pages through hasMore.
		atmListView.showFooter(false);
		atmListView.setAdapter(atmAdapter);
		atmListView.setCallback(new ATMBranchXListCallback(ATMBranchActivity.this));
		atmListView.setOnItemClickListener(new ATMBranchItemClickListener(ATMBranchActivity.this));

		// map view
		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.getController().setZoom(12);
		mapView.setBuiltInZoomControls(true);
		mapView.getController().enableClick(true);
		mapPopupView = LayoutInflater.from(ATMBranchActivity.this).inflate(
				R.layout.map_popup_view_atm_branch, null);
		mapView.addView(mapPopupView, new MapView.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				null, 81));
		mapPopupView.setVisibility(View.GONE);
		// Initial overlay over the still-empty atmBeans; switching to MAP replaces it.
		ATMBranchOverlay itemOverlay = new ATMBranchOverlay(ATMBranchActivity.this,
				getResources().getDrawable(R.drawable.ic_mark), mapView);
		itemOverlay.populateItems(atmBeans);
		List<Overlay> overlays = mapView.getOverlays();
		overlays.add(itemOverlay);
		mapView.refresh();

		// viewMode is still null here, so this call shows the list and hides the map.
		switchViewMode(ViewMode.LIST);

		// request data
		showLoadingPopupWindow();
		// get current city
		currentCity = SharedPreferencesManager.INSTANCE.getLastSelectedBankCity();
		// The city comes from the bank city saved in preferences, then from the located city. If
		// both are empty, a location request is started with ATMBranchLocationListener.
		if (currentCity == null || currentCity.length() == 0) {
			currentCity = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
			if (currentCity == null || currentCity.length() == 0) {
				// get location if currentCity is not ready
				BaiduLocationManager.INSTANCE
						.getLocation(new ATMBranchLocationListener(ATMBranchActivity.this));
			}
		}
		// get city list
		List<ListableItem> cityList = BankCityHelper.getCityList();
		// Cached city list from BankCityHelper. When it is empty, the list is requested from the
		// server instead.
		if (cityList != null && !cityList.isEmpty()) {
			for (ListableItem city : cityList) {
				cityItems.add(city);
			}
		}
		if (cityItems.isEmpty()) {
			cityListView.showIndex(false);

			// With no network no reply will arrive to close the loading popup, so it is dismissed
			// here.
			if (!CommonHelper.isNetworkAvailable(ATMBranchActivity.this)) {
				dialogTools.showOneButtonAlertDialog(getString(R.string.no_network),
						ATMBranchActivity.this, false);
				dismissLoadingPopupWindow();
			} else {
				CommonNetHelper netHelper = new CommonNetHelper(this);
				Map<String, String> queryMap = RequestUtil.getCommonMap();
				String address = UrlUtils.getUrlFromMap(getApplicationContext(),
						"url_searchBankCity");
				// Request code 1000 routes the reply to the city-list branch of response, which
				// then starts the ATM search.
				netHelper.requestNetData(queryMap, address, 1000, null, ATMBranchActivity.this,
						false);
			}
		} else {
			// Builds the letter index from the cached cities before the first search.
			CityHelper.getMapLetter(cityItems, indexMap);
			cityListView.showIndex(true);
			cityAdapter.notifyDataSetChanged();

			requestNewSearch();
		}
	}

	@Override
	public void response(int statusCode, Object content, int invokeCode, int requestCode) {
		// Dispatches on the code passed to requestNetData: 1000 for the city list, 2000 for ATM
		// pages.
		switch (requestCode) {

			case 1000 : {
				// The body arrives as bytes and is decoded with the platform default charset.
				String response = new String((byte[]) content);
				try {
					BankCityBean bankCityBean = JsonUtil.fromJson(response, BankCityBean.class);
					if (bankCityBean.isSuccess()) {
						// Only a successful reply clears the city list, so a failed one keeps
						// whatever was already loaded.
						cityItems.clear();
						indexMap.clear();

						List<CommonCity> cityList = bankCityBean.getCityList();
						if (cityList != null && !cityList.isEmpty()) {
							// The located city is passed along while filling. The filled list is
							// stored back into BankCityHelper so that later visits can skip this
							// request.
							CityHelper.fillCityWithLetter(cityList, cityItems, indexMap,
									BaiduLocationManager.INSTANCE.getCurrentFormattedCity());
							BankCityHelper.setCityList(cityItems);
						}
						if (cityItems.isEmpty()) {
							cityListView.showIndex(false);
						} else {
							cityListView.showIndex(true);
						}
						cityListView.notifyIndexStateChanged();
						cityAdapter.notifyDataSetChanged();
					}
				} catch (JsonSyntaxException e) {
					Toast.makeText(ATMBranchActivity.this, R.string.attempt_to_download_data_error,
							Toast.LENGTH_SHORT).show();
				}

				// Runs even after a failed or unparseable reply. If cityItems is still empty,
				// requestAtmPage sends nothing.
				requestNewSearch();

				break;
			}

			case 2000 : {
				// The popup is dismissed for every ATM reply, whether or not it is applied.
				dismissLoadingPopupWindow();

				String response = new String((byte[]) content);
				try {
					BankATMBean atmBean = JsonUtil.fromJson(response, BankATMBean.class);
					if (atmBean.isSuccess()) {
						// check lastRequestTime
						String reqTime = atmBean.getReqTime();
						// A reply stamped with a different request time belongs to an earlier
						// request and is skipped; a reply without reqTime is still applied. The
						// break leaves the whole switch, so the header and footer are finished
						// first.
						if (reqTime != null && !reqTime.equals(lastRequestTime)) {
							atmListView.headerFinished(true);
							atmListView.footerFinished();
							break;
						}

						// custString echoes the CityQueryMode value sent with the request. An
						// empty or unknown value leaves the list untouched.
						String custString = atmBean.getCustString();
						if (custString != null && custString.length() != 0) {
							CityQueryMode[] queryTypes = CityQueryMode.values();
							for (CityQueryMode queryType : queryTypes) {
								if (custString.equals(queryType.getValue())) {
									switch (queryType) {

										case CITY_NEW :
										case CITY_AND_KEYWORD : {
											// New searches empty atmBeans in place before adding
											// the page.
											atmBeans.clear();

											List<ATMBean> list = atmBean.getATMList();
											if (list != null && !list.isEmpty()) {
												for (ATMBean bean : list) {
													atmBeans.add(bean);
												}
											}
											// currentPage comes from the reply, so paging
											// continues from what the server actually returned.
											currentPage = atmBean.getCurrentPage();
											atmListView.showFooter(atmBean.hasMore());
											atmAdapter.notifyDataSetChanged();

											break;
										}

										case CITY_APPEND :
										case CITY_AND_KEYWORD_APPEND : {
											// Follow-up pages are added after the rows already
											// shown.
											List<ATMBean> list = atmBean.getATMList();
											if (list != null && !list.isEmpty()) {
												for (ATMBean bean : list) {
													atmBeans.add(bean);
												}
											}
											currentPage = atmBean.getCurrentPage();
											atmListView.showFooter(atmBean.hasMore());
											atmAdapter.notifyDataSetChanged();

											break;
										}
									}
								}
							}
						}
					}
				} catch (JsonSyntaxException e) {
					Toast.makeText(ATMBranchActivity.this, R.string.attempt_to_download_data_error,
							Toast.LENGTH_SHORT).show();
				}
				// Ends the list's refresh and load-more states after every reply not skipped as
				// stale, including replies that failed to parse.
				atmListView.headerFinished(true);
				atmListView.footerFinished();

				break;
			}

			default :
				break;
		}
	}
}
