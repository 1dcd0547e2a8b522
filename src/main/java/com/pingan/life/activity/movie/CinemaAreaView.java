/*
 * Shows cinemas grouped by city area in an expandable list. The area groups come from a server
 * reply parsed in response, and the cinemas come from setCinemas. refreshAreas joins the two by
 * matching each cinema's areaId to an area id, sorts the groups and redraws. Each input calls
 * refreshAreas, so they can arrive in either order. onCityChanged stores the city and sends the
 * area request, and the optional loading listener is shown and then dismissed in response.
 */
package com.pingan.life.activity.movie;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.adapter.AreaAdapter;
import com.pingan.life.bean.AreasBean;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.ViewUtil;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CinemaAreaView extends FrameLayout implements HttpDataHandler {

	/**
	 * Holds clones of the cinemas passed to setCinemas, not the caller's objects.
	 */
	private List<CinemasBean.Cinema> cinemas;
	ExpandableListView listView;
	private MovieActivity.OnLoadingListener loadingListener;
	private AreaAdapter adapter;
	List<AreaAdapter.AreaWithCinemas> areas;
	CommonCity city;

	public CinemaAreaView(Context context) {
		super(context);
		initView();
	}

	public CinemaAreaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Both constructors run this, so the list, adapter and listeners exist before setCinemas or
	 * response can use them.
	 */
	private void initView() {
		cinemas = new ArrayList<CinemasBean.Cinema>();
		listView = new ExpandableListView(getContext());
		// The list gets 10dp of padding at the top and bottom and none on the sides; divider,
		// selector and group indicator are cleared below.
		listView.setPadding(LifeApplication.dip2Px(0f), LifeApplication.dip2Px(10f), LifeApplication.dip2Px(0f), LifeApplication.dip2Px(10f));
		listView.setBackgroundColor(Color.TRANSPARENT);
		listView.setDivider(null);
		listView.setSelector(R.drawable.transparent);
		listView.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
		listView.setGroupIndicator(null);
		addView(listView);
		ViewUtil.setLayoutTransition(listView);
		
		areas = new ArrayList<AreaAdapter.AreaWithCinemas>();
		adapter = new AreaAdapter(getContext(), areas);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(new CinemaAreaChildClickListener(this));
		listView.setOnGroupExpandListener(new CinemaAreaGroupExpandListener(this));
	}

	private void refreshAreas() {
		// Each group's cinema list is emptied first, so a repeated refresh rebuilds the groups
		// instead of adding duplicates.
		for (AreaAdapter.AreaWithCinemas a : areas) {
			a.cinemas.clear();
		}
		for (CinemasBean.Cinema cinema : cinemas) {
			for (AreaAdapter.AreaWithCinemas area : areas) {
				// A cinema goes into the first area whose id equals its areaId. For example,
				// areaId "5" against areas "3" and "5" lands in the second. A cinema with a null
				// areaId, or with no matching area, appears in no group.
				if (area.area != null && cinema.areaId != null && cinema.areaId.equals(area.area.id)) {
					area.cinemas.add(cinema);
					break;
				}
			}
		}
		
		// Group order comes from AreaWithCinemas' own compareTo.
		Collections.sort(areas);
		adapter.notifyDataSetChanged();
	}

	public void onCityChanged(CommonCity city) {
		// A null city is ignored, so the previous city is kept and no request is sent.
		if (city != null) {
			this.city = city;
			if (loadingListener != null) {
				loadingListener.showLoading();
			}
			CommonNetHelper httpHelper = new CommonNetHelper(this);
			HashMap<String, String> params = RequestUtil.getCommonMap();
			params.put("cityId", city.getId());
			httpHelper.requestNetData(params, UrlUtils.getUrlFromMap(getContext(), "url_search_cinema_area"), 8431, null,
					getContext(), false);
		}
	}

	@Override
	public void response(int protocalId, Object responseObj,
			int returnLen, int errCode) {
		if (loadingListener != null) {
			loadingListener.dismissLoading();
		}

		byte[] responseBody = (byte[]) responseObj;
		String result = new String(responseBody);
		try {
			AreasBean response = JsonUtil.fromJson(result, AreasBean.class);
			if (response.isSuccess()) {
				List<AreasBean.Area> newAreas = response.getList();
				if (newAreas != null) {
					// A successful reply replaces all groups. The new groups start with empty
					// cinema lists, and refreshAreas fills them from the stored cinemas.
					areas.clear();
					for (AreasBean.Area a : newAreas) {
						AreaAdapter.AreaWithCinemas area = new AreaAdapter.AreaWithCinemas();
						area.area = a;
						areas.add(area);
					}
				}
			}
			refreshAreas();
		} catch (JsonSyntaxException e) {
			Toast.makeText(getContext(), R.string.wrong_server_response, Toast.LENGTH_SHORT).show();
			// On malformed JSON all groups are dropped, so the list ends up empty.
			areas.clear();
			refreshAreas();
		}
	}

	/**
	 * A null list clears the stored cinemas, which empties every group.
	 */
	public void setCinemas(List<CinemasBean.Cinema> cinemas) {
		this.cinemas.clear();
		if (cinemas != null) {
			for (CinemasBean.Cinema c : cinemas) {
				this.cinemas.add(c.clone());
			}
		}
		refreshAreas();
	}

	public void setOnLoadingListener(MovieActivity.OnLoadingListener loadingListener) {
		this.loadingListener = loadingListener;
	}
}
