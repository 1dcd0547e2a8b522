/*
 * Shows a city's cinemas grouped by area in an expandable list. setMovieAndCity asks the server
 * for the city's areas, and response rebuilds one empty group per area. setCinemas supplies copies
 * of the cinemas to file into those groups. Both paths end in distributeCinemas, so groups and
 * cinemas line up whichever arrives last. The package-visible fields are read by the child-click
 * and group-expand listeners.
 */
package com.pingan.life.activity.movie.showtime;

import android.content.Context;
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
import com.pingan.life.adapter.AreaAdapter.AreaWithCinemas;
import com.pingan.life.bean.AreasBean;
import com.pingan.life.bean.CinemasBean.Cinema;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.ViewUtil;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ShowTimesCinemaAreaView extends FrameLayout implements HttpDataHandler {

	/**
	 * Holds the cinemas given to setCinemas, so they can be filed again when area data arrives
	 * later.
	 */
	private List<Cinema> cinemas;

	ExpandableListView listView;
	private AreaAdapter areaAdapter;
	/**
	 * The adapter's backing list. It is cleared and refilled in place and never reassigned, so the
	 * adapter and listeners always see the current groups.
	 */
	List<AreaWithCinemas> areaGroups;
	MoviesBean.Movie movie;

	public ShowTimesCinemaAreaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ShowTimesCinemaAreaView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		cinemas = new ArrayList<Cinema>();
		listView = new ExpandableListView(getContext());
		listView.setPadding(LifeApplication.dip2Px(0), LifeApplication.dip2Px(10),
				LifeApplication.dip2Px(0), LifeApplication.dip2Px(10));
		listView.setBackgroundColor(0);
		listView.setDivider(null);
		listView.setSelector(R.drawable.transparent);
		listView.setDrawingCacheBackgroundColor(0);
		listView.setGroupIndicator(null);
		addView(listView);
		ViewUtil.setLayoutTransition(listView);

		areaGroups = new ArrayList<AreaAdapter.AreaWithCinemas>();
		areaAdapter = new AreaAdapter(getContext(), areaGroups);
		listView.setAdapter(areaAdapter);
		listView.setOnChildClickListener(new AreaChildClickListener(this));
		listView.setOnGroupExpandListener(new AreaGroupExpandListener(this));
	}

	public void setMovieAndCity(MoviesBean.Movie movie, final CommonCity city) {
		if (movie == null || city == null) {
			return;
		}

		// Only the movie is kept; the city is used for this one request.
		this.movie = movie;
		// The popup is dismissed at the start of response, on success and on a JSON error alike.
		ViewUtil.showLoadingPopupWindow(getContext());
		CommonNetHelper helper = new CommonNetHelper(this);
		HashMap<String, String> params = RequestUtil.getCommonMap();
		params.put("cityId", city.getId());
		String url = UrlUtils.getUrlFromMap(getContext(), "url_search_cinema_area");
		helper.requestNetData(params, url, 0x20ef, null, getContext(), false);
	}

	/**
	 * The list is cleared first, so a null argument empties every group. Each cinema is added
	 * through clone() rather than by reference.
	 */
	public void setCinemas(List<Cinema> cinemas) {
		this.cinemas.clear();
		if (cinemas != null) {
			for (Cinema cinema : cinemas) {
				this.cinemas.add(cinema.clone());
			}
		}
		distributeCinemas();
	}

	/**
	 * Files each cinema into the first group whose area id equals the cinema's areaId. Cinemas
	 * with a null areaId or no matching area are left out. Example: with areas A and B and cinemas
	 * in A, B and C, groups A and B get one cinema each and C is dropped. The groups are then
	 * sorted by their own ordering and the adapter is refreshed.
	 */
	private void distributeCinemas() {
		// Emptying every group first keeps repeated calls from adding the same cinema twice.
		for (AreaWithCinemas group : areaGroups) {
			group.cinemas.clear();
		}
		for (Cinema cinema : cinemas) {
			for (AreaWithCinemas group : areaGroups) {
				if (group.area != null && cinema.areaId != null && cinema.areaId.equals(group.area.id)) {
					group.cinemas.add(cinema);
					break;
				}
			}
		}
		Collections.sort(areaGroups);
		areaAdapter.notifyDataSetChanged();
	}

	@Override
	public void response(int taskCode, Object obj, int flag, int httpCode) {
		ViewUtil.dismissLoadingPopupWindow(getContext());
		// The payload is cast to a byte array and decoded with the platform default charset.
		byte[] tmpbt = (byte[]) obj;
		String content = new String(tmpbt);
		try {
			AreasBean bean = JsonUtil.fromJson(content, AreasBean.class);
			// When the reply is not a success or has no list, the old groups stay and are only
			// refilled.
			if (bean.isSuccess()) {
				List<AreasBean.Area> areas = bean.getList();
				if (areas != null) {
					areaGroups.clear();
					for (AreasBean.Area area : areas) {
						AreaWithCinemas group = new AreaAdapter.AreaWithCinemas();
						group.area = area;
						areaGroups.add(group);
					}
				}
			}
			distributeCinemas();
		} catch (JsonSyntaxException ex) {
			Toast.makeText(getContext(), R.string.wrong_server_response, Toast.LENGTH_SHORT).show();
			distributeCinemas();
		}
	}

}
