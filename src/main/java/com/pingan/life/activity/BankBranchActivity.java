/*
 * Lets the user browse the bank branches of one city, either as a paged list or as markers on a
 * map, optionally filtered by a search keyword. At start-up, process picks the city: the saved
 * choice first, then the located city, then an asynchronous location lookup. It then loads the
 * city list from a cache or by a request. The four page helpers all go through requestNetworkPage,
 * and response handles both request codes. The branches list is shared by the list adapter and the
 * map overlays, so replies change it in place. Each branch request stamps lastRequestTime, and a
 * reply carrying a different time is dropped.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.adapter.CityAdapter;
import com.pingan.life.adapter.NetworkBranchAdapter;
import com.pingan.life.bean.BankCityBean;
import com.pingan.life.bean.BankNetworkBean;
import com.pingan.life.bean.BankNetworkBean.Network;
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

public class BankBranchActivity extends BaseActivity implements HttpDataHandler
{
	Button cityButton;

	EditText searchEditText;

	Button clearButton;

	View maskView;

	FastIndexListView cityIndexListView;

	private CityAdapter cityAdapter;
	
	/**
	 * Letter index for cityIndexListView; the same instance is handed to it in process, so it is
	 * cleared and refilled in place, never reassigned.
	 */
	private Map<Integer, Integer> letterIndexMap;

	/**
	 * Backing list of cityAdapter and the source of the city id sent with each branch request.
	 */
	List<ListableItem> cityItems;

	LinearLayout bottomPanel;

	/**
	 * Branches on screen; the same instance backs branchAdapter and is passed to each map overlay,
	 * so new pages replace or extend its contents instead of swapping the list.
	 */
	List<Network> branches;

	XListView branchListView;

	private NetworkBranchAdapter branchAdapter;

	MapView mapView;

	View popupView;
	
	String currentCity;
	
	/**
	 * Time of the latest branch request, as sent in reqTime; response discards replies that echo
	 * another time.
	 */
	private String lastRequestTime = "";

	private Button viewToggleButton;

	private LinearLayout listContainer;

	TranslateAnimation topInAnimation;
	
	TranslateAnimation topOutAnimation;
	
	TranslateAnimation topInAnimation2;
	
	TranslateAnimation topOutAnimation2;

	/**
	 * Starts null, so the first switchViewMode call in process applies its mode instead of
	 * returning early.
	 */
	private BankBranchViewMode viewMode;

	@Override
	protected int initPageLayoutID()
	{
		return R.layout.activity_bank_branch;
	}
	
	@Override
	protected void onDestroy()
	{
		// The map view has its own lifecycle and must be told about destroy, pause and resume by
		// the hosting activity.
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void process(Bundle arg0)
	{
		topInAnimation = AnimUtil.getTopInAnim();
		topOutAnimation = AnimUtil.getTopOutAnim();
		topInAnimation2 = AnimUtil.getTopInAnim();
		topOutAnimation2 = AnimUtil.getTopOutAnim();
		
		((TextView) super.findViewById(R.id.titleText)).setText(R.string.h_bank_branch_search);
		View closeView = super.findViewById(R.id.closeText);
		closeView.setVisibility(View.VISIBLE);
		closeView.setOnClickListener(new BankBranchCloseListener(this));
		
		viewToggleButton = (Button) super.findViewById(R.id.view_toggle_button);
		viewToggleButton.setOnClickListener(new BankBranchSearchShowListener(this));
		
		listContainer = (LinearLayout) super.findViewById(R.id.list_container);
		
		cityButton = (Button) super.findViewById(R.id.bank_branch_city_button);
		// Shows the default city until requestNetworkPage finds a matching city and rewrites the
		// label as letter plus name.
		cityButton.setText(CityHelper.DEFAULT_CITY_WITH_PINYIN);
		cityButton.setOnClickListener(new BankBranchFilterShowListener(this));
		
		clearButton = (Button) super.findViewById(R.id.bank_branch_clear_button);
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(new BankBranchSearchClickListener(this));

		searchEditText = (EditText) super.findViewById(R.id.bank_branch_input_field);
		searchEditText.addTextChangedListener(new BankBranchSearchTextWatcher(this));

		cityItems = new ArrayList<ListableItem>();
		letterIndexMap = new HashMap<Integer, Integer>();
		cityAdapter = new CityAdapter(this, cityItems);
		cityIndexListView = (FastIndexListView) super.findViewById(R.id.bank_branch_list_city);
		cityIndexListView.setAdapter(cityAdapter);
		cityIndexListView.setIndexMap(letterIndexMap);
		cityIndexListView.setVisibility(View.GONE);
		cityIndexListView.setOnItemClickListener(new BankBranchCityItemClickListener(this));

		maskView = super.findViewById(R.id.mask);
		maskView.setVisibility(View.GONE);
		maskView.setOnClickListener(new BankBranchHidePanelsListener(this));
		
		bottomPanel = (LinearLayout) super.findViewById(R.id.bank_branch_view_button_group);
		bottomPanel.setVisibility(View.GONE);
		
		TextView listButton = (TextView) super.findViewById(R.id.bank_branch_middle_button);
		listButton.setOnClickListener(new BankBranchListModeListener(this));
		
		TextView mapButton = (TextView) super.findViewById(R.id.bank_branch_bottom_button);
		mapButton.setOnClickListener(new BankBranchMapButtonListener(this));

		branches = new ArrayList<Network>();
		branchAdapter = new NetworkBranchAdapter(this, branches);
		branchListView = (XListView) super.findViewById(R.id.bank_branch_list_branch);
		// The load-more footer stays hidden until a reply reports more pages.
		branchListView.showFooter(false);
		branchListView.setAdapter(branchAdapter);
		branchListView.setCallback(new BankBranchXListCallback(this));
		branchListView.setOnItemClickListener(new BankBranchItemClickListener(this));

		this.mapView = (MapView) super.findViewById(R.id.map);
		mapView.getController().setZoom(12.0f);
		mapView.setBuiltInZoomControls(true);
		mapView.getController().enableClick(true);
		
		popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_bank_branch_name, null);
		mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.BOTTOM_CENTER));
		popupView.setVisibility(View.GONE);
		
		// Initial overlay over the still empty branches list; switching to map mode clears all
		// overlays and installs a fresh one.
		BankBranchOverlay overlay = new BankBranchOverlay(this, getResources().getDrawable(R.drawable.ic_launcher), mapView);
		overlay.updateNetworks(branches);
		mapView.getOverlays().add(overlay);

		mapView.refresh();
		
		// Runs before any data arrives, so the list is visible under the loading popup that the
		// branch reply later dismisses.
		this.switchViewMode(BankBranchViewMode.LIST);
		super.showLoadingPopupWindow();
		// 如果用户已经选择了城市，则使用上次选择的城市，否则尝试定位获取城市信息
		currentCity = SharedPreferencesManager.INSTANCE.getLastSelectedBankCity();
		// Empty means no saved choice, so the located city is tried next. If that is also empty,
		// the location listener is started and no branch request goes out until currentCity is
		// set.
		if (currentCity == null || currentCity.length() == 0)
		{
			currentCity = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
			if (currentCity == null || currentCity.length() == 0)
			{
				BaiduLocationManager.INSTANCE.getLocation(new BankBranchLocationListener(this));
			}
		}
		
		// 如果BankCityHelper已经存储了城市，则使用存储的城市，否则发送请求获取
		List<ListableItem> cities = BankCityHelper.getCityList();
		if (cities != null && !cities.isEmpty())
		{
			for (ListableItem city : cities)
			{
				cityItems.add(city);
			}
		}
		// An empty list, whether or not a cache existed, means fetching it with request code 1000.
		// Its reply then calls requestFirstPage, so the branch load follows the city load.
		if (cityItems.isEmpty())
		{
			cityIndexListView.showIndex(false);
			if (!CommonHelper.isNetworkAvailable(this))
			{
				dialogTools.showOneButtonAlertDialog(getString(R.string.network_error), this, false);
				super.dismissLoadingPopupWindow();
			}
			else
			{
				CommonNetHelper helper = new CommonNetHelper(this);
				HashMap<String, String> para = RequestUtil.getCommonMap();
				helper.requestNetData(para, UrlUtils.getUrlFromMap(getApplicationContext(), "url_searchBankCity"), 1000, null, this, false);
			}
		}
		else
		{
			// Cached cities only need their letter index rebuilt before the first page is
			// requested.
			CityHelper.getMapLetter(cityItems, letterIndexMap);
			cityIndexListView.showIndex(true);
			cityAdapter.notifyDataSetChanged();
			this.requestFirstPage();
		}
	}
	
	// Averages the coordinates of all branches whose position can be parsed
	static private GeoPoint computeCenter(List<Network> networks)
	{
		// Sums are kept in microdegrees, the unit GeoPoint takes. For example, latitudes 31.5 and
		// 31.25 give 31500000 + 31250000 = 62750000, which a validCount of 2 turns into 31375000.
		// The long sums leave room for many branches.
		long latSum = 0, lngSum = 0;
		int count = networks.size();
		int validCount = 0;
		for (int i = 0; i < count; ++i)
		{
			// A null entry or a null or unparsable coordinate throws, which ends that entry
			// without raising validCount.
			try
			{
				double lat = Double.valueOf(networks.get(i).lat);
				latSum += (int) (lat * 1000000.0d);
				double lng = Double.valueOf(networks.get(i).lng);
				lngSum += (int) (lng * 1000000.0d);
				validCount++;
			}
			catch (NumberFormatException e)
			{
			}
			catch (NullPointerException e)
			{
			}
		}

		GeoPoint geoPoint = null;
		// With no counted branch the result is null, and switchViewMode then leaves the map centre
		// unchanged.
		if (validCount > 0)
		{
			latSum /= validCount;
			lngSum /= validCount;
			geoPoint = new GeoPoint((int) latSum, (int) lngSum);
		}
		return geoPoint;
	}

	/**
	 * Reloads the city's branches from page 1; CITY_NEW makes the reply replace the list.
	 */
	final void requestFirstPage()
	{
		isReloading = true;
		requestNetworkPage(CityQueryMode.CITY_NEW, 1, null);
	}

	/**
	 * Fetches a later page of the city's branches; CITY_APPEND makes the reply extend the list.
	 */
	void requestNextPage(int requestPage)
	{
		isReloading = true;
		requestNetworkPage(CityQueryMode.CITY_APPEND, requestPage, null);
	}

	/**
	 * Keyword variant of requestNextPage; its reply is appended as well.
	 */
	void searchNextPage(String keyword, int requestPage)
	{
		isReloading = false;
		requestNetworkPage(CityQueryMode.CITY_AND_KEYWORD_APPEND, requestPage, keyword);
	}

	/**
	 * Keyword search from page 1; CITY_AND_KEYWORD makes the reply replace the list.
	 */
	void searchFirstPage(String keyword)
	{
		isReloading = false;
		requestNetworkPage(CityQueryMode.CITY_AND_KEYWORD, 1, keyword);
	}
	
	/**
	 * Page number taken from the last applied reply.
	 */
	int currentPage = 1;
	boolean isReloading = false;
	
	/**
	 * Sends nothing when mode is null or currentCity is empty, or when no city in cityItems
	 * matches. With no network it only shows an alert. Without a city list or a matching city the
	 * loading popup is dismissed; an empty currentCity waits for the location listener's retry.
	 */
	final void requestNetworkPage(CityQueryMode mode, int requestPage, String keyword)
	{
		if (mode == null) return;
		if (!CommonHelper.isNetworkAvailable(this))
		{
			super.dismissLoadingPopupWindow();
			dialogTools.showOneButtonAlertDialog(getString(R.string.network_error), this, false);
		}
		else
		{
			if (currentCity == null || currentCity.length() == 0) return;
			if (cityItems == null || cityItems.isEmpty())
			{
				super.dismissLoadingPopupWindow();
				return;
			}
			// The first CommonCity whose name starts with currentCity wins, so a stored name that
			// is a prefix of the listed name still matches; items of other types are passed over.
			for (ListableItem item : cityItems)
			{
				if (item instanceof CommonCity)
				{
					CommonCity city = (CommonCity) item;
					if (city.getName() != null && city.getName().startsWith(currentCity))
					{
						cityButton.setText(city.getLetter() + " " + city.getName());
						// The timestamp is both sent as reqTime and kept, so response can tell
						// this reply from one to an earlier request.
						lastRequestTime = String.valueOf(System.currentTimeMillis());
						CommonNetHelper helper = new CommonNetHelper(this);
						HashMap<String, String> para = RequestUtil.getCommonMap();
						// custString carries the query mode; the reply echoes it, and response
						// uses it to choose between replacing and appending.
						para.put("custString", mode.getValue());
						para.put("reqTime", lastRequestTime);
						para.put("cityId", city.getId());
						para.put("currentPage", String.valueOf(requestPage));
						if (keyword != null && keyword.length() != 0)
							para.put("srhKeyword", keyword);
						GeoPoint geoPoint = BaiduLocationManager.INSTANCE.getGeoPoint();
						// coordinate is sent as Y even when no location is known, in which case
						// lng and lat are left out.
						para.put("coordinate", "Y");
						if (geoPoint != null)
						{
							// The location is held in microdegrees and sent in degrees, for
							// example 121500000 becomes 121.5.
							para.put("lng", String.valueOf(geoPoint.getLongitudeE6() / 1000000.0d));
							para.put("lat", String.valueOf(geoPoint.getLatitudeE6() / 1000000.0d));
						}
						helper.requestNetData(para, UrlUtils.getUrlFromMap(getApplicationContext(), "url_searchBankNetwork"), 2000, null, this, false);
						// Returning here keeps the popup open until response handles code 2000.
						return;
					}
				}
			}
			// Reached when no city matched, so no reply will come to dismiss the popup.
			super.dismissLoadingPopupWindow();
		}
	}

	@Override
	public void response(int code, Object obj, int anInt, int requestcode)
	{
		// Request codes match those passed to requestNetData: 1000 for the city list, 2000 for a
		// branch page.
		switch (requestcode)
		{
		case 1000:
			byte[] sdf = (byte[]) obj;
			String responseText = new String(sdf);
			try
			{
				BankCityBean bankCityBean = JsonUtil.fromJson(responseText, BankCityBean.class);
				if (bankCityBean.isSuccess())
				{
					// On success the old cities and index are dropped before refilling; a failed
					// bean leaves both as they were.
					cityItems.clear();
					letterIndexMap.clear();
					List<CommonCity> cities = bankCityBean.getCityList();
					if (cities != null && !cities.isEmpty())
					{
						// Fills cityItems and letterIndexMap together, also given the located
						// city; the result is cached in BankCityHelper for later visits.
						CityHelper.fillCityWithLetter(cities, cityItems, letterIndexMap, BaiduLocationManager.INSTANCE.getCurrentFormattedCity());
						BankCityHelper.setCityList(cityItems);
					}
					if (cityItems.isEmpty())
						cityIndexListView.showIndex(false);
					else
						cityIndexListView.showIndex(true);
					cityIndexListView.notifyIndexStateChanged();
					cityAdapter.notifyDataSetChanged();
				}
			}
	        catch (JsonSyntaxException e)
	        {
	            Toast.makeText(this, R.string.data_parse_error, Toast.LENGTH_SHORT).show();
	        }
			// Runs after success, failure and parse errors alike, so the branch load is always
			// attempted; requestNetworkPage dismisses the popup itself when no city is available.
			this.requestFirstPage();
			break;
		case 2000:
			// Dismissed first, so every branch reply clears the popup, whether stale, failed or
			// applied.
			dismissLoadingPopupWindow();
			responseText = new String((byte[]) obj);
			try
			{
				BankNetworkBean bankNetworkBean = JsonUtil.fromJson(responseText, BankNetworkBean.class);
				if (bankNetworkBean.isSuccess())
				{
					String reqTime = bankNetworkBean.getReqTime();
					// a response to an outdated request is ignored
					if (reqTime != null && !reqTime.equals(lastRequestTime))
					{
						// The stale reply still ends the refresh and load-more indicators. A null
						// reqTime is not treated as stale. This break leaves the outer switch,
						// skipping the shared finish calls below.
						branchListView.headerFinished(true);
						branchListView.footerFinished();
						break;
					}
					String custString = bankNetworkBean.getCustString();
					if (custString != null && custString.length() != 0)
					{
						// Finds the mode whose value equals the echoed custString; a reply without
						// custString changes nothing.
						for (CityQueryMode mode : CityQueryMode.values())
						{
							if (custString.equals(mode.getValue()))
							{
								switch (mode)
								{
									case CITY_NEW:
									case CITY_AND_KEYWORD:
										// New queries replace the list, so a page-1 reply with 10
										// branches leaves exactly those 10.
										branches.clear();
										List<Network> networks = bankNetworkBean.getBankList();
										if (networks != null && !networks.isEmpty())
										{
											for (Network network : networks)
												branches.add(network);
										}
										// The server's page number and hasMore flag decide the
										// stored page and whether the load-more footer shows.
										currentPage = bankNetworkBean.getCurrentPage();
										branchListView.showFooter(bankNetworkBean.hasMore());
										branchAdapter.notifyDataSetChanged();
										break;
									case CITY_APPEND:
									case CITY_AND_KEYWORD_APPEND:
										// Appends keep earlier pages, so 10 shown plus a 10-branch
										// page 2 gives 20.
										networks = bankNetworkBean.getBankList();
										if (networks != null && !networks.isEmpty())
										{
											for (Network network : networks)
												branches.add(network);
										}
										currentPage = bankNetworkBean.getCurrentPage();
										branchListView.showFooter(bankNetworkBean.hasMore());
										branchAdapter.notifyDataSetChanged();
										break;
									default:
										break;
								}
							}
						}
					}
				}
			}
	        catch (JsonSyntaxException e)
	        {
	            Toast.makeText(this, R.string.data_parse_error, Toast.LENGTH_SHORT).show();
	        }
			// Ends the pull-to-refresh header and the load-more footer after success, failure or a
			// parse error.
			branchListView.headerFinished(true);
			branchListView.footerFinished();
			break;
		default:
			break;
		}
	}

	void switchViewMode(BankBranchViewMode mode)
	{
		// The mask and bottom panel are hidden and the label set on every call, even when the mode
		// does not change.
		maskView.setVisibility(View.GONE);
		bottomPanel.setVisibility(View.GONE);
		viewToggleButton.setText(mode.getLabelRes());
		
		if (mode == this.viewMode)
		{
			return;
		}
		
		this.viewMode = mode;
		
		if (this.viewMode == BankBranchViewMode.LIST)
		{
			listContainer.setVisibility(View.VISIBLE);
			branchListView.setVisibility(View.VISIBLE);
			mapView.setVisibility(View.GONE);
		}
		else if (this.viewMode == BankBranchViewMode.MAP)
		{
			listContainer.setVisibility(View.GONE);
			branchListView.setVisibility(View.GONE);
			mapView.setVisibility(View.VISIBLE);
			// Centres on the average of the loaded branches; when none is counted, the previous
			// centre remains.
			GeoPoint geoPoint = computeCenter(branches);
			if (geoPoint != null)
				mapView.getController().setCenter(geoPoint);
			// A new overlay is built on each switch to map mode, and all earlier overlays,
			// including any my-location one, are cleared before it is added.
			BankBranchOverlay overlay = new BankBranchOverlay(this, this.getResources().getDrawable(R.drawable.result_mark), mapView);
			overlay.updateNetworks(branches);
			mapView.getOverlays().clear();
			mapView.getOverlays().add(overlay);
			
			GeoPoint currentGeoPoint = BaiduLocationManager.INSTANCE.getGeoPoint();
			if (currentGeoPoint != null)
			{
				MyLocationOverlay myLocationOverlay = new MyLocationOverlay(mapView);
				LocationData locData = new LocationData();
				// Converts microdegrees to degrees, for example 31375000 / 1E6 = 31.375.
				locData.latitude = currentGeoPoint.getLatitudeE6() / 1E6;
				locData.longitude = currentGeoPoint.getLongitudeE6() / 1E6;
				myLocationOverlay.setData(locData);
				mapView.getOverlays().add(myLocationOverlay);
			}
			
			// Redraws the map so the replaced overlays show.
			mapView.refresh();
		}
	}
}
