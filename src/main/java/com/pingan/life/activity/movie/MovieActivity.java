/*
 * Runs the movie screen: two tab views, a city picker list and a drop-down panel, with one mask
 * view shared by both overlays. process wires every control, selects TAB_0 in LIST mode and then
 * calls loadCityList. The city list comes from the CinemaCityHelper cache, or, when that is empty,
 * from a network request. The reply arrives in response, which rebuilds cityItems and
 * letterIndexMap, stores them back in the cache and ends in refreshSelectedCity. selectedCity is
 * taken from saved preferences, then from the located city, and otherwise falls back to
 * CityHelper.DEFAULT_CITY.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.MovieTicketsPurchaseRecordActivity;
import com.pingan.life.adapter.CityAdapter;
import com.pingan.life.bean.CinemaCityBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.CinemaCityHelper;
import com.pingan.life.manager.CityHelper;
import com.pingan.life.manager.SharedPreferencesManager;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.FastIndexListView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieActivity extends BaseActivity implements HttpDataHandler {
	
	/**
	 * Request type passed with the cinema city request made in loadCityList.
	 */
	private static final int REQUEST_GET_CINEMA_CITY_LIST = 1;
	
	private LinearLayout topbarLayout;
	TextView cityNameView;
	private TextView areaTitleView;
	private Button tab0Button;
	private Button tab1Button;
	private Button tab2Button;
	private ImageView modeToggleImage;
	Button modeButton;
	FastIndexListView cityListView;
	private LinearLayout panelLayout;
	
	View maskView;
	private CityAdapter cityAdapter;
	
	/**
	 * Both modes start null, so the first switchTab0Mode or switchTab1Mode call with a non-null
	 * mode always passes the duplicate check.
	 */
	MovieActivity.Tab_0_Mode tab0Mode;
	MovieActivity.Tab_1_Mode tab1Mode;
	
	/**
	 * Last tab actually shown. It is never set to TAB_2, which only opens another screen, and it
	 * stays unchanged when a switch to TAB_1 is refused.
	 */
	private MovieActivity.Tab currentTab;
	
	private MovieTab0 tab0View;
	MovieTab1 tab1View;
	
	/**
	 * Items for the city picker, which may include ListableItem kinds other than CommonCity. The
	 * same list object is given to the adapter and is only cleared and refilled in place, each
	 * time followed by notifyDataSetChanged.
	 */
	List<ListableItem> cityItems;
	/**
	 * Letter index handed to cityListView. CityHelper fills it from cityItems, and it is cleared
	 * in place together with them.
	 */
	private Map<Integer, Integer> letterIndexMap;
	
	TranslateAnimation cityListInAnim;
	TranslateAnimation cityListOutAnim;
	
	/**
	 * Name shown in cityNameView and used to look up the city pushed to tab0View.
	 * refreshSelectedCity replaces it with DEFAULT_CITY when no entry in cityItems has this name.
	 */
	String selectedCity;
	
	private TranslateAnimation panelInAnim;
	private TranslateAnimation panelOutAnim;
	
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_movie;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		View backButton = findViewById(R.id.backView);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}			
		});
		
		cityNameView = (TextView)findViewById(R.id.cityNameView);
		cityNameView.setText(CityHelper.DEFAULT_CITY);
		cityNameView.setOnClickListener(new MovieActivityLoadingClickListener(this));
		areaTitleView = (TextView)findViewById(R.id.titleView1);
		modeToggleImage = (ImageView)findViewById(R.id.toggleModeImage);
		modeToggleImage.setOnClickListener(new MovieActivityTabToggleListener(this));
		
		modeButton = (Button)findViewById(R.id.toggleModeButton);
		modeButton.setText("列表");
		modeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the panel whenever it is not VISIBLE and closes it otherwise.
				setPanelVisible(panelLayout.getVisibility() != View.VISIBLE);
			}			
		});

		topbarLayout = (LinearLayout)findViewById(R.id.topLayout);
		topbarLayout.setVisibility(View.VISIBLE);
		
		tab0Button = (Button)findViewById(R.id.tab0Button);
		tab1Button = (Button)findViewById(R.id.tab1Button);
		tab2Button = (Button)findViewById(R.id.tab2Button);
		
		MovieTabClickListener clickListener = new MovieTabClickListener(this);
		tab0Button.setOnClickListener(clickListener);
		tab1Button.setOnClickListener(clickListener);
		tab2Button.setOnClickListener(clickListener);
		
		MovieLoadingListener onLoadingListener = new MovieLoadingListener(this);
		
		tab0View = (MovieTab0)findViewById(R.id.tab0View);
		tab0View.setOnLoadingListener(onLoadingListener);
		
		tab1View = (MovieTab1)findViewById(R.id.tab1View);		
		tab1View.setOnLoadingListener(onLoadingListener);
		tab1View.setVisibility(View.GONE);
		cityListInAnim = AnimUtil.getTopInAnim();
		cityListOutAnim = AnimUtil.getTopOutAnim();
		
		maskView = findViewById(R.id.maskView);
		maskView.setVisibility(View.GONE);
		maskView.setOnClickListener(new MovieResetClickListener(this));
		cityListView = (FastIndexListView)findViewById(R.id.cityListView);
		cityItems = new ArrayList<ListableItem>();
		letterIndexMap = new HashMap<Integer, Integer>();
		cityAdapter = new CityAdapter(this, cityItems);
		cityListView.setIndexMap(letterIndexMap);
		cityListView.setAdapter(cityAdapter);
		cityListView.setVisibility(View.GONE);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		
		panelInAnim = AnimUtil.getTopInAnim();
		panelOutAnim = AnimUtil.getTopOutAnim();
		
		panelLayout = (LinearLayout)findViewById(R.id.panelLayout);
		panelLayout.setVisibility(View.GONE);
		TabClickListener2 tabClickListener2 = new TabClickListener2();
		findViewById(R.id.tabListView).setOnClickListener(tabClickListener2);
		findViewById(R.id.buyMovieTicketView).setOnClickListener(tabClickListener2);
		findViewById(R.id.tabMapView).setOnClickListener(tabClickListener2);
		findViewById(R.id.tabAreaView).setOnClickListener(new MovieTabClickListener2(this));
		
		// currentTab and tab0Mode are still null here, so both calls pass their duplicate checks
		// and set up the buttons, titles and toggle image.
		switchTab(MovieActivity.Tab.TAB_0);
		switchTab0Mode(MovieActivity.Tab_0_Mode.LIST);
		
		loadCityList();
	}
	
	/**
	 * Returns the first CommonCity in cityItems whose name equals cityName exactly. Null or empty
	 * names and items of other kinds never match, and a miss returns null.
	 */
	private CommonCity findCityByName(String cityName) {
		if (cityName == null || cityName.length() == 0) {
			return null;
		}
		
		for (ListableItem item : cityItems) {
			if (item instanceof CommonCity) {
				CommonCity city = (CommonCity)item;
				
				if (cityName.equals(city.getName())) {
					return city;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * If neither preferences nor the location manager has a city yet, a location request is
	 * started and selectedCity stays null or empty. refreshSelectedCity then shows DEFAULT_CITY
	 * for now.
	 */
	private void loadCityList() {
		selectedCity = SharedPreferencesManager.INSTANCE.getLastSelectedCinemaCity();			
			
		if (selectedCity == null || selectedCity.length() == 0) {
			selectedCity = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
			
			if (selectedCity == null || selectedCity.length() == 0) {															
				BaiduLocationManager.INSTANCE.getLocation(new CityLocationChangedListener(this));
			}
		}
		
		final List<ListableItem> allCityList = CinemaCityHelper.getCityList();
		
		if (allCityList != null && !allCityList.isEmpty()) {
			for (ListableItem item : allCityList) {
				cityItems.add(item);
			}
		}
		
		// With no cities the index is hidden. Without a network only an alert appears and
		// refreshSelectedCity is not called, so cityNameView keeps the DEFAULT_CITY text set in
		// process.
		if (cityItems.isEmpty()) {
			cityListView.showIndex(false);
			
			if (!CommonHelper.isNetworkAvailable(this)) {
				new DialogTools(this).showOneButtonAlertDialog(getString(R.string.net_error), this, false);
			} else {
				CommonNetHelper helper = new CommonNetHelper(this);
				helper.requestNetData(RequestUtil.getCommonMap(), 
							UrlUtils.getUrlFromMap(this, "url_search_cinema_city"),
							REQUEST_GET_CINEMA_CITY_LIST,
							null,
							this,
							false);				
			}
		} else {
			// Letter positions are built from the cached items before the index is shown and the
			// adapter redraws.
			CityHelper.getMapLetter(cityItems, letterIndexMap);	
			cityListView.showIndex(true);
			cityAdapter.notifyDataSetChanged();		
			refreshSelectedCity();	
		}
	}
	
	/**
	 * Handles the three panel entries, and each one closes an open panel first. The list and map
	 * entries call switchTab1Mode even when switchTab refuses TAB_1 for lack of a location, so
	 * tab1Mode and the button text can change while tab 0 stays shown.
	 */
	private class TabClickListener2 implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.tabListView:
					if (panelLayout.getVisibility() != View.GONE) {
						setPanelVisible(false);	
					}
					
					switchTab(MovieActivity.Tab.TAB_1);
					switchTab1Mode(MovieActivity.Tab_1_Mode.LIST);
					modeButton.setText(MovieActivity.Tab_1_Mode.LIST.getStrId());
					break;
				case R.id.buyMovieTicketView:
					if (panelLayout.getVisibility() != View.GONE) {
						setPanelVisible(false);	
					}
					
					if (!UserManager.INSTANCE.isLogin()) {
						Toast.makeText(MovieActivity.this, R.string.tip_no_login, Toast.LENGTH_SHORT).show();
						startActivity(new Intent(MovieActivity.this, LoginActivity.class));
					} else {
						Intent intent = new Intent(MovieActivity.this, MovieTicketsPurchaseRecordActivity.class);
						startActivity(intent);
					}
					break;
				case R.id.tabMapView:
					if (panelLayout.getVisibility() != View.GONE) {
						setPanelVisible(false);	
					}
					
					switchTab(MovieActivity.Tab.TAB_1);
					switchTab1Mode(MovieActivity.Tab_1_Mode.MAP);
					modeButton.setText(MovieActivity.Tab_1_Mode.MAP.getStrId());
					break;
			}
		}
		
	}
	
	/**
	 * Ignores null and the tab already shown. TAB_1 is shown only when a location fix exists and
	 * the located city is in cityItems; otherwise a toast appears and only the loading popup has
	 * been dismissed. TAB_2 leaves the current tab and views alone and opens either login or the
	 * purchase record screen, depending on login state.
	 */
	void switchTab(MovieActivity.Tab tab) {
		if (tab == null || tab == currentTab) {
			return;
		}
		
		dismissLoadingPopupWindow();
		
		if (tab == MovieActivity.Tab.TAB_1) {
			// the location must be known before switching to this tab
			if (BaiduLocationManager.INSTANCE.getGeoPoint() == null) {
				Toast.makeText(MovieActivity.this, R.string.tip_gain_location_later, Toast.LENGTH_SHORT).show();
				return;
			}
			
			CommonCity city = findCityByName(BaiduLocationManager.INSTANCE.getCurrentFormattedCity());
			
			// the located city must be in the city list
			if (city == null) {
				Toast.makeText(MovieActivity.this, R.string.tip_gain_location_later, Toast.LENGTH_SHORT).show();
				return;
			}
			
			tab1View.onCityChanged(city);
		}
		
		if (tab != MovieActivity.Tab.TAB_2) {
			currentTab = tab;
			tab0Button.setSelected(tab == MovieActivity.Tab.TAB_0);
			tab1Button.setSelected(tab == MovieActivity.Tab.TAB_1);		
			cityNameView.setVisibility(tab == MovieActivity.Tab.TAB_0 ? View.VISIBLE : View.GONE);
			areaTitleView.setVisibility(tab == MovieActivity.Tab.TAB_1 ? View.VISIBLE : View.GONE);
			modeToggleImage.setVisibility(tab == MovieActivity.Tab.TAB_0 ? View.VISIBLE : View.GONE);
			modeButton.setVisibility(tab == MovieActivity.Tab.TAB_1 ? View.VISIBLE : View.GONE);
			tab0View.setVisibility(tab == MovieActivity.Tab.TAB_0 ? View.VISIBLE : View.GONE);
			tab1View.setVisibility(tab == MovieActivity.Tab.TAB_1 ? View.VISIBLE : View.GONE);
		}
		
		switch (tab) {
			case TAB_0:
				showTopbar(true);
				break;
			case TAB_2:
				if (!UserManager.INSTANCE.isLogin()) {
					Toast.makeText(MovieActivity.this, R.string.tip_no_login, Toast.LENGTH_SHORT).show();
					startActivity(new Intent(this, LoginActivity.class));
				} else {
					Intent intent = new Intent(this, MovieTicketsPurchaseRecordActivity.class);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * show or hide top bar
	 */ 
	public void showTopbar(boolean show) {
		topbarLayout.setVisibility((show) ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Choosing the current mode does nothing. Otherwise tab0View changes layout, and the toggle
	 * image shows the icon of the mode now active.
	 */
	void switchTab0Mode(MovieActivity.Tab_0_Mode newMode) {
		if (newMode == null || newMode == tab0Mode) {
			return;
		}
		
		tab0Mode = newMode;
		tab0View.setMode(newMode);
		
		if (newMode == MovieActivity.Tab_0_Mode.LIST) {
			modeToggleImage.setImageResource(R.drawable.has_list);
		} else if (newMode == MovieActivity.Tab_0_Mode.HORIZONTAL) {
			modeToggleImage.setImageResource(R.drawable.has_card);
		}
	}
	
	void switchTab1Mode(MovieActivity.Tab_1_Mode newMode) {
		// The panel is closed before the duplicate check, so even a repeated mode choice still
		// dismisses it.
		setPanelVisible(false);
		
		if (newMode == null || newMode == tab1Mode) {
			return;
		}
		
		tab1Mode = newMode;
		showTopbar(true);
		modeButton.setText(newMode.getStrId());
		tab1View.setMode(newMode);
		
		switch (newMode) {
			default:
				break;
		}
	}
	
	/**
	 * Both overlays share maskView, so the mask follows whichever of the two calls ran last. The
	 * visibility check keeps the slide animation from restarting when the list is already in the
	 * requested state.
	 */
	void setCityListVisible(boolean visible) {
		maskView.setVisibility((visible) ? View.VISIBLE : View.GONE);
		
		if (visible) {
			if (cityListView.getVisibility() != View.VISIBLE) {
				cityListView.setVisibility(View.VISIBLE);
				cityListView.startAnimation(cityListInAnim);
			}
		} else {
			if (cityListView.getVisibility() != View.GONE) {
				cityListView.setVisibility(View.GONE);
				cityListView.startAnimation(cityListOutAnim);
			}
		}
	}
	
	/**
	 * Works the same way for the panel. Closing it also hides the mask, even if the city list is
	 * still showing.
	 */
	void setPanelVisible(boolean visible) {
		maskView.setVisibility((visible) ? View.VISIBLE : View.GONE);
		
		if (visible) {
			if (panelLayout.getVisibility() != View.VISIBLE) {
				panelLayout.setVisibility(View.VISIBLE);
				panelLayout.startAnimation(panelInAnim);
			}
		} else {
			if (panelLayout.getVisibility() != View.GONE) {
				panelLayout.setVisibility(View.GONE);
				panelLayout.startAnimation(panelOutAnim);
			}
		}
	}
	
	/**
	 * Pushes the matching city to tab0View, or falls back to DEFAULT_CITY without pushing
	 * anything, then shows the name. Example: a saved name that is absent from cityItems becomes
	 * DEFAULT_CITY, and tab0View keeps whatever city it had.
	 */
	final void refreshSelectedCity() {
		CommonCity city = findCityByName(selectedCity);
		
		if (city != null) {
			if (tab0View != null) {
				tab0View.onCityChanged(city);
			}
		} else {
			selectedCity = CityHelper.DEFAULT_CITY;
		}
		
		cityNameView.setText(selectedCity);
	}
	
	/**
	 * The reply bytes are decoded with the platform default charset and parsed as CinemaCityBean.
	 * Only a successful bean clears and rebuilds the lists, and malformed JSON only shows a toast.
	 * refreshSelectedCity runs after either outcome.
	 */
	@Override
	public void response(int WhichBack, Object reqJsonData, int requestType,
			int httpStatus) {
		byte[] bytes = (byte[])reqJsonData;
		String jsonData = new String(bytes);
		
		try {
			CinemaCityBean bean = JsonUtil.fromJson(jsonData, CinemaCityBean.class);
			
			if (bean.isSuccess()) {
				cityItems.clear();
				letterIndexMap.clear();
				
				List<CommonCity> cityList = bean.getCityList();
				
				// A successful reply with no cities leaves cityItems cleared and does not
				// overwrite the cached list.
				if (cityList != null && !cityList.isEmpty()) {
					String hotCityStr = bean.getHotCity();
					List<String> hotCityList = new ArrayList<String>();
					
					// Hot cities arrive as a comma-separated string; for example, "A,B" gives [A,
					// B]. A null string throws here and the exception is swallowed, leaving the
					// list empty.
					try {
						String[] tmpCityList = hotCityStr.split(",");
						
						for (String city : tmpCityList) {
							hotCityList.add(city);
						}
					} catch (Exception e) {
						
					}
					
					// Builds cityItems and the letter map from the reply, also using the located
					// city and the hot cities. The result is then stored in the cache so later
					// loads skip the request.
					CityHelper.fillCityWithLetter(cityList, cityItems, 
							letterIndexMap, 
							BaiduLocationManager.INSTANCE.getCurrentFormattedCity(), 
							hotCityList);	
					
					CinemaCityHelper.setCityList(cityItems);
				}
			
				if (cityItems.isEmpty()) {
					cityListView.showIndex(false);
				} else {
					cityListView.showIndex(true);
				}
				
				// The index is told about its new state first, then the adapter redraws the
				// rebuilt list.
				cityListView.notifyIndexStateChanged();
				cityAdapter.notifyDataSetChanged();
			}
		} catch (JsonSyntaxException e) {
			Toast.makeText(MovieActivity.this, R.string.net_error_response,
					Toast.LENGTH_SHORT).show();
		}
		
		refreshSelectedCity();
	}

	public enum Tab {
		TAB_0,
		TAB_1,
		TAB_2
	}

	/**
	 * Tab 1 display modes. strId is the string resource shown on modeButton.
	 */
	public enum Tab_1_Mode {
		LIST(R.string.string_list),
		AREA(R.string.string_area),
		MAP(R.string.string_map);
	
		private int strId;
	
		private Tab_1_Mode(int strId) {
			this.strId = strId;
		}
	
		public final int getStrId() {
			return strId;
		}
	};

	/**
	 * Callback pair set on both tab views in process.
	 */
	public interface OnLoadingListener {
	
		public void showLoading();		
		public void dismissLoading();
	
	}

	/**
	 * Tab 0 layouts. switchTab0Mode gives each one its own icon on modeToggleImage.
	 */
	public enum Tab_0_Mode {
		LIST,
		HORIZONTAL
	}
}
