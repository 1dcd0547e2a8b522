/*
 * Shows a paged, filterable list of discount merchants for one merchant type, chosen city,
 * distance and sort order, with a search mode in the title bar and drop-down panels for type,
 * distance, city and order. process reads the type from the intent and wires the views, then
 * initCityList settles the city and either requests merchants at once or first fetches the city
 * list. Both kinds of request come back through response: a city-list reply rebuilds the city
 * index and then asks for merchant page 1, while merchant replies are checked against requestSeq
 * so only the newest one updates the shared merchants list. Package-private fields and methods are
 * reachable from the listener objects that process builds with this activity.
 */
package com.pingan.life.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.adapter.CityAdapter;
import com.pingan.life.adapter.DistanceAdapter;
import com.pingan.life.adapter.MerchantAdapter;
import com.pingan.life.adapter.MerchantTypeAdapter;
import com.pingan.life.adapter.OrderAdapter;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MerchantCityBean;
import com.pingan.life.bean.MerchantsBean;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.CityHelper;
import com.pingan.life.manager.MerchantCityHelper;
import com.pingan.life.manager.SharedPreferencesManager;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.FastIndexListView;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreferentialMerchantActivity extends BaseActivity implements
		HttpDataHandler {
		
	/**
	 * Sequence tag for merchant requests: requestMerchants raises it before each send, and
	 * response treats any merchant reply tagged below the current value as stale. Example: two
	 * quick requests go out as 46415 and 46416, so the reply tagged 46415 only stops the list's
	 * spinners. The city-list request uses the fixed tag 46413 and is matched before this check.
	 */
	private int requestSeq = 46414;
	
	/**
	 * Sent as pageSize on every merchant request; it is kept as a string because the request
	 * parameters form a string map.
	 */
	private final static String MAX_COUNT_ON_PAGE = "20";
	
	/**
	 * Starts null, so the first setTitleMode call in process always applies NORMAL.
	 */
	private TitleMode2 titleMode;

	TextView titleText;

	private ImageView titleBackIcon;

	private LinearLayout searchBar;

	EditText searchInput;

	Button searchButton;

	private Button searchModeButton;

	Button distanceButton;
	
	Button cityButton;

	Button orderButton;

	XListView merchantList;

	private TranslateAnimation rightInAnim, rightOutAnim;

	TranslateAnimation typeInAnim, typeOutAnim, distanceInAnim,
			distanceOutAnim, cityInAnim, cityOutAnim, orderInAnim, orderOutAnim;

	ListView typeListView;

	View overlayView;

	ListView distanceListView;

	FastIndexListView cityListView;

	ListView orderListView;

	/**
	 * Shared with merchantAdapter; response clears it or appends to it in place and then notifies
	 * the adapter, so it must not be swapped for another list.
	 */
	List<MerchantsBean.Merchant> merchants;

	private MerchantAdapter merchantAdapter;

	private CityAdapter cityAdapter;

	/**
	 * Handed to cityListView by reference and cleared or refilled in place alongside cityItems
	 * through CityHelper, so the fast index keeps up without being set again.
	 */
	private Map<Integer, Integer> letterPositions;

	List<ListableItem> cityItems;

	private String pageTitle;

	/**
	 * HOT is remapped to ALL in process, so later requests never see HOT from this field.
	 */
	HomePage2Fragment.MerchantType merchantType;

	PreferentialMerchantActivity.DistanceSort distanceSort;

	PreferentialMerchantActivity.OrderSort orderSort;

	/**
	 * Sent with every merchant request and shown on cityButton; it comes from preferences,
	 * otherwise from the located city, and may still be empty.
	 */
	String selectedCity;

	/**
	 * Overwritten by response with the page number the server reports.
	 */
	int currentPage = 1;

	/**
	 * Compared by isSearchTextChanged and put back into the input whenever search mode opens.
	 */
	String lastSearchText = "";
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_preferential_merchant;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Analytics page timing is keyed by pageTitle, so onStart and onStop must see the same
		// title string.
		TCAgent.onPageStart(this, pageTitle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		TCAgent.onPageEnd(this, pageTitle);
	}
	
	@Override
	protected void process(Bundle savedInstanceState) {
		// A missing type closes the screen before any view is wired, so the rest of process can
		// assume merchantType is non-null.
		merchantType = (HomePage2Fragment.MerchantType) getIntent()
				.getSerializableExtra("ENUM_MERCHANT_TYPE");
		if (merchantType == null) {
			this.finish();
			return;
		}
		// Taken before HOT is remapped to ALL below, so the analytics title keeps the HOT label
		// while the title bar shows the ALL label.
		pageTitle = getString(merchantType.getStrId());
		rightInAnim = AnimUtil.getRightInAnim();
		rightOutAnim = AnimUtil.getRightOutAnim();
		typeInAnim = AnimUtil.getTopInAnim();
		typeOutAnim = AnimUtil.getTopOutAnim();
		distanceInAnim = AnimUtil.getTopInAnim();
		distanceOutAnim = AnimUtil.getTopOutAnim();
		cityInAnim = AnimUtil.getTopInAnim();
		cityOutAnim = AnimUtil.getTopOutAnim();
		orderInAnim = AnimUtil.getTopInAnim();
		orderOutAnim = AnimUtil.getTopOutAnim();						
		((ImageView) findViewById(R.id.title_back_btn)).setOnClickListener(
				new PreferentialMerchantBackClickListener(this));
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setOnClickListener(new PreferentialMerchantShowPopupClickListener(this));
		titleBackIcon = (ImageView) findViewById(R.id.title_back_icon);
		titleBackIcon.setOnClickListener(new PreferentialMerchantSearchModeClickListener(this));
		searchBar = (LinearLayout) findViewById(R.id.search_bar);
		searchInput = (EditText) findViewById(R.id.search_input);
		searchInput.addTextChangedListener(new PreferentialMerchantSearchTextWatcher(this));
		searchButton = (Button) findViewById(R.id.search_search_btn);
		searchButton.setOnClickListener(new PreferentialMerchantSearchClickListener(this));
		searchModeButton = (Button) findViewById(R.id.search_mode_btn);
		searchModeButton.setOnClickListener(new PreferentialMerchantCancelSearchClickListener(this));
		// Must come after titleText, titleBackIcon, searchBar and searchInput are found, because
		// setTitleMode touches all four.
		setTitleMode(TitleMode2.NORMAL);
				
		distanceButton = (Button) findViewById(R.id.distance_picker_btn);
		distanceButton.setOnClickListener(new PreferentialMerchantShowDistanceClickListener(this));
		cityButton = (Button) findViewById(R.id.city_picker_btn);
		cityButton.setOnClickListener(new PreferentialMerchantShowCategoryClickListener(this));
		orderButton = (Button) findViewById(R.id.merchant_order_btn);
		orderButton.setOnClickListener(new PreferentialMerchantShowSortClickListener(this));
		merchantList = (XListView) findViewById(R.id.merchant_list);
		merchantList.setHintTextColor(Color.WHITE);
		merchantList.setTimeTextColor(Color.LTGRAY);
		merchantList.showHeader(true);
		merchantList.showFooter(false);
		merchantList.setCallback(new PreferentialMerchantLoadMoreCallback(this));
		merchants = new ArrayList<MerchantsBean.Merchant>();		
		merchantAdapter = new MerchantAdapter(this, merchants);
		merchantList.setAdapter(merchantAdapter);
		merchantList.setOnItemClickListener(new PreferentialMerchantItemClickListener(this));
		
		/** type list */
		initTypeList();
		
		/** distance list */
		initDistanceList();
		
		/** city list */
		cityListView = (FastIndexListView) findViewById(R.id.city_list);
		cityItems = new ArrayList<ListableItem>();
		letterPositions = new HashMap<Integer, Integer>();
		cityListView.setIndexMap(letterPositions);
		cityAdapter = new CityAdapter(this, cityItems);
		cityListView.setAdapter(cityAdapter);
		cityListView
				.setOnItemClickListener(new PreferentialMerchantCityItemClickListener(this));
		
		orderListView = (ListView) findViewById(R.id.order_list);
		OrderAdapter orderAdapter = new OrderAdapter(this, PreferentialMerchantActivity.OrderSort.values());
		orderListView.setAdapter(orderAdapter);
		orderListView
				.setOnItemClickListener(new PreferentialMerchantSortItemClickListener(this));				
		// Starts at whole city; refreshDistanceForCity may later disable the button and force this
		// value again.
		distanceSort = PreferentialMerchantActivity.DistanceSort.WHOLE_CITY;
		distanceButton.setText(distanceSort.getStrId());

		// HOT opens as the ALL type sorted by popularity; every other type keeps itself with the
		// default order.
		if (merchantType == HomePage2Fragment.MerchantType.HOT) {
			merchantType = HomePage2Fragment.MerchantType.ALL;
			orderSort = PreferentialMerchantActivity.OrderSort.MOST_POPULAR;
		} else {
			orderSort = PreferentialMerchantActivity.OrderSort.DEFAULT_ORDER;
		}
		String typeStr = getString(merchantType.getStrId());
		titleText.setText(typeStr);
		orderButton.setText(orderSort.getStrId());		
						
		// Runs last because it can send the first merchant request, which reads merchantType,
		// orderSort and distanceSort; it also sets selectedCity before the button text is taken
		// from it.
		initCityList();
		cityButton.setText(selectedCity);
	}
	
	private void initTypeList() {
		typeListView = (ListView) findViewById(R.id.type_list);
		List<HomePage2Fragment.MerchantType> types = new ArrayList<HomePage2Fragment.MerchantType>();
		for (HomePage2Fragment.MerchantType type : HomePage2Fragment.MerchantType
				.values()) {
			// Types flagged by isAdd, and HOT, are left out; the same filtered list goes to the
			// item listener so a clicked position maps to the type actually shown.
			if(type.isAdd() || type == HomePage2Fragment.MerchantType.HOT) {
				continue;
			}

			types.add(type);
		}
		MerchantTypeAdapter merchantTypeAdapter = new MerchantTypeAdapter(this,
				types);
		typeListView.setAdapter(merchantTypeAdapter);
		typeListView
				.setOnItemClickListener(new PreferentialMerchantCategoryItemClickListener(this, types));
	}
	
	private void initDistanceList() {
		// One overlay serves all four panels; it starts hidden and a tap on it goes to the
		// reset-filters listener.
		overlayView = findViewById(R.id.overlay_view);
		overlayView.setVisibility(View.GONE);
		overlayView.setOnClickListener(new PreferentialMerchantResetFiltersClickListener(this));
		distanceListView = (ListView) findViewById(R.id.distance_list);
		PreferentialMerchantActivity.DistanceSort[] distances = PreferentialMerchantActivity.DistanceSort.values();
		List<PreferentialMerchantActivity.DistanceSort> displayDistanceDatas = new ArrayList<PreferentialMerchantActivity.DistanceSort>();
		for (PreferentialMerchantActivity.DistanceSort distance : distances) {
			// The 5000 m option stays in the enum but is not offered; adapter and listener share
			// the filtered list so positions line up.
			if (distance == PreferentialMerchantActivity.DistanceSort.METERS_5000) {
				continue;
			}
			displayDistanceDatas.add(distance);
		}
		DistanceAdapter distanceAdapter = new DistanceAdapter(this,
				displayDistanceDatas);
		distanceListView.setAdapter(distanceAdapter);
		distanceListView
				.setOnItemClickListener(new PreferentialMerchantDistanceItemClickListener(this,
						displayDistanceDatas));
	}
	
	private void initCityList() {
		// City order of choice: the last city saved in preferences, then the city the location
		// service reports, and if both are empty a location request whose listener gets the result
		// later.
		selectedCity = SharedPreferencesManager.INSTANCE
				.getLastSelectedMerchantCity();
		if (selectedCity == null || selectedCity.length() == 0) {
			selectedCity = BaiduLocationManager.INSTANCE
					.getCurrentFormattedCity();
			if (selectedCity == null || selectedCity.length() == 0) {
				BaiduLocationManager.INSTANCE
						.getLocation(new PreferentialMerchantLocationChangedListener(this));
			}
		}
		// Called once selectedCity is settled so the distance button reflects whether it matches
		// the located city.
		refreshDistanceForCity();

		// Cached city list; response stores a fresh one here after a network fetch.
		List<ListableItem> datas = MerchantCityHelper.getCityList();
		if (datas != null && !datas.isEmpty()) {
			for (ListableItem city : datas) {
				cityItems.add(city);
			}
		}

		// No cached cities: offline shows a one-button alert and sends nothing, online fetches the
		// city list with tag 46413 and leaves the merchant request to response.
		if (cityItems.isEmpty()) {
			cityListView.showIndex(false);
			if (!CommonHelper.isNetworkAvailable(this)) {
				DialogTools tools = new DialogTools(this);
				String message = this
						.getString(R.string.common_net_error_message);
				tools.showOneButtonAlertDialog(message, this, false);
			} else {
				showLoadingPopupWindow();
				CommonNetHelper helper = new CommonNetHelper(this);
				HashMap<String, String> map = RequestUtil.getCommonMap();
				String url = UrlUtils.getUrlFromMap(this,
						"url_search_merchant_city");
				helper.requestNetData(map, url, 46413, null, this, false);
			}
		} else {
			// Cached cities: build the letter index, show it, and load merchant page 1 right away.
			CityHelper.getMapLetter(cityItems, letterPositions);
			cityListView.showIndex(true);
			cityAdapter.notifyDataSetChanged();
			showLoadingPopupWindow();
			currentPage = 1;
			requestMerchants(currentPage);
		}
	}
	
	/**
	 * Distance filtering stays enabled when no located city is known or the chosen city equals it;
	 * otherwise the button is disabled and the filter forced back to whole city. Example: located
	 * in one city while another is chosen gives a disabled button showing whole city.
	 */
	final void refreshDistanceForCity() {
		String currentFormattedCity = BaiduLocationManager.INSTANCE
				.getCurrentFormattedCity();
		if (TextUtils.isEmpty(currentFormattedCity)
				|| currentFormattedCity.equals(selectedCity)) {
			distanceButton.setEnabled(true);
		} else {
			distanceButton.setEnabled(false);
			distanceSort = PreferentialMerchantActivity.DistanceSort.WHOLE_CITY;
			distanceButton.setText(distanceSort.getStrId());
		}
	}

	/**
	 * Toggles the type panel and the shared overlay; the visibility check keeps a repeated call
	 * from replaying the slide. Unlike the other panels, no button selection state changes here.
	 */
	void showTypeList(boolean show) {
		overlayView.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			if (typeListView.getVisibility() != View.VISIBLE) {
				typeListView.setVisibility(View.VISIBLE);
				typeListView.startAnimation(typeInAnim);
			}
		} else if (typeListView.getVisibility() != View.GONE) {
			typeListView.setVisibility(View.GONE);
			typeListView.startAnimation(typeOutAnim);
		}
	}

	/**
	 * Same pattern as showTypeList, and also marks distanceButton selected while the panel is
	 * open.
	 */
	void showDistanceList(boolean show) {
		distanceButton.setSelected(show);
		overlayView.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			if (distanceListView.getVisibility() != View.VISIBLE) {
				distanceListView.setVisibility(View.VISIBLE);
				distanceListView.startAnimation(distanceInAnim);
			}
		} else if (distanceListView.getVisibility() != View.GONE) {
			distanceListView.setVisibility(View.GONE);
			distanceListView.startAnimation(distanceOutAnim);
		}
	}

	void resetCurrentPage() {
		currentPage = 1;
	}

	void showCityList(boolean show) {
		cityButton.setSelected(show);
		overlayView.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			if (cityListView.getVisibility() != View.VISIBLE) {
				cityListView.setVisibility(View.VISIBLE);
				cityListView.startAnimation(cityInAnim);
			}
		} else if (cityListView.getVisibility() != View.GONE) {
			cityListView.setVisibility(View.GONE);
			cityListView.startAnimation(cityOutAnim);
		}
	}

	void showOrderList(boolean show) {
		orderButton.setSelected(show);
		overlayView.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			if (orderListView.getVisibility() != View.VISIBLE) {
				orderListView.setVisibility(View.VISIBLE);
				orderListView.startAnimation(orderInAnim);
			}
		} else if (orderListView.getVisibility() != View.GONE) {
			orderListView.setVisibility(View.GONE);
			orderListView.startAnimation(orderOutAnim);
		}
	}

	/**
	 * Exact string comparison, so any edit, even whitespace, counts as a change.
	 */
	boolean isSearchTextChanged() {
		return !lastSearchText.equals(searchInput.getText().toString());
	}
	
	/**
	 * Builds one merchant query from the current filters and sends it under a fresh tag.
	 * favorableType is empty for HOT and ALL and otherwise the type's string resource; search is
	 * read live from the input. Coordinates are added only when a location fix exists, converted
	 * from microdegrees: 31230416 becomes 31.230416.
	 */
	final void requestMerchants(int page) {
		CommonNetHelper helper = new CommonNetHelper(this);
		HashMap<String, String> map = RequestUtil.getCommonMap();
		map.put("distance", distanceSort.getValue());
		if (merchantType == HomePage2Fragment.MerchantType.HOT
				|| merchantType == HomePage2Fragment.MerchantType.ALL) {
			map.put("favorableType", "");
		} else {
			String favorableType = getString(merchantType.getStrId());
			map.put("favorableType", favorableType);
		}
		map.put("city", selectedCity);
		map.put("orderBy", orderSort.getValue());
		map.put("search", searchInput.getText().toString());
		map.put("currentPage", String.valueOf(page));
		map.put("pageSize", MAX_COUNT_ON_PAGE);
		GeoPoint geoPoint = BaiduLocationManager.INSTANCE.getGeoPoint();
		if (geoPoint != null) {
			map.put("latAndLng_y",
					String.valueOf(geoPoint.getLatitudeE6() / 1E6));
			map.put("latAndLng_x",
					String.valueOf(geoPoint.getLongitudeE6() / 1E6));
		}
		String url = UrlUtils.getUrlFromMap(this, "url_query_shop_list");
		// Raised before sending so this request carries the highest tag and any earlier reply
		// counts as stale in response.
		this.requestSeq++;
		helper.requestNetData(map, url, requestSeq, null, this, false);
	}
	
	/**
	 * Does nothing when the mode is unchanged, so animations run only on a real switch. NORMAL
	 * shows title and back icon and slides the search bar out; the other mode hides them, slides
	 * the bar in and refills the input with lastSearchText.
	 */
	public void setTitleMode(TitleMode2 titleMode) {
		if (this.titleMode != titleMode) {
			this.titleMode = titleMode;
			if (this.titleMode == TitleMode2.NORMAL) {
				titleText.setVisibility(View.VISIBLE);
				titleBackIcon.setVisibility(View.VISIBLE);
				searchBar.setVisibility(View.GONE);
				searchBar.startAnimation(rightOutAnim);
			} else {
				titleText.setVisibility(View.GONE);
				titleBackIcon.setVisibility(View.GONE);
				searchBar.setVisibility(View.VISIBLE);
				searchBar.startAnimation(rightInAnim);
				searchInput.setText(lastSearchText);
			}
		}
	}

	@Override
	public void response(int methodId, Object object, int requestCode,
			int responseState) {
		// Every reply dismisses the loading popup, stale ones included.
		dismissLoadingPopupWindow();
		// responseState carries the tag given to requestNetData; 46413 marks the city-list reply.
		if (responseState == 46413) {
			byte[] data = (byte[]) object;
			if (data != null) {
				String json = new String(data);
				try {
					MerchantCityBean rsp = JsonUtil.fromJson(json,
							MerchantCityBean.class);
					// On success the city list and letter index are rebuilt from scratch, passing
					// the located city and hot city names to CityHelper.fillCityWithLetter, and
					// cached before merchants are requested. A reply that is not successful
					// changes nothing.
					if (rsp.isSuccess()) {
						cityItems.clear();
						letterPositions.clear();
						List<CommonCity> cities = rsp.getList();
						if (cities != null && !cities.isEmpty()) {
							List<CommonCity> hotCities = rsp.getHotCityList();
							List<String> hotCityNames = new ArrayList<String>();
							if (hotCities != null) {
								for (CommonCity city : hotCities) {
									hotCityNames.add(city.getName());
								}
							}
							CityHelper.fillCityWithLetter(cities, cityItems,
									letterPositions, BaiduLocationManager.INSTANCE.getCurrentFormattedCity(), hotCityNames);
							MerchantCityHelper.setCityList(cityItems);
						}
						if (cityItems.isEmpty()) {
							cityListView.showIndex(false);
						} else {
							cityListView.showIndex(true);
						}
						cityListView.notifyIndexStateChanged();
						cityAdapter.notifyDataSetChanged();
						showLoadingPopupWindow();
						currentPage = 1;
						requestMerchants(currentPage);
					}
				} catch (JsonSyntaxException e) {
					Toast.makeText(this, R.string.wrong_json_exceptions, Toast.LENGTH_SHORT)
							.show();
				}
			}
		} else {
			// A reply older than the latest request only ends the header and footer spinners and
			// leaves the list alone.
			if (responseState < requestSeq) {
				merchantList.headerFinished(false);
				merchantList.footerFinished();
			} else {
				byte[] data = (byte[]) object;
				if (data != null) {
					String json = new String(data);
					try {
						MerchantsBean rsp = JsonUtil.fromJson(json,
								MerchantsBean.class);
						if (rsp.isSuccess()) {
							// Page 1 replaces the list and later pages append; with 20 per page,
							// page 2 takes merchants from 20 to 40. The footer shows only while
							// the server reports more.
							currentPage = rsp.getCurrentPage();
							if (rsp.getCurrentPage() == 1) {
								merchants.clear();
							}
							List<MerchantsBean.Merchant> datas = rsp.getList();
							if (datas != null && !datas.isEmpty()) {
								merchants.addAll(datas);								
							} else {
								Toast.makeText(this,
										R.string.can_not_find_more,
										Toast.LENGTH_SHORT).show();
							}
							merchantList.headerFinished(true);
							if (rsp.hasMore()) {
								merchantList.showFooter(true);
							} else {
								merchantList.showFooter(false);
							}
						} else {
							// An unsuccessful reply empties the list and shows the server's
							// description.
							merchants.clear();
							merchantList.headerFinished(false);
							merchantList.showFooter(false);
							Toast.makeText(this, rsp.getRspDescription(),
									Toast.LENGTH_SHORT).show();
						}
					} catch (JsonSyntaxException e) {
						merchants.clear();
						merchantList.headerFinished(false);
						merchantList.showFooter(false);
						Toast.makeText(this, R.string.wrong_json_exceptions,
								Toast.LENGTH_SHORT).show();
					}
					// The adapter is notified and the footer finished only when the reply carried
					// data.
					merchantAdapter.notifyDataSetChanged();
					merchantList.footerFinished();
				}
			}
		}
	}

	/**
	 * Declaration order is the order shown by OrderAdapter; value is the orderBy code sent to the
	 * server and does not follow that order, since the default is "4".
	 */
	public enum OrderSort {
		DEFAULT_ORDER(R.string.order_by_default, "4"), NEAREST(
				R.string.order_by_nearest, "1"), MOST_POPULAR(
				R.string.order_by_most_popular, "2"), MOST_LIKE(
				R.string.order_by_most_like, "3"), LOW_SORT(R.string.low_sort,
				"5"), HIGH_SORT(R.string.high_sort, "6");

		private int strId;
		private String value;
	
		private OrderSort(int strId, String v) {
			this.strId = strId;
			this.value = v;
		}

		public final int getStrId() {
			return strId;
		}

		public final String getValue() {
			return value;
		}
	}

	/**
	 * value is the distance parameter in meters. WHOLE_CITY uses the empty constructor, so strId
	 * keeps the whole_city default and value stays null.
	 */
	public enum DistanceSort {
		METERS_500(R.string.meters_500, "500"), METERS_1000(
				R.string.meters_1000, "1000"), METERS_1500(
				R.string.meters_1500, "1500"), METERS_2000(
				R.string.meters_2000, "2000"), METERS_5000(
				R.string.meters_5000, "5000"), WHOLE_CITY;

		/**
		 * The initializer runs before either constructor body, so the two-argument constructor
		 * overwrites it.
		 */
		private int strId = R.string.whole_city;
		private String value;

		private DistanceSort() {
		}
	
		private DistanceSort(int strId, String v) {
			this.strId = strId;
			this.value = v;
		}

		public final int getStrId() {
			return strId;
		}

		public final String getValue() {
			return value;
		}
	}
}
