/*
 * Fetches and lists the cinemas showing one movie in one city. setMovieAndCity sends the search
 * and adds the user's coordinates when the located city is the chosen one. response replaces the
 * cinema list, sorts it and tells the adapter. getCinemas returns this same list, which
 * SelectShowTimesView copies into the area and map views.
 */
package com.pingan.life.activity.movie.showtime;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.adapter.CinemaWithShowTimeAdapter;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CinemasBean.Cinema;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.common.BaiduLocationManager;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.ViewUtil;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ShowTimesCinemaListView extends FrameLayout implements HttpDataHandler {

	/**
	 * The adapter is built on this list object, so it is changed in place and never reassigned.
	 */
	private List<Cinema> cinemas;

	private CinemaWithShowTimeAdapter cinemaAdapter;
	private ListView listView;

	public ShowTimesCinemaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ShowTimesCinemaListView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		listView = new ListView(getContext());
		listView.setPadding(LifeApplication.dip2Px(0), LifeApplication.dip2Px(10),
				LifeApplication.dip2Px(0), LifeApplication.dip2Px(10));
		listView.setBackgroundColor(0);
		listView.setDivider(null);
		listView.setSelector(R.drawable.transparent);
		listView.setDrawingCacheBackgroundColor(0);
		cinemas = new ArrayList<Cinema>();
		// The context is cast to Activity, so this view can only be created with an Activity
		// context.
		cinemaAdapter = new CinemaWithShowTimeAdapter(((Activity)getContext()), cinemas);
		listView.setAdapter(cinemaAdapter);
		addView(listView);
	}

	/**
	 * 搜索影院
	 */
	public void setMovieAndCity(MoviesBean.Movie movie, final CommonCity city) {
		// Null arguments send no request and leave the adapter's movie and the current list
		// untouched.
		if (movie == null || city == null) {
			return;
		}
		cinemaAdapter.setMovie(movie);
		ViewUtil.showLoadingPopupWindow(getContext());
		CommonNetHelper helper = new CommonNetHelper(this);
		HashMap<String, String> maps = RequestUtil.getCommonMap();
		maps.put("cityId", city.getId());
		maps.put("movieId", movie.id);
		maps.put("isSale", "1");
		String currentCity = BaiduLocationManager.INSTANCE.getCurrentFormattedCity();
		// Coordinates are sent only when the located city's name equals the selected city. A user
		// browsing another city sends just city, movie and the sale flag.
		if (currentCity != null && currentCity.equals(city.getName())) {
			GeoPoint rawPoint = BaiduLocationManager.INSTANCE.getGeoPoint();
			// The located point is passed through Baidu09ToGCJ02 before its values are sent.
			GeoPoint geopt = BaiduLocationManager.Baidu09ToGCJ02(rawPoint);
			// E6 values are millionths of a degree, so 31230416 becomes 31.230416.
			double lat = geopt.getLatitudeE6() / 1E6;
			double lng = geopt.getLongitudeE6() / 1E6;
			maps.put("latitude", String.valueOf(lat));
			maps.put("longitude", String.valueOf(lng));
		}
		String url = UrlUtils.getUrlFromMap(getContext(), "url_search_cinema");
		helper.requestNetData(maps, url, 564313, null, getContext(), false);

	}

	/**
	 * Returns the live list, not a copy; the area and map views clone each element before keeping
	 * them.
	 */
	public List<Cinema> getCinemas() {
		return cinemas;
	}

	@Override
	public void response(int taskCode, Object obj, int flag, int httpCode) {
		// Dismissed first, so the popup closes whatever the reply holds.
		ViewUtil.dismissLoadingPopupWindow(getContext());
		byte[] tmpbt = (byte[]) obj;
		String content = new String(tmpbt);
		try {
			CinemasBean bean = JsonUtil.fromJson(content, CinemasBean.class);
			if (bean.isSuccess()) {
				List<Cinema> beanCinemas = bean.getCinemaList();
				// A failed reply or a null list keeps the previous cinemas, yet the adapter is
				// still told to refresh.
				if (beanCinemas != null) {
					cinemas.clear();
					cinemas.addAll(beanCinemas);
					// Sorted by Cinema's own ordering.
					Collections.sort(cinemas);
				}
			}
			cinemaAdapter.rawDataSetChanged();
		} catch (JsonSyntaxException ex) {
			Toast.makeText(getContext(), R.string.wrong_server_response, Toast.LENGTH_SHORT).show();
			cinemaAdapter.rawDataSetChanged();
		}
	}

}
