/*
 * Shows a city's hot movies in a pull-to-refresh XListView. onCityChanged() stores the city and
 * calls requestMovies(), and response() rebuilds two parallel lists: movies for getData() and
 * items for the MovieAdapter. response() then ends the header's loading state with the outcome.
 * items holds the same movies plus one trailing ListViewEndItem, so it is one longer than movies
 * whenever it is non-empty.
 */
package com.pingan.life.activity.movie;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.LifeApplication;
import com.pingan.life.ListViewEndItem;
import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.adapter.MovieAdapter;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotMovieListView extends FrameLayout implements HttpDataHandler {
	XListView listView;
	private MovieAdapter adapter;
	/**
	 * The adapter's backing list; it is changed in place and then followed by
	 * notifyDataSetChanged().
	 */
	List<ListableItem> items;
	CommonCity city;
	private List<MoviesBean.Movie> movies;
	private MovieActivity.OnLoadingListener loadingListener;

	public HotMovieListView(Context context) {
		super(context);
		init();
	}

	public HotMovieListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		listView = new XListView(getContext());
		listView.setHintTextColor(Color.WHITE);
		listView.setTimeTextColor(Color.LTGRAY);
		listView.setPadding(LifeApplication.dip2Px(0),
				LifeApplication.dip2Px(10), LifeApplication.dip2Px(0),
				LifeApplication.dip2Px(10));
		listView.setBackgroundColor(Color.TRANSPARENT);
		listView.setDivider(null);
		listView.setSelector(R.drawable.mark_item_background);
		listView.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
		// The header is shown for pull refresh and the footer hidden, since the whole list arrives
		// in one reply.
		listView.showHeader(true);
		listView.showFooter(false);
		listView.setCallback(new HotMovieListCallback(this));
		movies = new ArrayList<MoviesBean.Movie>();
		items = new ArrayList<ListableItem>();
		adapter = new MovieAdapter(getContext(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HotMovieListItemClickListener(this));
		addView(listView);
	}

	/**
	 * Sends nothing while no city is set; the reply arrives in response() with request code 15134.
	 */
	final void requestMovies() {
		if (city != null) {
			CommonNetHelper helper = new CommonNetHelper(this);
			HashMap<String, String> map = RequestUtil.getCommonMap();
			map.put("cityId", city.getId());
			helper.requestNetData(map,
					UrlUtils.getUrlFromMap(getContext(), "url_search_movie"),
					15134, null, getContext(), false);
		}
	}

	public List<MoviesBean.Movie> getData() {
		return movies;
	}

	/**
	 * 城市变化后，重新加载对应的电影.
	 */
	public void onCityChanged(CommonCity city) {
		// Without a city, the header's pending refresh is ended as failed and no request is sent.
		if (city == null) {
			// header结束loading.
			listView.headerFinished(false);
			Toast.makeText(getContext(), R.string.select_your_city,
					Toast.LENGTH_SHORT).show();
			return;
		}
		this.city = city;
		if (loadingListener != null) {
			loadingListener.showLoading();
		}
		requestMovies();
	}

	/**
	 * 刷新的结果处理.
	 */
	@Override
	public void response(int responseCode, Object adHeader, int what, int type) {
		if (loadingListener != null) {
			loadingListener.dismissLoading();
		}
		// Both lists are cleared before parsing, so a failed or unparseable reply leaves the list
		// empty.
		movies.clear();
		items.clear();
		byte[] bytes = (byte[]) adHeader;
		String resp = new String(bytes);
		// 解析这个电影.
		try {
			MoviesBean moviesBean = JsonUtil.fromJson(resp, MoviesBean.class);
			if (moviesBean.isSuccess()) {
				List<MoviesBean.Movie> list = moviesBean.getMovieList();
				if (list == null || list.isEmpty()) {
					Toast.makeText(getContext(), R.string.no_data,
							Toast.LENGTH_SHORT).show();
				} else {
					movies.addAll(list);
					// The end marker makes items one longer than movies, e.g. 5 movies give 6
					// rows.
					items.addAll(list);
					if (items.size() > 0)
						items.add(new ListViewEndItem(getResources()
								.getString(R.string.end_movies)));
				}
				// headerFinished(true) runs only on a success reply, even an empty one; every
				// other path passes false.
				listView.headerFinished(true);
			} else {
				// header结束loading.
				listView.headerFinished(false);
				Toast.makeText(getContext(), moviesBean.getRspDescription(),
						Toast.LENGTH_SHORT).show();
			}
		} catch (JsonSyntaxException e) {
			listView.headerFinished(false);
			Toast.makeText(getContext(), R.string.wrong_server_response,
					Toast.LENGTH_SHORT).show();
		}
		// Runs on every path so the adapter sees the cleared or refilled items.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Same rebuild as response() without a request; a null or empty list leaves both lists empty
	 * with no end marker.
	 */
	public void setData(List<MoviesBean.Movie> list) {
		movies.clear();
		items.clear();
		if (list != null && !list.isEmpty()) {
			movies.addAll(list);
			items.addAll(list);
			if (items.size() > 0)
				items.add(new ListViewEndItem(getResources().getString(
						R.string.end_movies)));
		}
		adapter.notifyDataSetChanged();
	}

	public void setOnLoadingListener(MovieActivity.OnLoadingListener listener) {
		loadingListener = listener;
	}
}
